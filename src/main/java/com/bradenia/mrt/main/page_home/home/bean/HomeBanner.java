/*
 * Holds one home-page banner or ad slot: image, link, parameters and display hints, plus an
 * optional list of Goods. The boxed Integer fields stay null when absent, so unboxing them needs a
 * null check.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import com.bradenia.mrt.bean.goods.Goods;

import java.util.List;

public class HomeBanner {
    public String img;
    public boolean isCheck;
    public String url;
    public String params;
    public String background_color;//背景颜色
    public String name;
    public String desc;//描述
    public List<Goods> list;
    public Integer adId;
    public Integer goods_id;
    public Integer target_type;//目标类型
    public Integer new_tab;//是否在新窗口打开
}
