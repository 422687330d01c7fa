package com.bradenia.mrt.bean.goods;

/**
 * What NumTools needs to step a purchase quantity.
 */
public interface IGood {

    double getMaxNum();

    double getMinNum();

    double getMiddleNum();

    double getStockNum();
}
