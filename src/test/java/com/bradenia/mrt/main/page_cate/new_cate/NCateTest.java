/*
 * Opens the category page inside MainActivity against a server whose handler records the search
 * and goods-info request bodies and counts menu requests. The tests expect this flow: the menu
 * request gives one tab per top category, and the current page's left list shows that category's
 * children with the first one selected. A search on the selected child's id then returns goods
 * ids, and a goods-info request for those ids fills the right list. The menu and id answers live
 * in volatile fields, so a test can swap them between taps while the server thread reads them.
 * Helpers reach views through the NCateFragment in the fragment manager and through the pager's
 * current page.
 */
package com.bradenia.mrt.main.page_cate.new_cate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradenia.mrt.MainActivity;
import com.bradenia.mrt.R;
import com.bradenia.mrt.TestUtil;
import com.bradenia.mrt.main.page_cate.new_cate.adapter.NCateListAdapter;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.flyco.tablayout.SlidingTabLayout;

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

/** The 分类 page through MainActivity: menu tabs, left entries, the goods on the right and their taps. */
@RunWith(RobolectricTestRunner.class)
public class NCateTest {
    /**
     * Two top categories: the first has children 11 and 12, the second has child 21. The tests
     * expect two tabs and, on the first page, two left entries.
     */
    private static final String MENU = "{\"code\":200,\"message\":\"ok\",\"content\":["
            + "{\"id\":1,\"name\":\"中西药品\",\"children\":[{\"id\":11,\"name\":\"感冒用药\"},{\"id\":12,\"name\":\"消化系统\"}]},"
            + "{\"id\":2,\"name\":\"医疗器械\",\"children\":[{\"id\":21,\"name\":\"血压计\"}]}]}";
    /**
     * The search answer is a single page listing ids 101 and 0. Id 0 is used to check the toast
     * for goods that cannot be opened.
     */
    private static final String IDS = "{\"code\":200,\"message\":\"ok\",\"content\":"
            + "{\"pageNumber\":1,\"totalPage\":1,\"list\":[{\"goodsId\":101},{\"goodsId\":0}]}}";
    /**
     * Details for both ids, so the right list ends with two rows, which is the size waitGoods
     * waits for.
     */
    private static final String GOODS = "{\"code\":200,\"message\":\"ok\",\"content\":["
            + "{\"id\":101,\"name\":\"感冒灵颗粒\",\"quantity\":5},{\"id\":0,\"name\":\"无效商品\",\"quantity\":5}]}";

    private MockWebServer server;
    /**
     * Volatile because the server's dispatcher thread reads these while the test thread replaces
     * them.
     */
    private volatile String menu = MENU;
    private volatile String ids = IDS;
    /**
     * Copy-on-write lists, because the dispatcher thread adds to them while the test thread reads
     * and streams them.
     */
    private final List<String> conditions = new CopyOnWriteArrayList<>();
    private final List<String> goodsBodies = new CopyOnWriteArrayList<>();
    /**
     * Incremented by the handler. The empty-answer test expects 2 after one retry.
     */
    private volatile int menuCalls;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        TestUtil.stop(server);
    }

    /** Starts MainActivity against the test server and taps 分类. */
    private void openCate() throws Exception {
        // The handler records each body before answering. A goods-info request with an empty id
        // list gets an empty content array, and any other gets GOODS.
        server = TestUtil.server((path, req) -> {
            switch (path) {
                case "/api/goods/category/menu":
                    menuCalls++;
                    return menu;
                case "/api/goods/search/onCondition":
                    conditions.add(req.getBody().readUtf8());
                    return ids;
                case "/api/goods/goodsInfo/list":
                    String body = req.getBody().readUtf8();
                    goodsBodies.add(body);
                    return body.contains("\"goodsIdList\":[]") ? "{\"code\":200,\"message\":\"ok\",\"content\":[]}" : GOODS;
                default:
                    return null;
            }
        });
        // setup runs the activity through create, start and resume before the tab is tapped.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.main_tab_cate).performClick();
        // Waits for either outcome of the menu request: tabs filled in, or the empty layout shown.
        TestUtil.waitFor(() -> ((SlidingTabLayout) cate(R.id.simple_sliding_tab)).getTabCount() > 0
                || cate(R.id.simple_empty_lyout).isShown());
    }

    /** A view of the category page (the home page uses some of the same ids). */
    @SuppressWarnings("unchecked")
    private <V extends View> V cate(int id) {
        // Returns from the first NCateFragment found. Its view is expected to exist once the tab
        // has been tapped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NCateFragment) return (V) f.getView().findViewById(id);
        }
        throw new AssertionError("no NCateFragment");
    }

    private View page() {
        ViewPager pager = cate(R.id.pager);
        // Takes the view of the fragment that the adapter returns for the current pager item. The
        // left and right lists are looked up inside it.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private RecyclerView rightList() {
        // The right list is the RecyclerView with id base_list_re inside cate_right_view.
        return page().findViewById(R.id.cate_right_view).findViewById(R.id.base_list_re);
    }

    private View rightRow(int position) {
        // Waits until a view holder exists at that position, since rows appear only after the
        // adapter is filled and laid out.
        TestUtil.waitFor(() -> rightList().findViewHolderForAdapterPosition(position) != null);
        return rightList().findViewHolderForAdapterPosition(position).itemView;
    }

    private void waitGoods(int goodsCalls) {
        // Needs both conditions: at least goodsCalls goods-info requests recorded, and two rows in
        // the right adapter. The count lets a caller wait for a reload that happens after an
        // earlier load.
        TestUtil.waitFor(() -> goodsBodies.size() >= goodsCalls
                && ((NCateRightListView) page().findViewById(R.id.cate_right_view)).getAdapter().getData().size() == 2);
    }

    @Test
    public void tabsPerCategoryAndFirstEntryGoods() throws Exception {
        openCate();
        // The home page's layout is expected to be hidden once the category tab is tapped.
        assertFalse(activity.findViewById(R.id.home_pt_lyout).isShown());
        SlidingTabLayout tabs = cate(R.id.simple_sliding_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("中西药品", tabs.getTitleView(0).getText().toString());
        assertEquals("医疗器械", tabs.getTitleView(1).getText().toString());

        waitGoods(1);
        RecyclerView left = page().findViewById(R.id.cate_left_re);
        NCateListAdapter leftAdapter = (NCateListAdapter) left.getAdapter();
        assertEquals(2, leftAdapter.getItemCount());
        // isClick marks the selected entry. Only the first entry starts selected.
        assertTrue(leftAdapter.getData().get(0).isClick);
        assertFalse(leftAdapter.getData().get(1).isClick);
        // the first entry's id is searched on page 1, then its ids are asked for in detail
        assertTrue(conditions.toString(), conditions.stream().anyMatch(
                b -> b.contains("\"newCategoryLabelId\":11") && b.contains("\"pageNumber\":1")));
        // The ids are sent in the search answer's order, as strings, and 0 is included.
        assertTrue(goodsBodies.get(0), goodsBodies.get(0).contains("\"goodsIdList\":[\"101\",\"0\"]"));
        assertEquals("感冒灵颗粒", ((TextView) rightRow(0).findViewById(R.id.regm_name)).getText().toString());
    }

    @Test
    public void anotherEntrySelectsAndReloads() throws Exception {
        openCate();
        waitGoods(1);
        RecyclerView left = page().findViewById(R.id.cate_left_re);
        NCateListAdapter leftAdapter = (NCateListAdapter) left.getAdapter();
        // The left list's item views are the TextViews themselves.
        TextView first = (TextView) left.findViewHolderForAdapterPosition(0).itemView;
        TextView second = (TextView) left.findViewHolderForAdapterPosition(1).itemView;
        // Selected and unselected entries are expected to have different text colours.
        assertNotEquals(first.getCurrentTextColor(), second.getCurrentTextColor());

        int before = conditions.size();
        first.performClick();
        // The condition holds at once, so the main looper is idled only once before the count is
        // compared. Tapping the entry that is already selected is expected to start no search.
        TestUtil.waitFor(() -> true);
        assertEquals(before, conditions.size());

        second.performClick();
        // Tapping the second entry is expected to send a search for its id, 12.
        TestUtil.waitFor(() -> conditions.stream().anyMatch(b -> b.contains("\"newCategoryLabelId\":12")));
        assertFalse(leftAdapter.getData().get(0).isClick);
        assertTrue(leftAdapter.getData().get(1).isClick);
    }

    @Test
    public void rowOpensDetailZeroToastsCartOpensPop() throws Exception {
        openCate();
        waitGoods(1);
        rightRow(0).findViewById(R.id.regm_lyout).performClick();
        // The detail screen's intent is read from the application's shadow, which records starts
        // made through the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The id extra carries the goods id of row 0, which is 101.
        assertEquals(101, next.getIntExtra("id", -1));

        rightRow(1).findViewById(R.id.regm_lyout).performClick();
        // Row 1 is the goods with id 0: it shows a toast instead of starting the detail screen.
        assertEquals("未查询到商品信息", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity already removed the earlier intent, so null here means the tap on
        // row 1 started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The cart button of row 0 is expected to show GoodsAddPop.
        rightRow(0).findViewById(R.id.regm_add).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop instanceof GoodsAddPop);
        assertTrue(pop.isShowing());
    }

    @Test
    public void emptyAnswersShowEmptyViewsAndTapRetries() throws Exception {
        // Both answers are empty from the start: no categories and no goods ids.
        menu = "{\"code\":200,\"message\":\"ok\",\"content\":[]}";
        ids = "{\"code\":200,\"message\":\"ok\",\"content\":{\"pageNumber\":1,\"totalPage\":1,\"list\":[]}}";
        openCate();
        // This is the page-level empty view, not the right list's.
        View empty = cate(R.id.simple_empty_lyout);
        TestUtil.waitFor(empty::isShown);
        assertEquals(0, ((SlidingTabLayout) cate(R.id.simple_sliding_tab)).getTabCount());

        // Restored before the tap, so the retry receives two categories.
        menu = MENU;
        empty.performClick();
        TestUtil.waitFor(() -> ((SlidingTabLayout) cate(R.id.simple_sliding_tab)).getTabCount() == 2);
        // One menu call when the page opened and one from the tap on the empty view.
        assertEquals(2, menuCalls);
        assertFalse(empty.isShown());

        // no goods for the entry: the right list's empty view, and a tap on it searches again
        View rightEmpty = page().findViewById(R.id.cate_right_view).findViewById(R.id.simple_empty_lyout);
        // The ids answer is still empty, so the first entry's search finds nothing and the right
        // list shows its empty view.
        TestUtil.waitFor(rightEmpty::isShown);
        ids = IDS;
        // Counted before the tap, so waitGoods needs a goods-info request made after it.
        int before = goodsBodies.size();
        rightEmpty.performClick();
        waitGoods(before + 1);
        // The right empty view is expected to hide once the two rows arrive.
        assertFalse(rightEmpty.isShown());
    }
}
