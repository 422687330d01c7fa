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

    public void setCombinationId(int combinationId) {
        this.combinationId = combinationId;
    }

    public GiftPool getGiftPool() {
        return giftPool;
    }

    public void setGiftPool(GiftPool giftPool) {
        this.giftPool = giftPool;
    }

    public static class GiftPool {
        public int openStatus;
    }
}
