package com.bradenia.mrt.bean.common;

/**
 * An ad or coupon entry of the home page: its image, and where a tap leads.
 */
public class HomeItem {

    public String img;
    public String name;
    public String url;
}
