/*
 * Opens the address screen against a server that answers deliveryAddress from a queue, one answer
 * per request. It checks the shown address, the retry after a failed load and the close on a
 * non-200 code.
 */
package com.bradenia.mrt.ui.activits;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.enjoy.xbase.xui.load.LoadView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private static final String ADDRESS = "{\"code\":200,\"content\":{\"consignee\":\"张三\",\"mobile\":\"13800000000\","
            + "\"district\":\"北京市朝阳区\",\"address\":\"建国路1号\"}}";
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /** Each request to deliveryAddress takes the next answer (null: a failed request). */
    private AddressActivity open(String... answers) throws Exception {
        // poll returns null once the queue is empty, so any request past the listed answers fails
        // too.
        LinkedList<String> queue = new LinkedList<>(Arrays.asList(answers));
        // Other paths get null.
        server = TestUtil.server((path, req) -> path.equals("/api/user/info/deliveryAddress") ? queue.poll() : null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddressActivity.start(host);
        return Robolectric.buildActivity(AddressActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAddressFromServer() throws Exception {
        AddressActivity a = open(ADDRESS);
        assertEquals("收货地址", text(a, R.id.tv_title_center));
        // The name fills in only after the request returns, so the test waits for it.
        TestUtil.waitFor(() -> text(a, R.id.tv_name).length() > 0);
        assertEquals("13800000000", text(a, R.id.tv_phone));
        // District and street are joined with a space.
        assertEquals("北京市朝阳区 建国路1号", text(a, R.id.tv_address));
    }

    @Test
    public void failShowsFailViewAndTapRetries() throws Exception {
        // The first load fails, and the retry gets the address.
        AddressActivity a = open(null, ADDRESS);
        LoadView load = a.findViewById(R.id.v_laod);
        // The failed load shows this toast.
        TestUtil.waitFor(() -> "提交失败,请检查网络是否通畅".equals(ShadowToast.getTextOfLatestToast()));
        // The retry target is the overlay's last child.
        load.getChildAt(load.getChildCount() - 1).performClick();
        TestUtil.waitFor(() -> "张三".equals(text(a, R.id.tv_name)));
        // After a good answer the overlay's extra child is gone, leaving one.
        assertEquals(1, load.getChildCount());
    }

    @Test
    public void non200ToastsMessageAndCloses() throws Exception {
        AddressActivity a = open("{\"code\":401,\"message\":\"请先登录\"}");
        // Code 401 closes the screen and shows the server's message as a toast.
        TestUtil.waitFor(a::isFinishing);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
