/*
 * Binds the category page's right list with one item_goods row per Goods, and leaves all of the
 * row filling to GoodsItemClass.setGoodsItem.
 */
package com.bradenia.mrt.main.page_cate.new_cate.adapter;

import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.tools.item.GoodsItemClass;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Goods rows of the category page's right list.
 */
public class NCateRightAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public NCateRightAdapter(List<Goods> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // The whole row is filled by the shared helper, so a change to how goods rows look belongs
        // there, not here.
        GoodsItemClass.setGoodsItem(helper, item);
    }
}
