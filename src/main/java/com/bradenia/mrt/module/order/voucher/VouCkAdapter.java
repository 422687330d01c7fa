/*
 * Grid adapter that shows read-only proof pictures, one URL per cell, loading each into the item
 * layout's image view through ImgDown.
 */
package com.bradenia.mrt.module.order.voucher;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

public class VouCkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VouCkAdapter(@Nullable List<String> data) {
        super(R.layout.re_vou_mg, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String url) {
        ImageView img = holder.getView(R.id.re_vou_img);
        // Runs each time a cell is bound, so a recycled image view is reloaded with this item's
        // URL.
        ImgDown.load(img, url);
    }
}
