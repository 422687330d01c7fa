/*
 * Holds a cart goods line's id, basket type and group purchase sale id, read through getters only,
 * since the class has no setters.
 */
package com.bradenia.mrt.main.page_cart.bean;

/**
 * One goods line of the cart.
 */
public class CartGoods {

    private int id;
    private int basketType;
    private int group_purchase_sale_id;

    public int getId() {
        return id;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }
}
