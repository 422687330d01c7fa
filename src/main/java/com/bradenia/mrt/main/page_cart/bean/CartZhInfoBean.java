package com.bradenia.mrt.main.page_cart.bean;

/**
 * A discount gift chosen for a cart combination.
 */
public class CartZhInfoBean {

    public int combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public int number;
    public double giftPrice;
}
