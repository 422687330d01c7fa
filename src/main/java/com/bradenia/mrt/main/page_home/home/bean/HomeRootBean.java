/*
 * Holds a message, a title and a list of GoodsAdd entries.
 */
package com.bradenia.mrt.main.page_home.home.bean;

import java.util.List;

public class HomeRootBean {

    public String msg;
    public String title;
    public List<GoodsAdd> goodsAdds;
}
