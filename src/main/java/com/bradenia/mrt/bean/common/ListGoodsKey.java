package com.bradenia.mrt.bean.common;

import java.util.List;

/**
 * Answer of /api/goods/search/onCondition: one page of goods ids with the paging.
 */
public class ListGoodsKey {
    public int pageNumber;
    public int totalPage;
    public List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public static class Item {
        public int goodsId;

        public int getGoodsId() {
            return goodsId;
        }
    }
}
