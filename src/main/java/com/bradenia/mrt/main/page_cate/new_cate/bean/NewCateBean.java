package com.bradenia.mrt.main.page_cate.new_cate.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A category from /api/goods/category/menu; children are its sub-categories.
 */
public class NewCateBean implements Serializable {
    public int id;
    public String name;
    public boolean isClick;
    public List<NewCateBean> children;
}
