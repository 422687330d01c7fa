// Stand-in for com.enjoy.xbase (XBase library): the look of a LoadView's states. LoadView asks it
// for the view to show while loading and the view to show on failure; an app gives its own look
// by extending this class and handing it to LoadView.setLoad (the app's base.load.YygLoad).
package com.enjoy.xbase.ui.load;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DefaultLoadView {

    /** The view shown while loading. */
    public View getLoadingView(Context context) {
        FrameLayout box = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        box.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }

    /** The view shown when loading failed; a tap on it reloads. */
    public View getFailView(Context context) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText("加载失败，点击重试");
        return text;
    }
}
