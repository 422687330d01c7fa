/*
 * Opens ExcListActivity from the intent its start method records. The server answers a search with
 * one id, 31, answers that id's details, and logs every request path with its body in arrival
 * order. The test expects the title, then a search request and a goods-info request that both
 * carry columnType 15 and customizedLabel 15. It also expects one row in the GoodsAutoListView,
 * and a tap on that row opening GoodsDetailActivity with id 31. Rows are read through
 * GoodsListActivityTest.row, which lays the RecyclerView out first.
 */
package com.bradenia.mrt.main.page_home.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_home.goods_list.GoodsListActivityTest;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsAutoListView;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ExcListActivity as ExcListActivity.start opens it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class ExcListActivityTest {
    private MockWebServer server;
    /**
     * Copy-on-write, since the server thread adds entries while the test thread reads them.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    @Test
    public void listsColumn15AndRowOpensDetail() throws Exception {
        server = TestUtil.server((path, req) -> {
            // Every request on any path is logged as its path followed by its body, in the order
            // requests reached the server.
            bodies.add(path + " " + req.getBody().readUtf8());
            if (path.equals("/api/goods/search/onCondition"))
                return "{\"code\":200,\"content\":{\"pageNumber\":1,\"totalPage\":1,\"list\":[{\"goodsId\":31}]}}";
            if (path.equals("/api/goods/goodsInfo/list"))
                return "{\"code\":200,\"content\":[{\"id\":31,\"name\":\"换购商品\",\"quantity\":3}]}";
            return null;
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExcListActivity.start(host);
        ExcListActivity activity = Robolectric.buildActivity(ExcListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("换购活动", ((TextView) activity.findViewById(R.id.base_x_title)).getText().toString());

        GoodsAutoListView list = activity.findViewById(R.id.exc_goods_view);
        // Waits until both the search and the detail request have been answered and the row is in
        // the adapter.
        TestUtil.waitFor(() -> list.getAdapter().getData().size() == 1);
        // The first request is expected to be the search, carrying both fields.
        assertTrue(bodies.toString(), bodies.get(0).startsWith("/api/goods/search/onCondition")
                && bodies.get(0).contains("\"columnType\":15") && bodies.get(0).contains("\"customizedLabel\":15"));
        // The second request's body must hold the two fields next to each other in this order, so
        // this check depends on the field order in the serialized JSON.
        assertTrue(bodies.toString(), bodies.get(1).contains("\"columnType\":15,\"customizedLabel\":15"));

        // Lays the list out at a fixed size, so row 0 has a view holder.
        View row = GoodsListActivityTest.row(list.findViewById(R.id.base_list_re), 0);
        assertEquals("换购商品", ((TextView) row.findViewById(R.id.regm_name)).getText().toString());
        row.findViewById(R.id.regm_lyout).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row's goods id is passed as the id extra.
        assertEquals(31, detail.getIntExtra("id", -1));
    }
}
