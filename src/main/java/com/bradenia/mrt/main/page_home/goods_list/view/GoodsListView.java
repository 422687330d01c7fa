package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_cate.new_cate.NCateRightListView;
import com.bradenia.mrt.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The goods list's paged goods for one GoodsWords. It loads as NCateRightListView does (the
 * onCondition search for the ids and paging, then goodsInfo/list) with the same goods rows; more
 * pages come when the user pulls up. A refresh layout handed in by the screen (setRefresh) is
 * finished whenever a load ends.
 */
public class GoodsListView extends NCateRightListView {

    private SmartRefreshLayout outRefresh;

    public GoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isAutoLoadMore() {
        return false;
    }

    @Override
    public NCateRightAdapter getAdapter() {
        return (NCateRightAdapter) super.getAdapter();
    }

    /**
     * Loads the list for words from the first page. The words are marked as loaded
     * (saveOldString), so a later unchanged filter can skip a reload.
     */
    @Override
    public void setData(GoodsWords words) {
        if (words != null) {
            words.saveOldString();
        }
        super.setData(words);
    }

    /** Loads the first page again. */
    public void refresh() {
        refreshLoading();
    }

    /**
     * The screen's own refresh layout around the banner and this list, finished when a load ends.
     * The layout holding the banner is not needed here.
     */
    public void setRefresh(SmartRefreshLayout refresh, LinearLayout lyout) {
        this.outRefresh = refresh;
    }

    /** This list's own refresh layout. */
    public SmartRefreshLayout getRefresh() {
        return refreshLayout;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (outRefresh != null) {
            outRefresh.finishRefresh();
        }
    }
}
