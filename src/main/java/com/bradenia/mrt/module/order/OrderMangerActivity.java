package com.bradenia.mrt.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The order list screen, opened on the tab index it is handed.
 */
public class OrderMangerActivity extends BaseXActivity {

    private int tab;

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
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
        tab = getIntent().getIntExtra("tab", 0);
        isTopVisible(true);
        setTitleText("订单管理");
    }
}
