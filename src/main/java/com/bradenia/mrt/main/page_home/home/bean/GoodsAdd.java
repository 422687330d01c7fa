/*
 * Holds one goods entry; price is a double while selling_price is text, and priceEnable defaults
 * to false.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class GoodsAdd{

    public int goods_id;
    public int id;
    public String name;
    public double price;
    public String selling_price;
    public String specification;
    public String thumbnail;
    public String manufacturer_name;
    public boolean priceEnable;
}
