/*
 * Holds a vertical column of images inside a scroll view. setUrl replaces them from a JSON array,
 * and setVis shows or hides the view and remembers the choice.
 */
package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;

/**
 * Shown in place of the normal home while the server's otherIndex content is set: that content is
 * a JSON array of image urls, shown one under another.
 */
public class Home119View extends ScrollView {

    private final LinearLayout imgs;
    /**
     * The last value given to setVis, returned by getVis.
     */
    private boolean vis;

    public Home119View(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgs = new LinearLayout(context);
        imgs.setOrientation(LinearLayout.VERTICAL);
        addView(imgs);
    }

    public void setVis(boolean vis) {
        this.vis = vis;
        setVisibility(vis ? VISIBLE : GONE);
    }

    public boolean getVis() {
        return vis;
    }

    /**
     * content must be a JSON array. Each element is read as a string and loaded as one image, in
     * order, below the one before.
     */
    public void setUrl(String content, Fragment fragment) {
        imgs.removeAllViews();
        JSONArray array = JSON.parseArray(content);
        for (int i = 0; i < array.size(); i++) {
            ImageView img = new ImageView(getContext());
            img.setAdjustViewBounds(true);
            // Each slot is at least 200dp tall on a light grey ground, so it takes up space before
            // its picture arrives.
            img.setMinimumHeight((int) (200 * getResources().getDisplayMetrics().density));
            img.setBackgroundColor(0xFFEEEEEE);
            // Glide.with(fragment) ties each load to that fragment's lifecycle.
            Glide.with(fragment).load(array.getString(i)).into(img);
            imgs.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
