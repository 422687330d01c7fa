/*
 * Gathers a promotion page's alert text, banners, coupons, entries and PromTitleBean headers; each
 * list may be null.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.common.HomeItem;

import java.util.List;

public class PromItem {

    public String alert;
    public List<HomeBanner> promotionalBanner;
    public List<HomeItem> promotionalCoupon;
    public List<HomeBanner> promotionalEntry;
    public List<PromTitleBean> promotionalInfo;
}
