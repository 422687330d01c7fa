/*
 * Request body for attaching proof to an order: the remark plus the uploaded picture URLs.
 */
package com.bradenia.mrt.module.order.voucher;

import java.util.List;

public class PostVoucherBean {
    public String order_id;
    public String mark;
    public List<String> pics;
}
