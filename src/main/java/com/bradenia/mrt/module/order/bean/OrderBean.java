package com.bradenia.mrt.module.order.bean;

/**
 * One order of the order list.
 */
public class OrderBean {
    public String orderNumber;
    public String state;
    public double amount;
    public String createTime;
}
