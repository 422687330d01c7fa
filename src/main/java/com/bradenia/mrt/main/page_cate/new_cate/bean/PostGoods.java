/*
 * Holds the goods ids to fetch, as strings, with a column type and a customized label.
 */
package com.bradenia.mrt.main.page_cate.new_cate.bean;

import java.util.List;

/**
 * Body of /api/goods/goodsInfo/list.
 */
public class PostGoods {
    public List<String> goodsIdList;
    public int columnType;
    public int customizedLabel;
}
