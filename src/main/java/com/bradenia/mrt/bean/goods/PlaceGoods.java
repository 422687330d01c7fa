/*
 * Holds one goods row of the order being confirmed, read through getters. The row carries its
 * price, the counts, a report link and a nested list of the gifts that come with it.
 */
package com.bradenia.mrt.bean.goods;

import java.util.List;

/**
 * A goods row of the order being confirmed.
 */
public class PlaceGoods {
    public int id;
    public String name;
    public String thumbnail;
    public String manufacturerName;
    public String specification;
    public String expirationDate;
    /**
     * price is a double, unlike the text prices of Goods, so it can be summed directly.
     */
    public double price;
    /**
     * cartNumber and quantity are separate ints with separate getters and must not be swapped when
     * a row is shown.
     */
    public int cartNumber;
    public int quantity;
    public String reportUrl;
    /**
     * The gifts list may be absent in an answer, so readers of getGiftGoodsViews should allow for
     * null.
     */
    public List<GiftGoods> giftGoodsViews;
    /**
     * An int kept apart from the after_coupon_price amount just below.
     */
    public int show_after_coupon_price;
    public double after_coupon_price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public double getPrice() {
        return price;
    }

    public int getCartNumber() {
        return cartNumber;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public List<GiftGoods> getGiftGoodsViews() {
        return giftGoodsViews;
    }

    public int getShow_after_coupon_price() {
        return show_after_coupon_price;
    }

    public double getAfter_coupon_price() {
        return after_coupon_price;
    }

    /**
     * A gift that comes with the goods.
     */
    public static class GiftGoods {
        /**
         * A gift's name, its giveaway count as an int and its gift price as a double.
         */
        public String name;
        public int giveawayQuantity;
        public double giftPrice;

        public String getName() {
            return name;
        }

        public int getGiveawayQuantity() {
            return giveawayQuantity;
        }

        public double getGiftPrice() {
            return giftPrice;
        }
    }
}
