/*
 * Pairs a display name with a position code; it is serializable so it can travel in a Bundle, as
 * ButNewfragment does when it picks its data source.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.io.Serializable;

public class OtherPosition implements Serializable {

    public OtherPosition(String name, String position) {
        this.name = name;
        this.position = position;
    }

    public OtherPosition() {
    }

    public String name;
    public String position;
}
