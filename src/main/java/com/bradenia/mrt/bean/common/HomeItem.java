package com.bradenia.mrt.bean.common;

/**
 * An ad or coupon entry of the home page: its image.
 */
public class HomeItem {

    public String img;
}
