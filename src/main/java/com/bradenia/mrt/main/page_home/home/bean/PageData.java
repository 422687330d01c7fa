/*
 * Holds paging counters together with one generic payload of type T.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class PageData<T> {

    public int totalRecords;
    public int totalPage;
    public int pageNumber;
    public int pageSize;
    public T data;


}
