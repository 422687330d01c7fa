/*
 * Fills one goods row in a list adapter from a Goods item: image, name, maker, spec and expiry
 * text, price, tags, a discounted-price line, a gift or bonus row and a sold-out marker. Price
 * text goes through GoodsStatePriceClass and the near-expiry mark through TimeTools. Every
 * optional view is set both ways, shown or gone, so a recycled row never keeps the previous item's
 * state.
 */
package com.bradenia.mrt.tools.item;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsTabsView;
import com.bradenia.mrt.tools.BankTools;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.TimeTools;

public class GoodsItemClass {

    public static void setGoodsItem(BaseViewHolder helper, Goods item) {
        // Clicks on the add button and the row body go to the adapter's child-click listener
        // rather than being handled here.
        helper.addOnClickListener(R.id.regm_add, R.id.regm_lyout);
        ImgDown.load(helper.getView(R.id.regm_img), item.getImg());
        helper.setText(R.id.regm_name, item.getName());
        //厂家
        helper.setText(R.id.regm_cj, item.getManufacturerName());
        //规格
        helper.setText(R.id.regm_gg, "规格: " + (TextUtils.isEmpty(item.getSpecification()) ? "暂无" : item.getSpecification()));
        //效期
        helper.setText(R.id.regm_xq, "效期: " + (!TextUtils.isEmpty(item.getExpirationDate()) ? item.getExpirationDate() : "暂无"));
        //效期临近标记
        TimeTools.isGoodsSoon(item.getExpirationDate(), helper.getView(R.id.regm_xq_img));

        //价格处理
        GoodsStatePriceClass.state_show_price(item, helper.getView(R.id.regm_prcie), helper.getView(R.id.regm_yprice));
        //标签
        GoodsTabsView tabsView = helper.getView(R.id.regm_tabs);
        tabsView.setTabs(item.getLabel());
        //到手价
        if (item.isPriceEnable() && !TextUtils.isEmpty(item.getAfter_discount_price())) {
            helper.setText(R.id.regm_cprice, "到手约 " + item.getAfter_discount_price());
            helper.setVisible(R.id.regm_cprice, true);
        } else {
            helper.setGone(R.id.regm_cprice, false);
        }

        // The label must hold "17" but not "4"; a label holding both hides this row and the next
        // one, so at most one of the two extra rows is ever visible.
        if (item.getLabel().contains("17") && !item.getLabel().contains("4")) {
            //赠品
            helper.setGone(R.id.regm_hg_lyout, true);
            // BankTools.showRmbMoney formats the gift price as money before it is shown.
            helper.setText(R.id.regm_hg_price, BankTools.showRmbMoney(item.getGiftPrice()));
        } else {
            helper.setGone(R.id.regm_hg_lyout, false);
        }
        // This is the mirror test of the one above: "4" present and "17" absent shows the bonus
        // row with the formatted gift description.
        if (item.getLabel().contains("4") && !item.getLabel().contains("17")) {
            helper.setGone(R.id.regm_mz_lyout, true);
            helper.setText(R.id.regm_mz_msg, BankTools.showRmbMoney(item.getGiftDesc()));
        } else {
            helper.setGone(R.id.regm_mz_lyout, false);
        }

        // A quantity of zero or below shows the stock-out overlay on the image; any positive
        // quantity hides it.
        if (item.getQuantity() <= 0) {
            helper.setGone(R.id.regm_img_error, true);
        } else {
            helper.setGone(R.id.regm_img_error, false);
        }
    }


}
