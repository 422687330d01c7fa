/*
 * Opens GoodsListActivity from the intent GoodsListActivity.start records, passing a title and a
 * GoodsWords filter. The server answers the banner, search, goods-info and manufacturer requests.
 * Search answers are paged with totalPage 2: page 1 lists ids 11 and 0, and page 2 lists 21 and
 * 22. The goods-info answer picks its pair by whether the body names "11". The handler records
 * banner queries and search bodies, so a test can read the last search sent after each tap. open
 * returns once the first two rows are shown. The helpers lay rows out and advance the looper, so
 * clicks pass the double-click guard and the drawer can finish moving.
 */
package com.bradenia.mrt.main.page_home.goods_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsListView;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.module.hunt.HuntActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** GoodsListActivity as GoodsListActivity.start opens it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {
    private MockWebServer server;
    private final List<String> conditions = new CopyOnWriteArrayList<>();
    private final List<String> banners = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the dispatcher thread reads it. Tests that set it to "null" do so before
     * open, so the ad answer carries no poster.
     */
    private volatile String poster = "{\"img\":\"http://img.example/p.png\"}";
    private GoodsListActivity activity;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /** Page 1 holds goods 11 and 0, page 2 goods 21 and 22. */
    private void open(GoodsWords words) throws Exception {
        server = TestUtil.server((path, req) -> {
            String body = req.getBody().readUtf8();
            switch (path) {
                case "/api/promotion/ad/index":
                case "/api/goods/packageImage":
                    // Records the URL query. The tests expect page_name=7 for a column and id=15
                    // for a label.
                    banners.add(req.getRequestUrl().query());
                    // Only the ad index answer carries the poster; the package image answer has
                    // empty content.
                    return path.endsWith("index") ? "{\"code\":200,\"content\":{\"specialPoster\":" + poster + "}}"
                            : "{\"code\":200,\"content\":\"\"}";
                case "/api/goods/search/onCondition":
                    conditions.add(body);
                    // Any body without pageNumber 2 is treated as page 1.
                    int n = body.contains("\"pageNumber\":2") ? 2 : 1;
                    // The first goodsId is n followed by 1, giving 11 on page 1 and 21 on page 2.
                    // The second id is 0 on page 1 and 22 on page 2.
                    return "{\"code\":200,\"content\":{\"pageNumber\":" + n + ",\"totalPage\":2,\"list\":[{\"goodsId\":"
                            + n + "1},{\"goodsId\":" + (n == 1 ? 0 : 22) + "}]}}";
                case "/api/goods/goodsInfo/list":
                    // A body naming "11" gets details for 11 and 0; any other body gets 21 and 22.
                    String[] ids = body.contains("\"11\"") ? new String[]{"11", "0"} : new String[]{"21", "22"};
                    return String.format("{\"code\":200,\"content\":[{\"id\":%1$s,\"name\":\"商品%1$s\",\"quantity\":5},"
                            + "{\"id\":%2$s,\"name\":\"商品%2$s\",\"quantity\":5}]}", ids[0], ids[1]);
                case "/api/goods/search/manufacturers":
                    return "{\"code\":200,\"content\":[\"甲药厂\",\"乙药厂\"]}";
                default:
                    return null;
            }
        });
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsListActivity.start(host, "感冒药", words);
        activity = Robolectric.buildActivity(GoodsListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // open returns only after page 1's two rows are in the adapter.
        waitRows(2);
    }

    private GoodsListView list() {
        return activity.findViewById(R.id.goods_list_view);
    }

    private void waitRows(int rows) {
        TestUtil.waitFor(() -> list().getAdapter().getData().size() == rows);
    }

    private boolean canPull() {
        // Reads the refresh view's private mEnableRefresh field by reflection to tell whether
        // pull-to-refresh is enabled.
        return ReflectionHelpers.<Boolean>getField(list().getRefresh(), "mEnableRefresh");
    }

    private String lastCondition() {
        // Throws if no search has been recorded yet.
        return conditions.get(conditions.size() - 1);
    }

    private View row(int position) {
        return row(list().findViewById(R.id.base_list_re), position);
    }

    public static View row(RecyclerView rv, int position) {
        // Measures and lays out the list at 600 by 3000 px, so the RecyclerView creates view
        // holders. Without a layout pass, findViewHolderForAdapterPosition can return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 3000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks after the double-click guard's interval, then lets the drawer's slide run (Robolectric draws no frames). */
    private void click(View view) {
        // Advances the looper clock by one second first, so the click is not taken as a repeat of
        // the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Forty steps of 50 ms give 2 s of looper time, and each step calls computeScroll so the
        // drawer keeps moving.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.findViewById(R.id.drawerlayout).computeScroll();
        }
    }

    private static GoodsWords column(int columnType, int customizedLabel) {
        GoodsWords words = new GoodsWords();
        // The tests show columnType ending up as page_name in the banner query, and
        // customizedLabel as id.
        words.columnType = columnType;
        words.customizedLabel = customizedLabel;
        return words;
    }

    @Test
    public void columnBannerAndPagedGoods() throws Exception {
        open(column(7, 0));
        assertEquals("感冒药", ((TextView) activity.findViewById(R.id.base_x_title)).getText().toString());
        // With a poster present, the top view is expected to end hidden.
        TestUtil.waitFor(() -> activity.findViewById(R.id.goods_top_view).getVisibility() == View.GONE);
        assertTrue(banners.get(0), banners.get(0).contains("page_name=7"));
        // A column page is expected to have pull-to-refresh turned off.
        assertFalse(canPull());
        assertTrue(lastCondition(), lastCondition().contains("\"pageNumber\":1"));
        assertEquals("商品11", ((TextView) row(0).findViewById(R.id.regm_name)).getText().toString());

        // Starts loading page 2 directly.
        list().getRefresh().autoLoadMore();
        waitRows(4);
        assertTrue(lastCondition(), lastCondition().contains("\"pageNumber\":2"));
        // Page 2's rows are appended after page 1's, so index 3 is id 22.
        assertEquals("商品22", list().getAdapter().getData().get(3).getName());
    }

    @Test
    public void labelWithoutImageShowsTopBar() throws Exception {
        open(column(0, 15));
        // With a label, pull-to-refresh is expected to turn on.
        TestUtil.waitFor(() -> canPull());
        assertTrue(banners.get(0), banners.get(0).contains("id=15"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.goods_top_view).getVisibility());
    }

    @Test
    public void eachSortTabReloadsWithItsOrder() throws Exception {
        poster = "null";
        open(column(7, 0));
        // goods_top_jg appears twice, because the second tap on it is expected to flip sortOrder
        // from 1 to 0.
        int[] ids = {R.id.goods_top_jyl, R.id.goods_top_jg, R.id.goods_top_jg, R.id.goods_top_xp, R.id.goods_top_zh};
        String[] sorts = {"\"sortType\":1,\"sortOrder\":1", "\"sortType\":3,\"sortOrder\":1",
                "\"sortType\":3,\"sortOrder\":0", "\"sortType\":6,\"sortOrder\":1", "\"sortType\":2,\"sortOrder\":1"};
        for (int i = 0; i < ids.length; i++) {
            int before = conditions.size();
            activity.findViewById(ids[i]).performClick();
            // Each tap must send a new search before its body is checked.
            TestUtil.waitFor(() -> conditions.size() > before);
            assertTrue(lastCondition(), lastCondition().contains(sorts[i]));
        }
    }

    @Test
    public void filterDrawerReloadsOnlyWhenChanged() throws Exception {
        poster = "null";
        open(column(7, 0));
        DrawerLayout drawer = activity.findViewById(R.id.drawerlayout);
        // click also runs the drawer's slide, so the drawer is fully open when checked.
        click(activity.findViewById(R.id.goods_top_sx));
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        int before = conditions.size();
        // Confirming without a change closes the drawer and is expected to send no search.
        click(activity.findViewById(R.id.screen_ensure));
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals(before, conditions.size());

        click(activity.findViewById(R.id.goods_top_sx));
        // Opens the manufacturer list, which the manufacturers request fills.
        click(activity.findViewById(R.id.screen_company));
        RecyclerView companies = activity.findViewById(R.id.screen_company_list);
        TestUtil.waitFor(() -> companies.getAdapter().getItemCount() == 2);
        // Picks the second manufacturer in the list.
        click(row(companies, 1));
        assertEquals("乙药厂", ((TextView) activity.findViewById(R.id.screen_company_name)).getText().toString());
        click(activity.findViewById(R.id.screen_ensure));
        // After the change, confirming sends a search that names the manufacturer.
        TestUtil.waitFor(() -> conditions.size() > before);
        assertTrue(lastCondition(), lastCondition().contains("\"manufacturer\":\"乙药厂\""));
    }

    @Test
    public void searchIconReloadsWithKeywordOnResult56Only() throws Exception {
        open(column(7, 0));
        click(activity.findViewById(R.id.iv_btn_hunt));
        // The search icon is expected to start HuntActivity for a result.
        org.robolectric.shadows.ShadowActivity.IntentForResult hunt = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(HuntActivity.class.getName(), hunt.intent.getComponent().getClassName());

        HuntActivity huntActivity = Robolectric.buildActivity(HuntActivity.class, hunt.intent).setup().get();
        ((TextView) huntActivity.findViewById(R.id.hunt_edit)).setText("板蓝根");
        click(huntActivity.findViewById(R.id.hunt_btn));
        assertTrue(huntActivity.isFinishing());
        // After its button is tapped, HuntActivity is expected to finish with result code 56.
        assertEquals(56, shadowOf(huntActivity).getResultCode());

        int before = conditions.size();
        // A result with code 0 and a keyword is expected to trigger a new search that leaves the
        // keyword out.
        shadowOf(activity).receiveResult(hunt.intent, 0, new Intent().putExtra("keyWords", "忽略"));
        TestUtil.waitFor(() -> conditions.size() > before);
        assertFalse(lastCondition(), lastCondition().contains("忽略"));
        // Feeds HuntActivity's own result intent back with code 56.
        shadowOf(activity).receiveResult(hunt.intent, 56, shadowOf(huntActivity).getResultIntent());
        TestUtil.waitFor(() -> conditions.size() > before + 1);
        // The keyword typed into HuntActivity is expected in the search body.
        assertTrue(lastCondition(), lastCondition().contains("\"keyWords\":\"板蓝根\""));
    }

    @Test
    public void rowOpensDetailCartOpensPopupIdZeroToasts() throws Exception {
        open(column(7, 0));
        click(row(0).findViewById(R.id.regm_lyout));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is goods 11.
        assertEquals(11, detail.getIntExtra("id", -1));

        click(row(1).findViewById(R.id.regm_lyout));
        // Row 1 is goods id 0, which shows a toast instead of opening the detail screen.
        assertEquals("未查询到商品信息", ShadowToast.getTextOfLatestToast());
        click(row(0).findViewById(R.id.regm_add));
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodsAddPop);
    }

    @Test
    public void unreadableWordsCloseTheScreen() throws Exception {
        // Every path answers 404, so any request the screen makes ends in an error.
        server = TestUtil.server((path, req) -> null);
        // The words extra is text that does not parse as JSON. The screen is expected to finish at
        // once and show the toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class).putExtra("words", "{bad");
        GoodsListActivity bad = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        assertTrue(bad.isFinishing());
        assertTrue(ShadowToast.showedToast("参数错误,请重新进入"));
    }
}
