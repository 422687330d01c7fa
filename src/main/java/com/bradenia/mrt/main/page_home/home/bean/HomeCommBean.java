/*
 * Wraps a list of HomeCommList entries, which themselves carry no fields.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class HomeCommBean {

    public List<HomeCommList> list;
}
