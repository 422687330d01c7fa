/*
 * Holds one coupon record as public fields: counts, prices, type codes and string dates, with no
 * logic. Every field is a reference type, so any of them stays null when unset.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class AppCoupon {

    public Integer category;
    public String description;
    public String denomination;
    public Integer id;
    public Integer limitedQuantity;
    public String name;
    public Integer receive;
    public String receiveEndDate;
    public String receiveStartDate;
    public List<?> restrictDistrict;
    public Integer sellingPrice;
    public String title;
    public Integer totalQuantity;
    public Integer type;
    public String useCondition;
    public String useEndDate;
    public String useStartDate;
    public Integer receiveStatus;
}
