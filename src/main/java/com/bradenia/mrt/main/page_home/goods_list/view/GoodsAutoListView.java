package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GoodsListView that loads the next page by itself when the user scrolls to the end.
 */
public class GoodsAutoListView extends GoodsListView {

    public GoodsAutoListView(Context context) {
        super(context);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsAutoListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected boolean isAutoLoadMore() {
        return true;
    }
}
