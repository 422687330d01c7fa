package com.bradenia.mrt.main.page_min.demand;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradenia.mrt.R;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

/**
 * Image grid cells: the add tile, or a picked image with its clear button.
 */
public class XImgsAdapter extends BaseQuickAdapter<XImgsBean, BaseViewHolder> {
    public XImgsAdapter(@Nullable List<XImgsBean> data) {
        super(R.layout.re_prop_img, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, XImgsBean item) {
        holder.setGone(R.id.re_prop_add, item.type);
        holder.setGone(R.id.re_prop_img_lyout, !item.type);
        if (!item.type) {
            ImgDown.load(holder.getView(R.id.re_prop_pic), item.imgPath);
        }
        holder.addOnClickListener(R.id.re_prop_add);
        holder.addOnClickListener(R.id.re_prop_img_lyout);
        holder.addOnClickListener(R.id.re_prop_clear);
    }
}
