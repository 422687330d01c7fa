/*
 * Shows one tab's orders as a paged list, where each row gets order number, state, formatted
 * amount and creation time. setTab stores the tab and calls refreshLoading. The base class then
 * asks for pages through httpRequestData, which sends the stored tab with each request. Answers go
 * back to the base class through simpleRequestData, and failures go back through simpleFail.
 */
package com.bradenia.mrt.module.order;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseLitsViewGroup;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.main.page_home.home.bean.PageList;
import com.bradenia.mrt.module.order.bean.OrderBean;
import com.bradenia.mrt.tools.BankTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

/**
 * One tab's orders, a row each with order number, state, amount and time, paged with load-more.
 */
public class OrderListView extends BaseLitsViewGroup<OrderBean> {
    /**
     * Sent with every page request; it stays 0 until setTab is called.
     */
    private int tab;

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // Row layout item_order; the adapter starts with an empty list.
        return new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // Only the amount is formatted, through BankTools; the other fields are shown as
                // the server sent them.
                helper.setText(R.id.order_number, "订单号: " + item.orderNumber)
                        .setText(R.id.order_state, item.state)
                        .setText(R.id.order_amount, BankTools.showRmbMoney(item.amount))
                        .setText(R.id.order_time, item.createTime);
            }
        };
    }

    /** Loads the given tab's orders from the first page. */
    public void setTab(int tab) {
        // Stored before refreshLoading, so the request that follows already uses the new tab.
        this.tab = tab;
        refreshLoading();
    }

    @Override
    protected void httpRequestData(int page) {
        // buildOrderListApi asks for page + 1.
        CommonApi.buildOrderListApi(tab, page - 1).submit(new RequestBack<ResponseData<PageList<OrderBean>>>() {
            @Override
            public void onSuccess(ResponseData<PageList<OrderBean>> data) {
                simpleRequestData(data);
            }

            @Override
            public void onFailed(ERR err) {
                // Every failure shows the same network message, whatever the error.
                simpleFail("查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {
            }
        });
    }
}
