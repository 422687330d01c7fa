/*
 * Holds paging counters with a list of T items for one page; ButNewfragment reads totalPage and
 * pageNumber from it.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class PageList<T> {
    public int totalRecords;
    public int totalPage;
    public int pageNumber;
    public int pageSize;
    public List<T> list;
}
