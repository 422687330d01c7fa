/*
 * Holds one entry's icon, id, level and name, all kept as strings.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class MoreTopBean {

    public String icon;
    public String id;
    public String level;
    public String name;
}
