// Stand-in for com.enjoy.xbase (XBase library): a FrameLayout around a page's content that shows
// a loading state, a fail state (a tap on it calls ILoadRefresh.onRefresh) or the content itself.
// The states' views come from the DefaultLoadView given to setLoad (the app's look).
package com.enjoy.xbase.xui.load;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.enjoy.xbase.ui.load.DefaultLoadView;
import com.enjoy.xbase.xui.listener.ILoadRefresh;

public class LoadView extends FrameLayout {
    private DefaultLoadView load;
    private ILoadRefresh loadRefresh;
    private View stateView;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoad(DefaultLoadView load) {
        this.load = load;
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }

    public void showLoading() {
        View view = load.getLoadingView(getContext());
        // Swallows taps so the content underneath cannot be used while loading.
        view.setClickable(true);
        showState(view);
    }

    public void showFail() {
        View view = load.getFailView(getContext());
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadRefresh != null) {
                    loadRefresh.onRefresh();
                }
            }
        });
        showState(view);
    }

    public void showData() {
        if (stateView != null) {
            removeView(stateView);
            stateView = null;
        }
    }

    private void showState(View view) {
        showData();
        stateView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
