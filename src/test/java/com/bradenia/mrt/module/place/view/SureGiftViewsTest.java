/*
 * Checks the gift-offer list view and its choose popup, plus the gift-card view, inside a plain
 * activity. gifts() builds one offer as lenient JSON, and setData shows or hides the view.
 * getStateList turns the offers and their selected gifts into the ids sent for each offer. An
 * offer with discount_type 0 lists all its gifts with no choose button, while type 1 waits for a
 * choice made in SureGiftPop.
 */
package com.bradenia.mrt.module.place.view;

import static com.bradenia.mrt.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.common.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SureGiftViewsTest {
    private Activity act;
    private SureListGiftView giftView;

    @Before
    public void setUp() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
        giftView = new SureListGiftView(act);
        act.setContentView(giftView);
        // Runs a second of posted main-looper work so the view is attached and laid out before the
        // tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View row(RecyclerView re, int position, int id) {
        // Idles first, so rows bound by the last setData or tap are laid out for
        // findViewByPosition.
        shadowOf(Looper.getMainLooper()).idle();
        View row = re.getLayoutManager().findViewByPosition(position);
        return id == 0 ? row : row.findViewById(id);
    }

    private String state(int position) {
        return ((TextView) row(giftView.view_gift_re, position, re_gift_state)).getText().toString();
    }

    /**
     * For example, gifts(2, 1, "...") gives {id:2,name:'满赠2',discount_type:1,gift:[...]}.
     */
    private static String gifts(int id, int type, String gifts) {
        return "{id:" + id + ",name:'满赠" + id + "',discount_type:" + type + ",gift:[" + gifts + "]}";
    }

    @Test
    public void offersListedAndChoiceMadeInPopup() {
        // The view stays hidden until it has data.
        assertEquals(View.GONE, giftView.getVisibility());
        giftView.setData(JSON.parseArray("[" + gifts(1, 0, "{name:'牙刷',gift_id:'11'},{name:'毛巾',gift_id:'12'}") + ","
                + gifts(2, 1, "{name:'杯子',gift_id:'21'},{name:'雨伞',gift_id:'22'}") + "]", PlaceGift.class));
        assertEquals(View.VISIBLE, giftView.getVisibility());
        assertEquals("赠品：牙刷，毛巾", state(0));
        assertEquals(View.GONE, row(giftView.view_gift_re, 0, re_gift_ok).getVisibility());
        // The type-1 offer shows nothing until a gift is chosen.
        assertEquals("", state(1));

        row(giftView.view_gift_re, 1, re_gift_ok).performClick();
        SureGiftPop pop = (SureGiftPop) ShadowDialog.getLatestDialog();
        assertEquals("满赠2", ((TextView) pop.findViewById(pop_gift_title)).getText().toString());
        RecyclerView re = pop.findViewById(pop_gift_re);
        row(re, 0, 0).performClick();
        // Two taps in turn: only the second, 雨伞, stays chosen.
        row(re, 1, 0).performClick();
        pop.findViewById(pop_gift_ok).performClick();
        assertFalse(pop.isShowing());
        assertEquals("已选择：雨伞", state(1));
        // Offer 1 sends both gift ids and offer 2 only the chosen 22; the string ids come out as
        // numbers.
        assertEquals("[{\"full_combination_id\":1,\"gift_id\":[11,12]},{\"full_combination_id\":2,\"gift_id\":[22]}]",
                JSON.toJSONString(giftView.getStateList()));

        // An empty list hides the view again.
        giftView.setData(Collections.emptyList());
        assertEquals(View.GONE, giftView.getVisibility());
    }

    @Test
    public void stateListSendsFirstSelectedOnlyAndAllGifts() {
        // both chosen: the first goes; none chosen: none; select marks on an all-gifts offer change nothing
        giftView.setData(JSON.parseArray("[" + gifts(3, 1, "{name:'杯子',gift_id:'31',select:1},{gift_id:'32',select:1}") + ","
                + gifts(4, 2, "{gift_id:'41'}") + "," + gifts(5, 0, "{gift_id:'51'},{gift_id:'52',select:1}") + "]", PlaceGift.class));
        assertEquals("已选择：杯子", state(0));
        // Offer 3 had both gifts marked and sends only 31, offer 4 of type 2 sends none, and offer
        // 5 of type 0 sends both whatever the marks.
        assertEquals("[{\"full_combination_id\":3,\"gift_id\":[31]},{\"full_combination_id\":4,\"gift_id\":[]},"
                + "{\"full_combination_id\":5,\"gift_id\":[51,52]}]", JSON.toJSONString(giftView.getStateList()));
    }

    @Test
    public void zpViewShowsGiftCardsAndHidesWhenEmpty() {
        SureZpView zpView = new SureZpView(act);
        act.setContentView(zpView);
        assertEquals(View.GONE, zpView.getVisibility());
        zpView.setData(JSON.parseArray("[{goods_name:'牙刷',specification:'1支',price:'¥0.00',number:2}]", SureZpBean.class));
        assertEquals(View.VISIBLE, zpView.getVisibility());
        View card = row(zpView.findViewById(sure_zp_re), 0, 0);
        // number 2 shows as x2.
        assertEquals("牙刷 x2", ((TextView) card.findViewById(zp_name)).getText() + " " + ((TextView) card.findViewById(zp_num)).getText());
        // null hides the view just as an empty list does.
        zpView.setData(null);
        assertEquals(View.GONE, zpView.getVisibility());
    }
}
