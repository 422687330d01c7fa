package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.tools.ListUtils;

import java.util.List;

/**
 * Home images, two a row.
 */
public class HomePromTwoView extends LinearLayout {

    public HomePromTwoView(Context context) {
        this(context, null);
    }

    public HomePromTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<HomeBanner> list) {
        removeAllViews();
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        HomeImgRows.addRows(this, list, 2, 100);
    }
}
