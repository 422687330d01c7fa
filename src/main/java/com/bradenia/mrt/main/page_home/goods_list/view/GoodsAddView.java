/*
 * Styles a text view as a rounded pill whose text and fill switch between an add state and a
 * sold-out state. The constructor sets the text size, colour and dp-based padding, then starts in
 * the add state.
 */
package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradenia.mrt.R;

/**
 * The cart button of a goods row: 加购 on red while the goods can be bought, 售罄 on grey when
 * sold out (setCartImg(false)).
 */
public class GoodsAddView extends AppCompatTextView {

    public GoodsAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setTextSize(12);
        setTextColor(getContext().getColor(R.color.tools_white));
        setPadding((int) (10 * density), (int) (3 * density), (int) (10 * density), (int) (3 * density));
        setCartImg(true);
    }

    /**
     * Builds a new rounded background on each call, with a 12dp radius (36px at density 3), then
     * sets the text that matches the state.
     */
    public void setCartImg(boolean isCanAdd) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(getContext().getColor(isCanAdd ? R.color.tools_add_on : R.color.tools_add_off));
        bg.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(bg);
        setText(isCanAdd ? R.string.tools_add_on : R.string.tools_add_off);
    }
}
