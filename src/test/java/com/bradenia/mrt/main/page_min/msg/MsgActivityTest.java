/*
 * Opens MsgActivity from the intent its static start produces, against a server whose first answer
 * fails and whose later answers return one system message. The failure must show the empty view.
 * Tapping that view must retry and fill the list, and the row must show the message's title,
 * content and time.
 */
package com.bradenia.mrt.main.page_min.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_home.goods_list.GoodsListActivityTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MsgActivity as MsgActivity.start opens it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {
    private MockWebServer server;
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    @Test
    public void failureShowsTheRetryViewThenTheMessages() throws Exception {
        server = TestUtil.server((path, req) -> {
            // Records only the path and the query, because this request carries its paging in the
            // URL.
            calls.add(path + "?" + req.getRequestUrl().query());
            // `calls` is appended before this check, so calls.size() == 1 only on the first
            // request, which gets null and fails.
            return calls.size() == 1 ? null : "{\"code\":200,\"content\":{\"pageNumber\":1,\"totalPage\":1,"
                    + "\"list\":[{\"title\":\"发货通知\",\"content\":\"已发货\",\"createTime\":\"2026-12-15 10:20\"}]}}";
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MsgActivity.start(host);
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        View empty = activity.findViewById(R.id.simple_empty_lyout);
        // Polls until the failure has shown the empty view.
        TestUtil.waitFor(empty::isShown);

        empty.performClick();
        RecyclerView list = activity.findViewById(R.id.base_list_re);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(!empty.isShown());
        // calls.get(1) is the retry, which must ask for page 1 with pageSize 40.
        assertEquals("/api/user/message/systemMessage?pageNumber=1&pageSize=40", calls.get(1));
        View row = GoodsListActivityTest.row(list, 0);
        assertEquals("发货通知", ((TextView) row.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("已发货", ((TextView) row.findViewById(R.id.msg_content)).getText().toString());
        assertEquals("2026-12-15 10:20", ((TextView) row.findViewById(R.id.msg_time)).getText().toString());
    }
}
