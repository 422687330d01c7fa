/*
 * Binds each gift item on the submission page with its image, name, specification, price and
 * quantity.
 */
package com.bradenia.mrt.module.place.view;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.common.SureZpBean;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

/***
 *  Description：提交赠品图片
 */
public class SureZpAdapter extends BaseQuickAdapter<SureZpBean, BaseViewHolder> {
    public SureZpAdapter(@Nullable List<SureZpBean> data) {
        super(R.layout.re_sure_zp, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SureZpBean item) {
        ImageView zp_img = helper.getView(R.id.zp_img);
        ImgDown.loadGoods(zp_img, item.getImg());
        helper.setText(R.id.zp_name, item.goods_name);
        helper.setText(R.id.zp_gg, item.specification);
        // The price is shown as given, with no formatting here.
        helper.setText(R.id.zp_prcie, item.price);
        // The quantity is prefixed with x, so a number of 3 displays as x3.
        helper.setText(R.id.zp_num, "x" + item.number);
    }
}
