package com.bradenia.mrt.base.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bradenia.mrt.R;

/**
 * Loading dialog: a spinner with a short text. hide() closes it; the same instance can be shown
 * again.
 */
public class LoadingView extends Dialog {

    public LoadingView(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_loading_dialog);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void hide() {
        dismiss();
    }
}
