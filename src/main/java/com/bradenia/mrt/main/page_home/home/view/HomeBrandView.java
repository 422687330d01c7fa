package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.main.page_home.home.bean.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * The home brands: logo and name each, four a row.
 */
public class HomeBrandView extends HomeShortcutView {

    public HomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<Brand> list) {
        List<String[]> cells = new ArrayList<>();
        if (list != null) {
            for (Brand brand : list) {
                cells.add(new String[]{brand.img, brand.name});
            }
        }
        showCells(cells, 4, 50);
    }
}
