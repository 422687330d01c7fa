package com.bradenia.mrt.main.page_cart.bean;

/**
 * A chosen cart line, sent to delete, settle or place the order.
 */
public class ChoiceGoods {
}
