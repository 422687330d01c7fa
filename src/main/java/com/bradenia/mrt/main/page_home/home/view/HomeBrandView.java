package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenia.mrt.main.page_home.home.bean.Brand;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.ListUtils;

import java.util.List;

/**
 * The home brands: logo and name each, four a row.
 */
public class HomeBrandView extends LinearLayout {

    public HomeBrandView(Context context) {
        this(context, null);
    }

    public HomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<Brand> list) {
        removeAllViews();
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(list)) return;
        int logo = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % 4 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView img = new ImageView(getContext());
            img.setBackgroundColor(0xFFEEEEEE);
            ImgDown.load(img, list.get(i).img);
            cell.addView(img, new LayoutParams(logo, logo));
            TextView name = new TextView(getContext());
            name.setText(list.get(i).name);
            name.setSingleLine(true);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = list.size() % 4; i > 0 && i < 4; i++) {
            row.addView(new LinearLayout(getContext()), new LayoutParams(0, 0, 1));
        }
    }
}
