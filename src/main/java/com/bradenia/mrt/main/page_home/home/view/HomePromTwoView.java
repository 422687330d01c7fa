package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;

import java.util.List;

/**
 * Home images, two a row.
 */
public class HomePromTwoView extends HomeImgRows {

    public HomePromTwoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<HomeBanner> list) {
        showRows(list, 2, 100);
    }
}
