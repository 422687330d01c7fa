package com.bradenia.mrt.base.load;

import android.content.Context;
import android.view.View;

import com.bradenia.mrt.R;
import com.enjoy.xbase.ui.load.DefaultLoadView;

/**
 * The app's look for LoadView: a spinner with 加载中... while loading, and a retry text on failure.
 */
public class YygLoad extends DefaultLoadView {

    @Override
    public View getLoadingView(Context context) {
        return View.inflate(context, R.layout.view_yyg_loading, null);
    }

    @Override
    public View getFailView(Context context) {
        return View.inflate(context, R.layout.view_yyg_fail, null);
    }
}
