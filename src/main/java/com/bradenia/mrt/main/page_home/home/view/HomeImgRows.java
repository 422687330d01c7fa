package com.bradenia.mrt.main.page_home.home.view;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.tools.ImgDown;

import java.util.List;

/**
 * Lays banner images out in rows of perRow images each, under the given vertical parent.
 */
class HomeImgRows {

    static void addRows(LinearLayout parent, List<HomeBanner> list, int perRow, int heightDp) {
        if (list == null) return;
        int height = (int) (heightDp * parent.getResources().getDisplayMetrics().density);
        int margin = height / 20;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
            ImageView img = new ImageView(parent.getContext());
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setBackgroundColor(0xFFEEEEEE);
            ImgDown.load(img, list.get(i).img);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(img, lp);
        }
        // the last row keeps the width of a full one
        for (int i = list.size() % perRow; i > 0 && i < perRow; i++) {
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(0, 0, 1));
        }
    }
}
