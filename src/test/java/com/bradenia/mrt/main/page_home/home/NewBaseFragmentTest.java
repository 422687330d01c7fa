/*
 * Drives MainActivity's home page through a MockWebServer whose handler records every request and
 * answers it from per-test overrides in `answers` or from JSON files under stubs/data/api. `start`
 * installs that handler, builds MainActivity and keeps the NewBaseFragment's view in `root`, which
 * `v`, `texts` and `waitHome` then read. Each test must call `start` before any lookup, and must
 * put its overrides into `answers` before `start` when the first load should see them. Overrides
 * can also be changed or removed mid-test to alter what later reloads, retries and page loads
 * receive.
 */
package com.bradenia.mrt.main.page_home.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenia.mrt.MainActivity;
import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_home.goods_list.GoodsListActivityTest;
import com.bradenia.mrt.main.page_home.home.more.NewMoreFrgament;
import com.bradenia.mrt.main.page_min.msg.MsgActivity;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.web.CommonWebActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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

/** The home page (NewBaseFragment / NewHomeFragment) as MainActivity hosts it, against a test server. */
@RunWith(RobolectricTestRunner.class)
public class NewBaseFragmentTest {

    /**
     * Created per test by `start`. Stopped in `tearDown`.
     */
    private MockWebServer server;
    /** Answers set by a test, by path ("" answers 404); else the stand-in backend's sample data. */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Each entry is the path, "?", the query and a space, then the body, so a request without a
     * query string is recorded with "?null".
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Set by `start`. Later used to fire tab clicks and to reach the fragment manager directly.
     */
    private MainActivity activity;
    private View root;

    /**
     * Runs after each test, so no server outlives its test.
     */
    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /**
     * Returns null when the file cannot be read, and the handler turns that null into a failed
     * answer.
     */
    private static String sample(String file) {
        try {
            return new String(Files.readAllBytes(Paths.get("stubs/data/api", file)), "UTF-8");
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /**
     * The handler runs once per request and may also run off the test thread, which is why
     * `answers` and `calls` use concurrent collections.
     */
    private void start() throws Exception {
        server = TestUtil.server((path, req) -> {
            String body = req.getBody().readUtf8();
            calls.add(path + "?" + req.getRequestUrl().query() + " " + body);
            // Both ad slots share one path, so the body decides the key. A body containing
            // "indexPopup" maps to "/api/promotion/ad/adIndexByPosition@indexPopup"; any other
            // body maps to "...@indexRecommendFor". Every other path is its own key.
            String key = !path.endsWith("/adIndexByPosition") ? path
                    : path + (body.contains("indexPopup") ? "@indexPopup" : "@indexRecommendFor");
            // An override wins even when it is empty. Otherwise substring(5) drops the leading
            // "/api/", so "/api/promotion/ad/index" reads the file promotion/ad/index.json.
            String answer = answers.containsKey(key) ? answers.get(key) : sample(key.substring(5) + ".json");
            // Both an empty override and an unreadable sample become null.
            return answer == null || answer.isEmpty() ? null : answer;
        });
        // setup() takes the activity through create, start and resume, so the home fragment has a
        // view before the loop below looks for it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // `root` stays null if no NewBaseFragment is attached, and every later `v` call would then
        // throw.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewBaseFragment) root = f.getView();
        }
    }

    /**
     * Prefix match on the recorded string, so the query and body do not affect the count.
     */
    private int count(String call) {
        return (int) calls.stream().filter(c -> c.startsWith(call)).count();
    }

    /**
     * Depth-first, in child order.
     */
    private static void texts(View v, List<String> out) {
        // A hidden view stops the walk, so nothing beneath a hidden parent is collected.
        if (!v.isShown()) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private View v(int id) {
        return root.findViewById(id);
    }

    /**
     * Treats the home as loaded once the loading view is hidden and the recommend list, the first
     * child of home_butlist_view, reports exactly three items.
     */
    private void waitHome() {
        TestUtil.waitFor(() -> !v(R.id.home_loading).isShown()
                && ((RecyclerView) ((ViewGroup) v(R.id.home_butlist_view)).getChildAt(0)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void startShowsEverySectionPopupAndRedPacket() throws Exception {
        start();
        waitHome();
        SlidingTabLayout tabs = (SlidingTabLayout) v(R.id.simple_sliding_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("医疗器械", tabs.getTitleView(2).getText().toString());

        List<String> shown = new ArrayList<>();
        texts(v(R.id.home_new_refresh), shown);
        // Every one of these labels must appear in some shown TextView under the refresh layout.
        // The failure message lists everything that was collected.
        for (String s : new String[]{"全场满199元包邮", "新品", "积分", "限时秒杀", "阿莫西林胶囊", "东方药业"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The banner's pager is the first child of its container, and the carousel is expected to
        // hold two pages.
        assertEquals(2, ((ViewPager) ((ViewGroup) v(R.id.home_banner_view)).getChildAt(0)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) v(R.id.home_timg_view)).getChildCount());
        assertEquals(3, ((ViewGroup) ((ViewGroup) v(R.id.home_wdow_view)).getChildAt(0)).getChildCount());
        assertTrue(v(R.id.home_actl_view).isShown() && v(R.id.home_prom_view).isShown());
        // The first recommend page must have been requested with pageNumber=1.
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.contains("indexRecommendFor") && c.contains("pageNumber=1")));

        // The advertisement popup opens on its own after loading, so the test polls for it rather
        // than asserting straight away.
        TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() instanceof HomeAdvertisementPop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.home_adv_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The red-packet layout appears independently of the popup. Tapping its image must hide it
        // at once, show the success toast, and send exactly one receive request.
        TestUtil.waitFor(() -> v(R.id.home_hb_lyout).isShown());
        v(R.id.home_hb_img).performClick();
        assertFalse(v(R.id.home_hb_lyout).isShown());
        TestUtil.waitFor(() -> "红包领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, count("/api/promotion/coupon/receiveHongbao"));
    }

    @Test
    public void recommendedGoodsOpenTheirDetailAndLoadMoreUntilTheLastPage() throws Exception {
        String rec = "/api/promotion/ad/adIndexByPosition@indexRecommendFor";
        // Both the %d and the %1$d take the first argument, so format(page, 1) yields pageNumber 1
        // and one item with id 1. totalPage is fixed at 2.
        String page = "{\"code\":200,\"content\":{\"pageNumber\":%d,\"totalPage\":2,\"list\":[{\"id\":%1$d}]}}";
        answers.put(rec, String.format(page, 1));
        start();
        RecyclerView goods = (RecyclerView) ((ViewGroup) v(R.id.home_butlist_view)).getChildAt(0);
        TestUtil.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // Tapping row 0 must start GoodsDetailActivity with id 1, the id taken from the single
        // item on page 1.
        GoodsListActivityTest.row(goods, 0).findViewById(R.id.home_but_lyout).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));
        // Swapped before the load-more, so the next recommend request receives page 2 with id 2.
        answers.put(rec, String.format(page, 2));
        SmartRefreshLayout refresh = (SmartRefreshLayout) v(R.id.home_new_refresh);
        assertTrue(refresh.autoLoadMore());
        TestUtil.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.contains("indexRecommendFor") && c.contains("pageNumber=2")));
        // Page 2 of totalPage 2 is the last page, so the refresh layout's private load-more flag
        // must end up false.
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mEnableLoadMore"));
    }

    @Test
    public void serverDownShowsNoDataAndTapRetries() throws Exception {
        // An empty override makes the home index request fail.
        answers.put("/api/promotion/ad/index", "");
        start();
        TestUtil.waitFor(() -> v(R.id.home_nodata).isShown());
        assertFalse(v(R.id.home_loading).isShown());

        // Removing the override lets the retry fall back to the sample file, so the tap on the
        // no-data view must reload the home. The two counted calls are the failed load and the
        // retry.
        answers.remove("/api/promotion/ad/index");
        v(R.id.home_nodata).performClick();
        waitHome();
        assertFalse(v(R.id.home_nodata).isShown());
        assertEquals(2, count("/api/promotion/ad/index"));
    }

    @Test
    public void searchMessageAndSignInOpenTheirScreens() throws Exception {
        start();
        waitHome();
        // getNextStartedActivity takes intents off the queue one at a time, so each click is
        // checked against the intent it started.
        org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        v(R.id.ll_btn_search).performClick();
        assertEquals(HuntActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        v(R.id.btn_msg).performClick();
        assertEquals(MsgActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        v(R.id.btn_qd).performClick();
        Intent web = app.getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://appweb.mall.example/#/mySign", web.getStringExtra("url"));
    }

    @Test
    public void navTabShowsItsPage() throws Exception {
        start();
        waitHome();
        // The category pager is a different pager from the home tabs.
        ViewPager pager = (ViewPager) v(R.id.pager);
        pager.setCurrentItem(1);
        // Returns the fragment the adapter holds for position 1, which setCurrentItem has just
        // brought in.
        NewMoreFrgament more = (NewMoreFrgament) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView list = more.getView().findViewById(R.id.more_re);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The category page must request its menu with the nav entry's id 11 and level 1, starting
        // at page 1.
        assertTrue(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("/api/goodsCate/appIndexMenu?id=11&level=1&pageNumber=1")));
        List<String> shown = new ArrayList<>();
        texts(more.getView(), shown);
        assertTrue(shown.toString(), shown.contains("感冒用药") && shown.contains("维矿物质"));

        View row = GoodsListActivityTest.row(list, 0);
        assertEquals("感冒灵颗粒", ((TextView) row.findViewById(R.id.regm_name)).getText().toString());
        row.findViewById(R.id.regm_lyout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's add button must open the add-to-cart popup instead of starting an activity.
        row.findViewById(R.id.regm_add).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GoodsAddPop);
    }

    @Test
    public void tabsAreBuiltOnceAndRedPacketHiddenOrShown() throws Exception {
        // A red-packet answer with an empty "hongbao" list must leave the red-packet layout hidden
        // once the request has been made.
        answers.put("/api/promotion/coupon/notReceivedHongbaoPop", "{\"code\":200,\"message\":\"ok\",\"content\":{\"img\":\"x.gif\",\"hongbao\":[]}}");
        start();
        waitHome();
        TestUtil.waitFor(() -> count("/api/promotion/coupon/notReceivedHongbaoPop") == 1);
        TestUtil.waitFor(() -> true);
        assertFalse(v(R.id.home_hb_lyout).isShown());

        // This second index answer has one nav entry and no other sections. The hongbao override
        // is removed so the reload gets the sample red packet.
        answers.put("/api/promotion/ad/index", "{\"code\":200,\"message\":\"ok\",\"content\":{\"brand\":{},"
                + "\"nav\":[{\"id\":\"13\",\"level\":\"1\",\"name\":\"保健食品\"}]}}");
        answers.remove("/api/promotion/coupon/notReceivedHongbaoPop");
        ((NewBaseFragment) activity.getSupportFragmentManager().getFragments().get(0)).getHome();
        // The reload must show the red packet. The tabs must still be the three built from the
        // first load, with "中西药品" at index 1, not the single new nav entry.
        TestUtil.waitFor(() -> v(R.id.home_hb_lyout).isShown());
        SlidingTabLayout tabs = (SlidingTabLayout) v(R.id.simple_sliding_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("中西药品", tabs.getTitleView(1).getText().toString());

        // Closing with the clear button hides the layout without claiming, so no receive request
        // is sent.
        v(R.id.home_hb_clear).performClick();
        assertFalse(v(R.id.home_hb_lyout).isShown());
        assertEquals(0, count("/api/promotion/coupon/receiveHongbao"));
    }

    @Test
    public void otherIndexContentReplacesHomeUntilEmpty() throws Exception {
        // "content" is a JSON string that itself holds an array of two image names. Both images
        // must be shown in home_119_view in place of home_pt_lyout.
        answers.put("/api/common/otherIndex", "{\"code\":200,\"message\":\"ok\",\"content\":\"[\\\"a.png\\\",\\\"b.png\\\"]\"}");
        start();
        TestUtil.waitFor(() -> v(R.id.home_119_view).isShown());
        assertFalse(v(R.id.home_pt_lyout).isShown());
        assertEquals(2, ((ViewGroup) ((ViewGroup) v(R.id.home_119_view)).getChildAt(0)).getChildCount());

        // With the override removed, switching to the category tab and back reloads the home from
        // the sample file, and the normal layout must return.
        answers.remove("/api/common/otherIndex");
        activity.findViewById(R.id.main_tab_cate).performClick();
        activity.findViewById(R.id.main_tab_home).performClick();
        TestUtil.waitFor(() -> v(R.id.home_pt_lyout).isShown());
        assertFalse(v(R.id.home_119_view).isShown());
    }
}
