package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * Home activity images, one a row.
 */
public class HomeActListView extends HomeImgRows {

    public HomeActListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HomeBanner> list) {
        showRows(list, 1, 120);
    }
}
