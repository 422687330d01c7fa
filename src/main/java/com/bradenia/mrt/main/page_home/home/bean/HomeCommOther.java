/*
 * Groups five named HomeBanner slots into one object; any slot may be null.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class HomeCommOther {

    public HomeBanner chineseMedicine;
    public HomeBanner clinicSpecial;
    public HomeBanner familyHealth;
    public HomeBanner hotSeason;
    public HomeBanner newArrivals;

}
