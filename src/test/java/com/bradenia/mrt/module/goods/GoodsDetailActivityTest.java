/*
 * Drives the goods detail screen through a failed first load, a retry and the add-to-cart popup,
 * against a local server whose handler records each request. The handler answers the first request
 * with null, which leaves the load overlay showing its retry text. The tap on that text sends a
 * second request, whose answer fills in the name and price. The token is set before the screen
 * opens, and tearDown clears it again.
 */
package com.bradenia.mrt.module.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** GoodsDetailActivity as GoodsDetailActivity.start opens it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private MockWebServer server;
    /**
     * The server's handler threads write here while the test thread reads, hence the copy-on-write
     * list; each entry is the path, a space and the request body.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
        MyApp.getInstance().setToken("");
    }

    @Test
    public void failedLoadRetriesThenShowsTheGoods() throws Exception {
        server = TestUtil.server((path, req) -> {
            bodies.add(path + " " + req.getBody().readUtf8());
            // Only the first request (size 1 after the add) gets null; every later one gets goods
            // 101.
            return bodies.size() == 1 ? null : "{\"code\":200,\"content\":{\"id\":101,\"name\":\"感冒灵颗粒\","
                    + "\"sellingPrice\":\"12.50\",\"priceEnable\":true,\"quantity\":5}}";
        });
        MyApp.getInstance().setToken("t");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailActivity.start(host, 101);
        // Builds the detail screen from the intent that start left on the host, so it sees the
        // same extras as in the app.
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewGroup load = activity.findViewById(R.id.goods_detail_load);
        // Until the retry, the overlay holds a failure view at child 1; waitFor polls while the
        // request is in flight.
        TestUtil.waitFor(() -> load.getChildCount() == 2 && ((TextView) load.getChildAt(1)).getText().toString().equals("加载失败，点击重试"));

        load.getChildAt(1).performClick();
        TestUtil.waitFor(() -> load.getChildCount() == 1);
        // Entry 1 is the retry, so it must repeat the form body goodsId=101; on failure the
        // message prints all entries.
        assertEquals(bodies.toString(), "/api/goods/goodsInfo/detail goodsId=101", bodies.get(1));
        assertEquals("感冒灵颗粒", ((TextView) activity.findViewById(R.id.regm_name)).getText().toString());
        assertEquals("¥12.50", ((TextView) activity.findViewById(R.id.regm_prcie)).getText().toString());

        View add = activity.findViewById(R.id.regm_add);
        add.performClick();
        // The add button opens GoodsAddPop as a dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodsAddPop);
    }
}
