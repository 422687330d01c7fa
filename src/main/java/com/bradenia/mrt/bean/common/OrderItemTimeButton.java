package com.bradenia.mrt.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * An order's proof data: the order it belongs to, the remark and the proof pictures.
 */
public class OrderItemTimeButton implements Serializable {
    public String order_id;
    public String mark;
    public List<String> pics;
}
