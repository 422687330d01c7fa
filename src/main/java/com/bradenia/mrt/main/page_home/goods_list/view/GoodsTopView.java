/*
 * Keeps one selected tab and a sort direction for each tab, and redraws all five labels after
 * every tap. The tap is reported only when the context implements OnViewChangeListener; otherwise
 * it changes only the bar.
 */
package com.bradenia.mrt.main.page_home.goods_list.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXViewGroup;
import com.bradenia.mrt.tools.OnAppListener;

/**
 * The sort bar: 综合, 交易量, 价格, 新品, 筛选. A tap calls the hosting activity's
 * onCallback(101, index, direction). Tapping 综合, 交易量 or 价格 while it is selected flips its
 * direction between 1 and 2; 筛选 selects nothing.
 */
public class GoodsTopView extends BaseXViewGroup {

    private static final String[] NAMES = {"综合", "交易量", "价格", "新品", "筛选"};
    private static final int[] IDS = {R.id.goods_top_zh, R.id.goods_top_jyl, R.id.goods_top_jg, R.id.goods_top_xp, R.id.goods_top_sx};

    private TextView[] tabs;
    /**
     * Direction per tab, 1 or 2. All start at 1 and only the first three are ever flipped, so 新品
     * and 筛选 always report 1.
     */
    private int[] directions;
    /**
     * Defaults to 0, so 综合 starts selected with ↓.
     */
    private int selected;

    public GoodsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_top;
    }

    @Override
    public void iniView() {
        super.iniView();
        tabs = new TextView[IDS.length];
        directions = new int[]{1, 1, 1, 1, 1};
        for (int i = 0; i < IDS.length; i++) {
            final int index = i;
            tabs[i] = findViewById(IDS[i]);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTab(index);
                }
            });
        }
        showTabs();
    }

    private void onTab(int index) {
        // Example: with 综合 selected, tapping 价格 selects it and sends (101, 2, 1). Tapping 价格 again
        // flips it to 2, shows ↑ and sends (101, 2, 2). Tapping 筛选 then keeps 价格 selected and
        // sends (101, 4, 1).
        if (index < 3 && index == selected) {
            directions[index] = directions[index] == 1 ? 2 : 1;
        }
        if (index < 4) {
            selected = index;
        }
        showTabs();
        if (getContext() instanceof OnAppListener.OnViewChangeListener) {
            ((OnAppListener.OnViewChangeListener) getContext()).onCallback(101, index, directions[index]);
        }
    }

    private void showTabs() {
        for (int i = 0; i < tabs.length; i++) {
            // The arrow goes only on the selected one of the first three tabs: ↓ for direction 1,
            // ↑ for 2.
            String arrow = i < 3 && i == selected ? (directions[i] == 2 ? "↑" : "↓") : "";
            tabs[i].setText(NAMES[i] + arrow);
            tabs[i].setTextColor(getContext().getColor(i == selected ? R.color.goods_top_text_on : R.color.goods_top_text));
        }
    }
}
