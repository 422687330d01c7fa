package com.bradenia.mrt.module.hunt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_home.goods_list.GoodsListActivity;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;

/**
 * Goods search: a keyword box and a search button. Started for a result, it hands the keyword
 * back (resultCode 56, keyWords, searchType); otherwise it opens the goods list for the keyword.
 */
public class HuntActivity extends BaseXActivity {

    public static final int RESULT_HUNT = 56;

    private boolean isResult;
    private EditText hunt_edit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HuntActivity.class));
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HuntActivity.class);
        intent.putExtra("isResult", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunt;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("搜索");
        isResult = getIntent().getBooleanExtra("isResult", false);
    }

    @Override
    protected void initView() {
        super.initView();
        hunt_edit = findViewById(R.id.hunt_edit);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.hunt_btn).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hunt(hunt_edit.getText().toString().trim());
            }
        });
    }

    private void hunt(String keyWords) {
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        if (isResult) {
            Intent data = new Intent();
            data.putExtra("keyWords", keyWords);
            data.putExtra("searchType", 0);
            setResult(RESULT_HUNT, data);
            finish();
            return;
        }
        GoodsWords words = new GoodsWords();
        words.searchType = 0;
        words.keyWords = keyWords;
        GoodsListActivity.start(this, keyWords, words);
    }
}
