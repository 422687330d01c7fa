package com.bradenia.mrt.bean.common;

import java.util.List;

/**
 * The gifts sent with the order for one offer.
 */
public class GiftPost {
    public int full_combination_id;
    public List<Integer> gift_id;
}
