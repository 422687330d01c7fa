/*
 * Binds one row per PlaceGift on the order submission page, showing the offer name, its
 * description and a gift summary. Offers with discount_type 0 list every gift name and hide the
 * choose button. Any other type shows only the selected gift, and its button opens a SureGiftPop
 * whose callback refreshes the row.
 */
package com.bradenia.mrt.module.place.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.common.GiftList;
import com.bradenia.mrt.bean.common.PlaceGift;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.OnAppListener;
import com.bradenia.mrt.tools.Tools;

import java.util.List;

/***
 *  Description：提交页面赠品
 */
public class SureListGiftAdapter extends BaseQuickAdapter<PlaceGift, BaseViewHolder> {
    public SureListGiftAdapter(@Nullable List<PlaceGift> data) {
        super(R.layout.view_sure_gift, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlaceGift data) {
        helper.setText(R.id.re_gift_name, data.name);
        helper.setText(R.id.re_gift_msg, data.describe);
        TextView re_gift_ok = helper.getView(R.id.re_gift_ok);
        if (data.discount_type == 0) {
            re_gift_ok.setVisibility(View.GONE);
            helper.setText(R.id.re_gift_state, getDuoString(data.gift));
        } else {
            helper.setText(R.id.re_gift_state, getDanString(data.gift));
            re_gift_ok.setVisibility(View.VISIBLE);
            // The listener is set again on every bind, so a recycled row opens the popup for the
            // PlaceGift it currently shows.
            re_gift_ok.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    SureGiftPop sureGiftPop = new SureGiftPop(mContext, data);
                    sureGiftPop.setOnViewChangeListener(new OnAppListener.OnViewChangeListener() {
                        @Override
                        public void onCallback(int sign, Object... obs) {
                            // The popup has already changed the select flags inside data.gift, so
                            // rebuilding the text here picks up the new choice.
                            helper.setText(R.id.re_gift_state, getDanString(data.gift));
                            notifyDataSetChanged();
                        }
                    });
                    sureGiftPop.show();
                }
            });
        }
    }


    /**
     * Returns the label for the first gift whose select is 1, or an empty string when none is
     * selected.
     */
    public String getDanString(List<GiftList> gift) {
        for (int i = 0; i < gift.size(); i++) {
            if (gift.get(i).select == 1) {
                return "已选择：" + gift.get(i).name;
            }
        }
        return "";
    }

    public String getDuoString(List<GiftList> gift) {
        String msg = "";
        for (int i = 0; i < gift.size(); i++) {
            // Each name is followed by a separator, so gifts A and B build "A，B，" before
            // Tools.clearStringEnd is applied.
            msg = msg + gift.get(i).name + "，";
        }
        return "赠品：" + Tools.clearStringEnd(msg);
    }
}
