package com.bradenia.mrt.main.page_min.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The message centre screen: the system messages.
 */
public class MsgActivity extends BaseXActivity {
    private MsgListView msg_list;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText(getString(R.string.tools_msg));
    }

    @Override
    protected void initView() {
        super.initView();
        msg_list = findViewById(R.id.msg_list);
    }

    @Override
    protected void initData() {
        super.initData();
        msg_list.refreshLoading();
    }
}
