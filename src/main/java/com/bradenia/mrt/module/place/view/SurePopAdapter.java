/*
 * Binds each gift row in the selection popup, showing its name and a checkbox image chosen from
 * its select flag.
 */
package com.bradenia.mrt.module.place.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.common.GiftList;

import java.util.List;

public class SurePopAdapter extends BaseQuickAdapter<GiftList, BaseViewHolder> {
    public SurePopAdapter(@Nullable List<GiftList> data) {
        super(R.layout.re_gift_pop_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftList item) {
        helper.setText(R.id.pop_gift_txt, item.name);

        // Only a select value of 1 shows the checked image, and any other value shows the
        // unchecked one.
        if (item.select == 1) {
            helper.setBackgroundResource(R.id.pop_gift_check, R.drawable.icon_checkbox_regist_h);
        } else {
            helper.setBackgroundResource(R.id.pop_gift_check, R.drawable.icon_checkbox_cart_un);
        }
    }
}
