package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A home section that nothing fills in this version.
 */
public class HomeFCView extends LinearLayout {

    public HomeFCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
