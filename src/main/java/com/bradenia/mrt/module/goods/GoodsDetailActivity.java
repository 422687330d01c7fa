package com.bradenia.mrt.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The goods detail screen, opened for the goods id in the extra "id".
 */
public class GoodsDetailActivity extends BaseXActivity {

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText(getString(R.string.tools_goods_detail));
    }
}
