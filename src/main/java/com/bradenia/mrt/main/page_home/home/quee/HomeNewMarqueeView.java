/*
 * Rebuilds one single-line text per notice on each setData, and hides itself for an empty or null
 * list.
 */
package com.bradenia.mrt.main.page_home.home.quee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bradenia.mrt.tools.ListUtils;

import java.util.List;

/**
 * The notices line: shows each notice's text in turn.
 */
public class HomeNewMarqueeView extends ViewFlipper {

    public HomeNewMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<MarqueeList> list) {
        // Flipping is stopped and old texts are removed first, so repeated calls don't stack
        // views.
        stopFlipping();
        removeAllViews();
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        for (MarqueeList item : list) {
            TextView text = new TextView(getContext());
            text.setText(item.content);
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            addView(text);
        }
        // A single notice stays still. With two or more, the view flips every 3000 ms.
        if (list.size() > 1) {
            setFlipInterval(3000);
            startFlipping();
        }
    }
}
