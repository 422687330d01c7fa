package com.bradenia.mrt.base.xxbase.http.bean;

import java.util.List;

/**
 * A page of items.
 */
public class XPageList<T> {
    public List<T> list;
}
