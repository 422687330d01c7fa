/*
 * Holds one flash-sale item, with prices kept as strings and counts kept as boxed Integers that
 * stay null when unset.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class SaleList {

    public String createTime;
    public String description;
    public String expirationDate;
    public String expirationTime;
    public Integer flashSaleInfoId;
    public Integer id;
    public Integer maximum;
    public String name;
    public String originalPrice;
    public Integer packages;
    public Integer piece;
    public String price;
    public Integer quantity;
    public String specification;
    public Integer total;
    public Integer uniqueId;
    public String updateTime;
    public String picture;
    public int status;
    public String manufacturerName;
    public String unit;
    /**
     * Starts false, so the price stays disabled unless the data sets it to true; isShowPrice below
     * is a separate int flag.
     */
    public boolean priceEnable=false;

    public int isShowPrice;
}
