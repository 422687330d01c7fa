package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * Home index_under_item images, in one row.
 */
public class HomeWdowView extends HomeImgRows {

    public HomeWdowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HomeBanner> list) {
        showRows(list, 0, 90);
    }
}
