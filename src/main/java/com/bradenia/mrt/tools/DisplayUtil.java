/*
 * Screen height in pixels, from the context's display metrics.
 */
package com.bradenia.mrt.tools;

import android.content.Context;

public class DisplayUtil {

    public static int getWindowsHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
