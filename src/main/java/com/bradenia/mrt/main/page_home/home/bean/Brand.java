/*
 * Holds one brand's numeric id, image reference and name, with no logic.
 */
package com.bradenia.mrt.main.page_home.home.bean;

public class Brand {

    public Integer id;
    public String img;
    public String name;
}
