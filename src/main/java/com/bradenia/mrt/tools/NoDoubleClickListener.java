/*
 * Click listener that passes a click on only when 800 ms have gone by since the last click it
 * passed on.
 */
package com.bradenia.mrt.tools;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a click that comes within MIN_CLICK_DELAY_TIME of the last one taken.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Starting at -800 lets the first click through, even at elapsed time 0.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: clicks at 1000, 1500 and 1800 ms. The first passes, 1500 is dropped, and 1800
        // passes.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
