/*
 * Hosts ButNewfragment alone in a plain FragmentActivity and serves it two-item pages from a
 * MockWebServer, to check which request each position makes. Position "A" must call the promotion
 * recommend endpoint with pageSize 20, and any other position must call the goods endpoint with
 * its own position and pageSize 40. Both tests load the first page, trigger load-more through the
 * refresh layout's private listener, and check that reaching totalPage turns load-more off.
 */
package com.bradenia.mrt.main.page_home.home.flgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_home.home.bean.OtherPosition;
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

/** ButNewfragment hosted on its own: position A's fixed request vs CommonApi's paging, and the stop at the last page. */
@RunWith(RobolectricTestRunner.class)
public class ButNewfragmentTest {

    private MockWebServer server;
    /**
     * Each entry is the path, a space, then the form body, where position, pageNumber and pageSize
     * appear.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private ButNewfragment fragment;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /**
     * Builds page `page` of `pageAll` with ids firstId and firstId + 1. For example, page(2, 2, 3)
     * gives pageNumber 2, totalPage 2, and items 3 and 4.
     */
    private static String page(int page, int pageAll, int firstId) {
        return "{\"code\":200,\"message\":\"ok\",\"content\":{\"pageNumber\":" + page + ",\"totalPage\":" + pageAll
                + ",\"list\":[{\"id\":" + firstId + ",\"name\":\"g" + firstId + "\",\"quantity\":1},"
                + "{\"id\":" + (firstId + 1) + ",\"name\":\"g" + (firstId + 1) + "\",\"quantity\":0}]}}";
    }

    /**
     * Any body with pageNumber=2 gets page 2 starting at id 3, and every other body gets page 1
     * starting at id 1, so rows go from 2 to 4 across one load-more.
     */
    private void host(String position, int pageAll) throws Exception {
        server = TestUtil.server((path, req) -> {
            String body = req.getBody().readUtf8();
            calls.add(path + " " + body);
            return body.contains("pageNumber=2") ? page(2, pageAll, 3) : page(1, pageAll, 1);
        });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = ButNewfragment.newInstance(new OtherPosition("推荐", position));
        // commitNow attaches the fragment at once, so its view exists when the tests look it up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private int rows() {
        return ((RecyclerView) fragment.getView().findViewById(R.id.but_re)).getAdapter().getItemCount();
    }

    /**
     * Reads a private field of the refresh layout by name. T is inferred from the caller.
     */
    private static <T> T field(SmartRefreshLayout refresh, String name) {
        return ReflectionHelpers.getField(refresh, name);
    }

    @Test
    public void positionAUsesTheFixedRecommendRequest() throws Exception {
        host("A", 2);
        TestUtil.waitFor(() -> rows() == 2);
        // Exactly one request must have been sent for the first page.
        assertEquals(1, calls.size());
        String call = calls.get(0);
        assertTrue(call, call.startsWith("/api/promotion/ad/adIndexByPosition ") && call.contains("position=indexRecommendFor")
                && call.contains("pageNumber=1") && call.contains("pageSize=20"));
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.but_refresh);
        assertFalse(fragment.getView().findViewById(R.id.but_loading).isShown());

        // the next page comes from the same fixed request
        ButNewfragmentTest.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>field(refresh, "mLoadMoreListener").onLoadMore(refresh);
        // The load-more adds the two page-2 rows to the two already shown, rather than replacing
        // them.
        TestUtil.waitFor(() -> rows() == 4);
        call = calls.get(1);
        assertTrue(call, call.startsWith("/api/promotion/ad/adIndexByPosition ") && call.contains("position=indexRecommendFor")
                && call.contains("pageNumber=2"));
        // Page 2 of totalPage 2 is the last page, so load-more must now be off.
        assertFalse(field(refresh, "mEnableLoadMore"));
    }

    @Test
    public void otherPositionPagesThroughCommonApiAndStopsAtTheLastPage() throws Exception {
        host("B", 2);
        TestUtil.waitFor(() -> rows() == 2);
        String call = calls.get(0);
        assertTrue(call, call.startsWith("/api/goods/ad/adIndexByPosition ") && call.contains("position=B")
                && call.contains("pageNumber=1") && call.contains("pageSize=40"));
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.but_refresh);
        // After page 1 of 2, load-more must still be on.
        assertTrue(field(refresh, "mEnableLoadMore"));

        ButNewfragmentTest.<com.scwang.smart.refresh.layout.listener.OnLoadMoreListener>field(refresh, "mLoadMoreListener").onLoadMore(refresh);
        TestUtil.waitFor(() -> rows() == 4);
        assertTrue(calls.get(1), calls.get(1).contains("position=B") && calls.get(1).contains("pageNumber=2"));
        assertFalse(field(refresh, "mEnableLoadMore"));
    }
}
