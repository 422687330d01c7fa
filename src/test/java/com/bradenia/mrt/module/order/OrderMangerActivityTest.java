/*
 * Checks that the order list pages through the server. The first load asks for page 1 of type 2
 * and shows one row, and a load-more then asks for page 2. The handler numbers each answer by how
 * many calls came so far, so call n returns page n with order "NOn". Because totalPage is 2, the
 * second answer is the last page.
 */
package com.bradenia.mrt.module.order;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** OrderMangerActivity as OrderMangerActivity.start opens it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class OrderMangerActivityTest {
    private MockWebServer server;
    /**
     * The path and query of each request, in order; copy-on-write because server threads add while
     * the test reads.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    @Test
    public void listsTheTabsOrdersPageByPage() throws Exception {
        server = TestUtil.server((path, req) -> {
            calls.add(path + "?" + req.getRequestUrl().query());
            int page = calls.size();
            // Call 1 yields pageNumber 1 and order NO1; call 2 yields pageNumber 2 and NO2, the
            // last of the two pages.
            return "{\"code\":200,\"content\":{\"pageNumber\":" + page + ",\"totalPage\":2,\"list\":[{\"orderNumber\":\"NO" + page
                    + "\",\"state\":\"已发货\",\"amount\":45,\"createTime\":\"2026-12-15 09:30\"}]}}";
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 2 passed here comes back as type=2 in the query.
        OrderMangerActivity.start(host, 2);
        OrderMangerActivity activity = Robolectric.buildActivity(OrderMangerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.base_list_re);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("/api/user/transaction/getGoodsOrderList?type=2&pageSize=40&pageNumber=1", calls.get(0));
        // Borrows the goods list test's row helper to get the bound view at position 0.
        View row = GoodsListActivityTest.row(list, 0);
        assertEquals("订单号: NO1", ((TextView) row.findViewById(R.id.order_number)).getText().toString());
        assertEquals("已发货", ((TextView) row.findViewById(R.id.order_state)).getText().toString());
        // The amount 45 is shown with two decimals.
        assertEquals("¥45.00", ((TextView) row.findViewById(R.id.order_amount)).getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.base_list_refresh);
        // autoLoadMore returns true when it starts a load-more, which sends the page-2 request.
        assertTrue(refresh.autoLoadMore());
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("/api/user/transaction/getGoodsOrderList?type=2&pageSize=40&pageNumber=2", calls.get(1));
        // The library's private flag, read by reflection, is set once page 2 of totalPage 2
        // arrives.
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));
    }
}
