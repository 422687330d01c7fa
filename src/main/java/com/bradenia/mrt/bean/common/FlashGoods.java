package com.bradenia.mrt.bean.common;

/**
 * One flash-sale goods whose stock is asked for.
 */
public class FlashGoods {
}
