/*
 * Holds one flash sale: times kept as strings, an int status, and its SaleList entries.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class IndexFlashSale {

    public String endTime;
    public String name;
    public String now;
    public String startTime;
    public String startTimeDisplay;
    public int status;
    public List<SaleList> list;
}
