package com.bradenia.mrt.main.page_home.home.quee;

/**
 * One notice of the home notices line.
 */
public class MarqueeList {
    public String content;
}
