// Stand-in for com.enjoy.xbase (XBase library): the look of a LoadView's states. LoadView asks it
// for the view to show while loading and the view to show on failure; an app gives its own look
// by extending this class and handing it to LoadView.setLoad (the app's base.load.YygLoad).
package com.enjoy.xbase.ui.load;

import android.content.Context;
import android.view.View;

public abstract class DefaultLoadView {

    /** The view shown while loading. */
    public abstract View getLoadingView(Context context);

    /** The view shown when loading failed; a tap on it reloads. */
    public abstract View getFailView(Context context);
}
