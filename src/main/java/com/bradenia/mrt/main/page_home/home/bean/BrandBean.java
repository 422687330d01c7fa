/*
 * Wraps a list of Brand records in one holder object.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class BrandBean {

    public List<Brand> list;
}
