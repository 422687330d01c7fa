package com.bradenia.mrt.main.page_min.qual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * Shows the user's licence it is handed.
 */
public class QualActivity extends BaseXActivity {

    public static void start(Context context, String licence) {
        Intent intent = new Intent(context, QualActivity.class);
        intent.putExtra("licence", licence);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qual;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("个人资质");
    }

    @Override
    protected void initView() {
        super.initView();
        TextView tv_licence = findViewById(R.id.tv_licence);
        tv_licence.setText(getIntent().getStringExtra("licence"));
    }
}
