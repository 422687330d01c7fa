/*
 * Gathers the home page's sections from one response: entry list, banner lists, brand holder,
 * flash sale, HomeNav, OtherPosition, HomeItem coupon and MarqueeList lists; any of them may be
 * null.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.common.HomeItem;
import com.bradenia.mrt.bean.common.HomeNav;
import com.bradenia.mrt.main.page_home.home.quee.MarqueeList;

import java.util.List;

public class NewHomeItem {

    public List<HomeEntry> app_entry;
    public List<HomeBanner> banner;
    public BrandBean brand;
    public IndexFlashSale index_flash_sale;
    public List<HomeNav> nav;
    public int app_entry_num;
    public List<HomeBanner> middleA;
    public List<HomeBanner> middleB;
    public List<HomeBanner> middleC;
    public List<HomeBanner> middle_diy;
    public List<OtherPosition> otherPosition;
    public List<HomeBanner> promotional;
    public List<HomeBanner> customize;
    public List<HomeBanner> index_under_item;
    public List<HomeItem> coupon;
    public List<MarqueeList> Broadcast;

    /**
     * Treats 0, the int default when the value is unset, as 4: app_entry_num 0 returns 4, while 6
     * returns 6.
     */
    public int getApp_entry_num() {
        if (app_entry_num == 0) {
            return 4;
        }
        return app_entry_num;
    }
}
