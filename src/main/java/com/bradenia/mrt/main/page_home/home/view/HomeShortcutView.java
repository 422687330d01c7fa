package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenia.mrt.main.page_home.home.bean.HomeEntry;
import com.bradenia.mrt.tools.ImgDown;

import java.util.ArrayList;
import java.util.List;

/**
 * The home shortcut entries: icon and name each, columns entries a row.
 */
public class HomeShortcutView extends LinearLayout {

    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(List<HomeEntry> list, int columns) {
        List<String[]> cells = new ArrayList<>();
        for (HomeEntry entry : list) {
            cells.add(new String[]{entry.img, entry.name});
        }
        showCells(cells, columns, 40);
    }

    /** Shows each cell's image (cell[0]) over its name (cell[1]), columns a row; hidden when there are none. */
    void showCells(List<String[]> cells, int columns, int iconDp) {
        removeAllViews();
        setVisibility(cells.isEmpty() ? GONE : VISIBLE);
        int icon = (int) (iconDp * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < cells.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, icon / 5, 0, icon / 5);
            ImageView img = new ImageView(getContext());
            img.setBackgroundColor(0xFFEEEEEE);
            ImgDown.load(img, cells.get(i)[0]);
            cell.addView(img, new LayoutParams(icon, icon));
            TextView name = new TextView(getContext());
            name.setText(cells.get(i)[1]);
            name.setSingleLine(true);
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // the last row keeps the width of a full one
        for (int i = cells.size() % columns; i > 0 && i < columns; i++) {
            row.addView(new LinearLayout(getContext()), new LayoutParams(0, 0, 1));
        }
    }
}
