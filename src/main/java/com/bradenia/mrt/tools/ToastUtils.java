/*
 * Short toast through the application instance, so no activity is needed.
 */
package com.bradenia.mrt.tools;

import android.widget.Toast;

import com.bradenia.mrt.app.MyApp;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
