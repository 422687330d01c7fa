/*
 * Holds one named item with a click flag and its HomeItem list.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.common.HomeItem;

import java.util.List;

public class SelectionItem {

    public String name;
    public boolean isClick;
    public List<HomeItem> list;
}
