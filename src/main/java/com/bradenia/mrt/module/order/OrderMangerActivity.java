/*
 * Screen titled with a fixed order-management text that hosts one OrderListView. After the views
 * are found, it passes the "tab" extra from its intent to the list, which starts loading.
 */
package com.bradenia.mrt.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The order list screen, opened with the tab index in the extra "tab": that tab's orders.
 */
public class OrderMangerActivity extends BaseXActivity {
    private OrderListView order_list;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        // The key must match the one initData reads back.
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manger;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("订单管理");
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be found before initData uses it.
        order_list = findViewById(R.id.order_list);
    }

    @Override
    protected void initData() {
        super.initData();
        // Without the extra, tab 0 is shown.
        order_list.setTab(getIntent().getIntExtra("tab", 0));
    }
}
