package com.bradenia.mrt.bean.common;

/**
 * One gift of an offer; select 1 marks the chosen one.
 */
public class GiftList {
    public String name;
    public int select;
    public String gift_id;
}
