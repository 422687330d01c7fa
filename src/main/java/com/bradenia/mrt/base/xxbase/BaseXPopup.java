package com.bradenia.mrt.base.xxbase;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.bradenia.mrt.tools.OnAppListener;

/**
 * Popup base (a Dialog). The constructor hands the objects to iniCreateData, then runs
 * initCreate, sets the layout from getLayoutId(), and runs initView and initListener.
 * type 2 sits at the bottom at full width; any other type is centred.
 */
public abstract class BaseXPopup extends Dialog {

    public static final int TYPE_CENTER = 1;
    public static final int TYPE_BOTTOM = 2;

    private OnAppListener.OnViewChangeListener listener;

    public BaseXPopup(Context context, int type, Object... object) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        iniCreateData(object);
        initCreate();
        setContentView(getLayoutId());
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (type == TYPE_BOTTOM) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.CENTER);
        }
        initView();
        initListener();
    }

    /** Receives the objects given to the constructor, before anything else runs. */
    public void iniCreateData(Object... object) {
    }

    protected void initCreate() {
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListener() {
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener listener) {
        this.listener = listener;
    }

    public OnAppListener.OnViewChangeListener getListener() {
        return listener;
    }

    /** Closes the popup. */
    @Override
    public void hide() {
        dismiss();
    }
}
