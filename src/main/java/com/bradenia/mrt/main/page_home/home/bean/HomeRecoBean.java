/*
 * Holds one titled section with target type and url, its HomeBanner list and its HomeItem list.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.common.HomeItem;

import java.util.List;

public class HomeRecoBean  {

    public int targetType;
    public String title;
    public String url;
    public String name;
    public List<HomeBanner> banner;
    public List<HomeItem> list;
}
