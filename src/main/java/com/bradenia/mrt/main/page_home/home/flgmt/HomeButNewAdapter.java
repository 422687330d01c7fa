/*
 * Binds each Goods item to one grid cell, showing image, name, specification, expiry date, price
 * and stock state. It also registers the cell and its add button for child clicks, which
 * ButNewfragment listens for.
 */
package com.bradenia.mrt.main.page_home.home.flgmt;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsAddView;
import com.bradenia.mrt.tools.BankTools;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

public class HomeButNewAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {


    /**
     * Uses one fixed item layout for every cell, with the given list as its data.
     */
    public HomeButNewAdapter(List<Goods> list) {
        super(R.layout.item_view_home_bt_new_rx, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Goods item) {
        ImgDown.load(baseViewHolder.getView(R.id.home_but_img), item.getImg());
        baseViewHolder.setText(R.id.home_but_name, item.getName());
        //规格
        baseViewHolder.setText(R.id.home_but_gg, "规格: " + item.getSpecification());
        // Labels are fixed text followed by the raw value, so a null specification or date prints
        // as the text null.
        baseViewHolder.setText(R.id.home_but_xq, "有效期至: " + item.getExpirationDate());
        // Clicks on the cell and on the add button reach the adapter's item-child listener; the
        // add button's cart image depends on whether quantity is above zero.
        baseViewHolder.addOnClickListener(R.id.home_but_lyout,R.id.home_but_add);
        ((GoodsAddView) baseViewHolder.getView(R.id.home_but_add)).setCartImg(item.getQuantity()>0);
        //判断隐藏
        if (baseViewHolder.getLayoutPosition() == 0 || baseViewHolder.getLayoutPosition() == 1) {
            // home_but_view gets setGone(true) only at positions 0 and 1, the first row of the
            // two-column grid, and setGone(false) everywhere else.
            baseViewHolder.setGone(R.id.home_but_view, true);
        } else {
            baseViewHolder.setGone(R.id.home_but_view, false);
        }
        //判断显示
        if (item.isPriceEnable()){
            // With prices enabled, the selling price is formatted by BankTools.showRmbMoney;
            // otherwise fixed text replaces the price.
            baseViewHolder.setText(R.id.home_but_price, BankTools.showRmbMoney(item.getSellingPrice()));
        }else {
            baseViewHolder.setText(R.id.home_but_price, "审核中");
        }
        //库存
        if (item.getQuantity()<=0){
            // A quantity of zero or below calls setGone(true) on home_img_error, and a positive
            // quantity calls setGone(false), the same split used for the cart image.
            baseViewHolder.setGone(R.id.home_img_error,true);
        }else {
            baseViewHolder.setGone(R.id.home_img_error,false);
        }

    }
}
