/*
 * Holds one titled selection with target type, url and a list of SelectionItem entries.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class SelectionBean {

    public String name;
    public int targetType;
    public String url;
    public List<SelectionItem> data;
}
