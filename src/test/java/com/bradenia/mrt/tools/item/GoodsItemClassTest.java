/*
 * Binds Goods values into one holder of item_goods with GoodsItemClass.setGoodsItem and reads back
 * texts and visibilities. The same holder is bound again and again, so each case also checks that
 * a bind resets what an earlier bind showed. The token in MyApp decides whether prices show at
 * all, so the price test sets it first. goods() fills every field except the ones a case varies.
 */
package com.bradenia.mrt.tools.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsTabsView;
import com.bradenia.mrt.main.page_home.home.bean.SaleList;
import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods row's branches, binding one reused holder of item_goods. */
@RunWith(RobolectricTestRunner.class)
public class GoodsItemClassTest {

    private BaseViewHolder holder;

    @Before
    public void setUp() {
        // Inflates with AppTheme applied, so the layout's theme attributes resolve.
        View row = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.item_goods, null);
        holder = new BaseViewHolder(row);
    }

    /**
     * The fixed values here (after-discount price "10.00", gift price 3, gift desc "20") feed the
     * hand-price and gift rows.
     */
    private static Goods goods(String selling, double retail, boolean enable, int quantity, String label) {
        Goods g = new Goods();
        g.setName("感冒灵");
        g.setSellingPrice(selling);
        g.setRetailPrice(retail);
        g.setPriceEnable(enable);
        g.setAfter_discount_price("10.00");
        g.setQuantity(quantity);
        g.setGiftPrice(3);
        g.setGiftDesc("20");
        g.setLabel(label);
        return g;
    }

    private String text(int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    private int vis(int id) {
        return holder.getView(id).getVisibility();
    }

    @Test
    public void pricesFollowLoginEnableAndTheStruckRule() {
        MyApp.getInstance().setToken("");
        GoodsItemClass.setGoodsItem(holder, goods("12.5", 15, true, 5, ""));
        // With an empty token the price reads 登录可见 and the struck price is hidden.
        assertEquals("登录可见", text(R.id.regm_prcie));
        assertEquals(View.GONE, vis(R.id.regm_yprice));

        MyApp.getInstance().setToken("t");
        GoodsItemClass.setGoodsItem(holder, goods("12.5", 15, true, 5, ""));
        // With a token, selling "12.5" shows as ¥12.50, and retail 15, being above it, shows
        // struck through as ¥15.00.
        assertEquals("¥12.50", text(R.id.regm_prcie));
        assertEquals(View.VISIBLE, vis(R.id.regm_yprice));
        assertEquals("¥15.00", text(R.id.regm_yprice));
        TextView del = holder.getView(R.id.regm_yprice);
        assertTrue((del.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, vis(R.id.regm_cprice));
        // The after-discount price appears with 到手约 in front.
        assertEquals("到手约 10.00", text(R.id.regm_cprice));

        // not above the sale price, or no positive sale price: nothing struck
        GoodsItemClass.setGoodsItem(holder, goods("12.5", 12.5, true, 5, ""));
        assertEquals(View.GONE, vis(R.id.regm_yprice));
        GoodsItemClass.setGoodsItem(holder, goods("0.005", 15, true, 5, ""));
        // A selling price of 0.005 with retail 15 still strikes nothing.
        assertEquals(View.GONE, vis(R.id.regm_yprice));

        // price not enabled: 审核中, no struck or hand price
        GoodsItemClass.setGoodsItem(holder, goods("12.5", 15, false, 5, ""));
        assertEquals("审核中", text(R.id.regm_prcie));
        assertEquals(View.GONE, vis(R.id.regm_yprice));
        // priceEnable false shows 审核中 and hides both the struck and the hand price.
        assertEquals(View.GONE, vis(R.id.regm_cprice));

        // the flash-sale overload hides the struck price when pricing is off
        SaleList sale = new SaleList();
        sale.price = "12.5";
        sale.originalPrice = "15";
        TextView price = holder.getView(R.id.regm_prcie);
        // The flash-sale overload takes the price and struck views directly; before priceEnable is
        // set, the struck view is hidden.
        GoodsStatePriceClass.state_show_price(sale, price, del);
        assertEquals(View.GONE, del.getVisibility());
        sale.priceEnable = true;
        GoodsStatePriceClass.state_show_price(sale, price, del);
        // Once priceEnable is true, the struck price shows.
        assertEquals(View.VISIBLE, del.getVisibility());
    }

    @Test
    public void giftAndFullGiftExcludeEachOther() {
        GoodsItemClass.setGoodsItem(holder, goods("1", 0, true, 5, "17"));
        assertEquals(View.VISIBLE, vis(R.id.regm_hg_lyout));
        // Label 17 shows the hg row, with giftPrice 3 as ¥3.00, and one tab.
        assertEquals("¥3.00", text(R.id.regm_hg_price));
        assertEquals(View.GONE, vis(R.id.regm_mz_lyout));
        assertEquals(1, ((GoodsTabsView) holder.getView(R.id.regm_tabs)).getChildCount());

        GoodsItemClass.setGoodsItem(holder, goods("1", 0, true, 5, "4"));
        assertEquals(View.GONE, vis(R.id.regm_hg_lyout));
        assertEquals(View.VISIBLE, vis(R.id.regm_mz_lyout));
        // Label 4 shows the mz row, with giftDesc "20" as ¥20.00.
        assertEquals("¥20.00", text(R.id.regm_mz_msg));

        GoodsItemClass.setGoodsItem(holder, goods("1", 0, true, 5, "17,4"));
        assertEquals(View.GONE, vis(R.id.regm_hg_lyout));
        assertEquals(View.GONE, vis(R.id.regm_mz_lyout));
        // With both labels, comma-separated, neither row shows but both tabs do.
        assertEquals(2, ((GoodsTabsView) holder.getView(R.id.regm_tabs)).getChildCount());
    }

    @Test
    public void soldOutMarkOnlyWithoutStock() {
        GoodsItemClass.setGoodsItem(holder, goods("1", 0, true, 0, ""));
        // Quantity 0 shows the sold-out image; quantity 3 hides it.
        assertEquals(View.VISIBLE, vis(R.id.regm_img_error));
        GoodsItemClass.setGoodsItem(holder, goods("1", 0, true, 3, ""));
        assertEquals(View.GONE, vis(R.id.regm_img_error));
    }
}
