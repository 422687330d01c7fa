/*
 * Centred confirmation dialog. The constructor passes the message and the OK handler through
 * BaseXPopup's varargs, which hands them to iniCreateData before the layout is set, so initView
 * and initListener can use them.
 */
package com.bradenia.mrt.base.xxbase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.R;

/**
 * Confirm popup: the message with OK (closes, then runs onOk) and cancel (closes).
 */
public class XXPopup extends BaseXPopup {

    private String message;
    private View.OnClickListener onOk;

    public XXPopup(Context context, String message, View.OnClickListener onOk) {
        super(context, TYPE_CENTER, message, onOk);
    }

    @Override
    public void iniCreateData(Object... object) {
        super.iniCreateData(object);
        // The fields are filled here, not in the constructor, because the super constructor calls
        // initView and initListener before this class's constructor body could run. The index
        // order (message, then onOk) matches the super call.
        message = (String) object[0];
        onOk = (View.OnClickListener) object[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_xx;
    }

    @Override
    protected void initView() {
        super.initView();
        TextView pop_xx_msg = findViewById(R.id.pop_xx_msg);
        pop_xx_msg.setText(message);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.pop_xx_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before onOk runs. A null onOk makes OK behave like cancel.
                hide();
                if (onOk != null) {
                    onOk.onClick(v);
                }
            }
        });
        findViewById(R.id.pop_xx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }
}
