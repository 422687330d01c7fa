package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bradenia.mrt.main.page_home.home.bean.NewHomeItem;
import com.bradenia.mrt.tools.ListUtils;

/**
 * The home image blocks no other view takes: middleA, middleB and middleC, one row each.
 */
public class HomeTopImgView extends LinearLayout {

    public HomeTopImgView(Context context) {
        this(context, null);
    }

    public HomeTopImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(NewHomeItem data) {
        removeAllViews();
        if (!ListUtils.isEmpty(data.middleA)) HomeImgRows.addRows(this, data.middleA, data.middleA.size(), 100);
        if (!ListUtils.isEmpty(data.middleB)) HomeImgRows.addRows(this, data.middleB, data.middleB.size(), 100);
        if (!ListUtils.isEmpty(data.middleC)) HomeImgRows.addRows(this, data.middleC, data.middleC.size(), 100);
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }
}
