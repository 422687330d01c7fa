/*
 * Fills the category page's left list, one NewCateBean name per row. Each row uses the selected
 * text and background colours when isClick is true, and the normal ones otherwise.
 */
package com.bradenia.mrt.main.page_cate.new_cate.adapter;

import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Left list of the category page: one name per row, the row whose isClick is set marked as selected.
 */
public class NCateListAdapter extends BaseQuickAdapter<NewCateBean, BaseViewHolder> {

    public NCateListAdapter(List<NewCateBean> data) {
        super(R.layout.item_cate_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCateBean item) {
        helper.setText(R.id.cate_left_name, item.name);
        TextView name = helper.getView(R.id.cate_left_name);
        // Both colours are set on every bind, selected or not, because a recycled row would
        // otherwise keep the selected look of an earlier item.
        name.setTextColor(name.getContext().getColor(item.isClick ? R.color.cate_left_text_on : R.color.cate_left_text));
        name.setBackgroundColor(name.getContext().getColor(item.isClick ? R.color.cate_left_bg_on : R.color.cate_left_bg));
    }
}
