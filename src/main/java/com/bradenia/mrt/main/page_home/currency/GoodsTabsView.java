package com.bradenia.mrt.main.page_home.currency;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenia.mrt.R;

/**
 * The goods' label tags in a row: a small tag for each label code it knows ("17" 赠品, "4" 满赠).
 * Without such a code the row is gone.
 */
public class GoodsTabsView extends LinearLayout {

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * label: the label codes, e.g. "17,4" (any non-digits separate them, so ["17","4"] reads the
     * same).
     */
    public void setTabs(String label) {
        removeAllViews();
        for (String code : label.split("[^0-9]+")) {
            if ("17".equals(code)) {
                addTab(R.string.tools_tag_gift, R.color.tools_tag_gift);
            } else if ("4".equals(code)) {
                addTab(R.string.tools_tag_full, R.color.tools_tag_full);
            }
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }

    private void addTab(int text, int color) {
        float density = getResources().getDisplayMetrics().density;
        TextView tab = new TextView(getContext());
        tab.setText(text);
        tab.setTextSize(10);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(getContext().getColor(R.color.tools_white));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getContext().getColor(color));
        bg.setCornerRadius(2 * density);
        tab.setBackground(bg);
        tab.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int) (4 * density);
        addView(tab, params);
    }
}
