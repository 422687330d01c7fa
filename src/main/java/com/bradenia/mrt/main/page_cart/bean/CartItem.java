package com.bradenia.mrt.main.page_cart.bean;

/**
 * A cart combination; its gift pool is opened or closed by openStatus.
 */
public class CartItem {

    private int combinationId;
    private GiftPool giftPool;

    public int getCombinationId() {
        return combinationId;
    }

    public GiftPool getGiftPool() {
        return giftPool;
    }

    public static class GiftPool {
        public int openStatus;
    }
}
