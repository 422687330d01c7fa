package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.ListUtils;

import java.util.List;

/**
 * A vertical home section of banner images laid out in rows.
 */
abstract class HomeImgRows extends LinearLayout {

    HomeImgRows(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows only the list's images, perRow a row; the section is hidden when there are none. */
    void showRows(List<HomeBanner> list, int perRow, int heightDp) {
        removeAllViews();
        addRows(list, perRow, heightDp);
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }

    /** Adds the list's images in rows of perRow images each; perRow 0 puts them all in one row. */
    void addRows(List<HomeBanner> list, int perRow, int heightDp) {
        if (ListUtils.isEmpty(list)) return;
        if (perRow == 0) perRow = list.size();
        int height = (int) (heightDp * getResources().getDisplayMetrics().density);
        int margin = height / 20;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            ImageView img = new ImageView(getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setBackgroundColor(0xFFEEEEEE);
            ImgDown.load(img, list.get(i).img);
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(img, lp);
        }
        // the last row keeps the width of a full one
        for (int i = list.size() % perRow; i > 0 && i < perRow; i++) {
            row.addView(new ImageView(getContext()), new LayoutParams(0, 0, 1));
        }
    }
}
