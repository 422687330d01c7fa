package com.bradenia.mrt.main.page_home.home.more;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.tools.item.GoodsItemClass;

import java.util.List;

/**
 * The goods rows of a nav tab's page.
 */
public class NewMoreAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public NewMoreAdapter(List<Goods> list) {
        super(R.layout.item_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        GoodsItemClass.setGoodsItem(helper, item);
    }
}
