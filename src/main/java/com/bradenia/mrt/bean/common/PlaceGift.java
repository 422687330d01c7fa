package com.bradenia.mrt.bean.common;

import java.util.List;

/**
 * A gift offer on the order confirmation page. discount_type 0 gives every gift, any other value
 * lets the buyer choose one.
 */
public class PlaceGift {
    public int id;
    public String name;
    public String describe;
    public int discount_type;
    public List<GiftList> gift;
}
