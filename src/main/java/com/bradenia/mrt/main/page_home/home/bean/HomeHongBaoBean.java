/*
 * Holds an untyped list plus one image string, with no logic.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class HomeHongBaoBean {

    public List<Object> hongbao;
   public String img;

}
