package com.bradenia.mrt.main.page_home.goods_list.bean;

import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;

/**
 * Answer of /api/promotion/ad/index for a goods-list column: the column's poster.
 */
public class GoodsTopBean {
    public HomeBanner specialPoster;
}
