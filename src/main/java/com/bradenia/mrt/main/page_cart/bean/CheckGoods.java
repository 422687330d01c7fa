package com.bradenia.mrt.main.page_cart.bean;

/**
 * A cart line with its checked state, sent to updateSelect.
 */
public class CheckGoods {
}
