package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * GoodsListView that loads the next page by itself when the user scrolls to the end.
 */
public class GoodsAutoListView extends GoodsListView {

    public GoodsAutoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isAutoLoadMore() {
        return true;
    }
}
