package com.bradenia.mrt.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The order list screen, opened with the tab index in the extra "tab".
 */
public class OrderMangerActivity extends BaseXActivity {

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, OrderMangerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("订单管理");
    }
}
