package com.bradenia.mrt.main.page_home.goods_list.screen.imp;

import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;

/**
 * The screen hosting the filter drawer (ScreenFragment). The drawer edits getWords() in place.
 */
public interface IScreenUI {

    /** The filter the drawer edits. */
    GoodsWords getWords();

    /**
     * Opens or closes the company panel. isOnce: keep the list the panel already holds instead of
     * asking the server again.
     */
    void changeCompany(boolean isShow, boolean isOnce);

    /**
     * Opens the category panel with cateBean's sub-categories, or closes it. isOnce: keep what the
     * panel already shows when it is the same category.
     */
    void changeCate(boolean isShow, NewCateBean cateBean, boolean isOnce);

    /** Shows the current choices again and drops what the panels loaded for the old filter. */
    void update();

    /** Puts the filter back to the values the list was opened with. */
    void onReset();

    /** Applies the filter: closes the drawer. */
    void onEnsure();
}
