package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.tools.ListUtils;

import java.util.List;

/**
 * Home index_under_item images, in one row.
 */
public class HomeWdowView extends LinearLayout {

    public HomeWdowView(Context context) {
        this(context, null);
    }

    public HomeWdowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<HomeBanner> list) {
        removeAllViews();
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(list)) return;
        HomeImgRows.addRows(this, list, list.size(), 90);
    }
}
