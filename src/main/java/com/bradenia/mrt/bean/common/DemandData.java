/*
 * Holds a goods request's fields as strings read through getters. Only expirationTime is public
 * and has no getter.
 */
package com.bradenia.mrt.bean.common;

/**
 * A goods request (求购) the user posts.
 */
public class DemandData {

    private String name;
    private String specification;
    private String manufacturer;
    private String leaveMessage;
    /**
     * Price and quantity are kept as text, not numbers, so any arithmetic on them needs parsing
     * first.
     */
    private String price;
    private String quantity;
    public String expirationTime;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
