package com.bradenia.mrt.bean.common;

/**
 * The user's delivery address as the server's deliveryAddress answer gives it.
 */
public class PlaceAddress {

    public String consignee;
    public String mobile;
    public String district;
    public String address;

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
