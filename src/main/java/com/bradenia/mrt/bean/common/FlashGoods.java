package com.bradenia.mrt.bean.common;

/**
 * One flash-sale goods whose stock is asked for.
 */
public class FlashGoods {

    public long goods_id;
    public int flash_sale_info_id;
}
