package com.bradenia.mrt.main.page_min.msg;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.widget.ImageView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.event.MyEvent;
import com.bradenia.mrt.bean.base.ResponseData;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

/**
 * Marks the message icon with a red dot while there are unread messages (the count from
 * CommonApi.buildMsgCount). It asks once when made and again on every MyEvent, until unRegister().
 */
public class MsgClass implements MyEvent.OnEventListener {

    private final Context context;
    private final ImageView imageView;
    private final ShapeDrawable dot;
    private boolean isShow;

    public MsgClass(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
        dot = new ShapeDrawable(new OvalShape());
        dot.getPaint().setColor(context.getColor(R.color.tools_price));
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setDotBounds();
            }
        });
        MyEvent.register(this);
        getMsgCount();
    }

    @Override
    public void onEvent(int code) {
        getMsgCount();
    }

    public void unRegister() {
        MyEvent.unregister(this);
    }

    private void getMsgCount() {
        CommonApi.buildMsgCount().submit(new RequestBack<ResponseData<Integer>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<Integer> data) {
                if (data.getCode() == 200) {
                    showDot(data.getContent() != null && data.getContent() > 0);
                }
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    private void showDot(boolean show) {
        if (isShow == show) {
            return;
        }
        isShow = show;
        if (show) {
            setDotBounds();
            imageView.getOverlay().add(dot);
        } else {
            imageView.getOverlay().remove(dot);
        }
    }

    private void setDotBounds() {
        int size = (int) (8 * context.getResources().getDisplayMetrics().density);
        int width = imageView.getWidth();
        dot.setBounds(width - size, 0, width, size);
    }
}
