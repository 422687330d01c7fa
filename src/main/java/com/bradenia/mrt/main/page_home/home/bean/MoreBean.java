/*
 * Holds category and goods lists; both start as empty ArrayLists, so they are non-null unless
 * overwritten.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.CateBean;
import com.bradenia.mrt.bean.goods.Goods;

import java.util.ArrayList;
import java.util.List;

public class MoreBean {

    public List<CateBean> category=new ArrayList<>();
    public List<Goods> list=new ArrayList<>();

}
