/*
 * Holds one serializable entry with image, name, int target type and url.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.io.Serializable;

public class HomeEntry implements Serializable {

    public String img;
    public String name;
    public int targetType;
    public String url;
}
