/*
 * Holds one goods or ad record in a class with package-only visibility, so only classes in this
 * package can name it. Prices, percentages and dates mix String and Integer types, and every field
 * is a reference type left null until set, so callers must null-check before unboxing any Integer
 * field.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

class NewHomeBut {

    public Integer adId;
    public String backgroundColor;
    public Integer cartBasketType;
    public Integer chineseHerb;
    public String couponPrice;
    public String couponDiscountPercent;
    public String createTime;
    public String desc;
    public String expirationDate;
    public Integer franchisePrice;
    public String giftDesc;
    public Integer giftPrice;
    public Integer id;
    public String img;
    public Integer initializeMinimum;
    public Integer isSpecialSale;
    public String name;
    public Integer newTab;
    public String manufacturerName;
    public String marketPrice;
    public Integer maximum;
    public Integer minimum;
    public Integer packages;
    public String params;
    public Integer piece;
    public String preferentialAmount;
    public String preferentialPercent;
    public Integer promotionPrice;
    public Integer quantity;
    public Integer restriction;
    public String specification;
    public Integer startTime;
    public Integer statistics;
    public Integer status;
    public Integer targetType;
    public Integer topicId;
    public String url;

    /**
     * The selling and retail prices are kept as text, unlike the Integer promotionPrice,
     * franchisePrice and giftPrice above.
     */
    public String initializeSellingPrice;
    public String sellingPrice;
    public String retailPrice;
    public List<?> goodsLabel;

}
