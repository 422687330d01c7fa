/*
 * Groups three HomeBanner slots named left, right_up and right_down; each may be null.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class HomeImgPart {
    public HomeBanner left;
    public HomeBanner right_up;
    public HomeBanner right_down;
}
