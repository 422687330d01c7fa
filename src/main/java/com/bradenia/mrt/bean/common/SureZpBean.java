package com.bradenia.mrt.bean.common;

/**
 * A gift card on the order confirmation page.
 */
public class SureZpBean {
    public String img;
    public String goods_name;
    public String specification;
    public String price;
    public int number;

    public String getImg() {
        return img;
    }
}
