/*
 * Base for custom views that inflate their own layout into themselves. Each of the four
 * constructors funnels into init, so setup runs the same way whether the view is created from code
 * or XML.
 */
package com.bradenia.mrt.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * View group base: every constructor runs iniCreate, inflates getLayoutId() into this view, then
 * runs iniView.
 */
public abstract class BaseXViewGroup extends FrameLayout {

    public BaseXViewGroup(Context context) {
        super(context);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseXViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs inside the constructor chain of subclasses, so subclass field initializers have not run
     * yet when iniCreate, getLayoutId and iniView are called. Any state these need must be set
     * within the hooks themselves.
     */
    private void init(Context context) {
        iniCreate(context);
        // attachToRoot is true, so the inflated views become direct children of this FrameLayout.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        iniView();
    }

    public void iniCreate(Context context) {
    }

    protected abstract int getLayoutId();

    public void iniView() {
    }
}
