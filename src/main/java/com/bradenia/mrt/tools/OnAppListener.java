/*
 * Callback shapes that take an int code and any number of values.
 */
package com.bradenia.mrt.tools;

public interface OnAppListener {

    interface OnViewChangeListener {
        void onCallback(int sign, Object... objects);
    }

    interface OnHttpListener {
        void onCallback(int tag, Object... objects);
    }
}
