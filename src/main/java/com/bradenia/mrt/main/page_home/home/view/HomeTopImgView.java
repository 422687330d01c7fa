package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.main.page_home.home.bean.NewHomeItem;

/**
 * The home image blocks no other view takes: middleA, middleB and middleC, one row each.
 */
public class HomeTopImgView extends HomeImgRows {

    public HomeTopImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(NewHomeItem data) {
        showRows(data.middleA, 0, 100);
        addRows(data.middleB, 0, 100);
        addRows(data.middleC, 0, 100);
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }
}
