package com.bradenia.mrt.main.page_min.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;

/**
 * The message centre screen.
 */
public class MsgActivity extends BaseXActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MsgActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_page;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText(getString(R.string.tools_msg));
    }
}
