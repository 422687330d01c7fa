/*
 * Turns a banner list into full-width images stacked above the sort bar, skipping entries without
 * an image. The view hides itself whenever no image was added.
 */
package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXViewGroup;
import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

/**
 * The goods list's banner images with the sort bar under them. The whole view stays hidden while
 * it has no image to show (isError).
 */
public class GoodsBannerView extends BaseXViewGroup {

    private LinearLayout goods_banner_imgs;

    public GoodsBannerView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_banner;
    }

    @Override
    public void iniView() {
        super.iniView();
        goods_banner_imgs = findViewById(R.id.goods_banner_imgs);
        // Starts hidden and becomes visible only when setAdvDatas adds at least one image.
        setVisibility(GONE);
    }

    public void setAdvDatas(List<HomeBanner> banners) {
        // Old images are cleared first, so each call replaces the images rather than adding to
        // them. A null list leaves the view hidden.
        goods_banner_imgs.removeAllViews();
        if (banners != null) {
            for (HomeBanner banner : banners) {
                if (banner == null || TextUtils.isEmpty(banner.img)) {
                    continue;
                }
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Each image gets the full width and the fixed goods_banner_height, and FIT_XY
                // stretches the picture into that box.
                goods_banner_imgs.addView(imageView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.goods_banner_height)));
                ImgDown.load(imageView, banner.img);
            }
        }
        setVisibility(isError() ? GONE : VISIBLE);
    }

    /** True while there is no image to show. */
    public boolean isError() {
        return goods_banner_imgs.getChildCount() == 0;
    }
}
