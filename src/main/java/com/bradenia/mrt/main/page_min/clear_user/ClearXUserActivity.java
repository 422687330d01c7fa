/*
 * Shows the account cancellation screen: initView fills two text views with messages that include
 * the app name, and initListener wires the confirm button. A tap only proceeds when the checkbox
 * is ticked, and then getHttp submits the CommonApi.buildInvalid request. A response with code 200
 * opens LoginActivity, while any other code or a failed request shows a toast and keeps the user
 * here. initListener uses zx_ok, which initView assigns, so initView must run first or
 * setOnClickListener would be called on null.
 */
package com.bradenia.mrt.main.page_min.clear_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.main.page_afront.LoginActivity;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;

public class ClearXUserActivity extends BaseXActivity {

    private TextView clear_msg;
    private TextView clear_one;
    /**
     * The state of this checkbox is the only gate between a tap on zx_ok and the cancellation
     * request.
     */
    private CheckBox zx_checkbox;
    private TextView zx_ok;

    /**
     * Starts the screen with a plain intent that carries no extras, so it needs nothing from the
     * caller beyond a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClearXUserActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_user;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("账号注销");
    }

    @Override
    protected void initView() {
        super.initView();
        clear_msg = findViewById(R.id.clear_msg);
        clear_one = findViewById(R.id.clear_one);
        // The app name is read from R.string.app_name, so renaming the app changes this text
        // without editing the code.
        String one = "很遗憾，" + getString(R.string.app_name) + "无法继续为您提供服务，感谢您一直以来的陪伴。注销账号前，我们需要对以下信息进行审核，以保证您的账户安全。";
        clear_msg.setText(one);
        String two = "(1) 自愿放弃在" + getString(R.string.app_name) + "商城的资产和虚拟权益。";
        clear_one.setText(two);
        zx_checkbox = findViewById(R.id.zx_checkbox);
        zx_ok = findViewById(R.id.zx_ok);
    }

    @Override
    protected void initListener() {
        super.initListener();
        zx_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // When the box is unticked, a long toast is shown and the method returns before
                // getHttp, so no request is sent.
                if (!zx_checkbox.isChecked()) {
                    CmToast.showLong(ClearXUserActivity.this, "请认真阅注意事项");
                    return;
                }
                getHttp();
            }
        });
    }

    private void getHttp() {
        // The loading view is shown before submitting. Both onSuccess and onFailed hide it, so it
        // is cleared on either outcome.
        showLoadingView();
        CommonApi.buildInvalid()
                .submit(new RequestBack<ResponseData<Boolean>>() {
                    @Override
                    public void onSuccess(ResponseData<Boolean> result) {
                        hideLoadingView();
                        // Only code 200 counts as cancelled. Any other code shows the server's
                        // message and leaves the user on this screen.
                        if (result.getCode() == 200) {
                            ToastUtils.show("注销成功");
                            LoginActivity.start(ClearXUserActivity.this, 1);
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // A failed request shows a message and keeps this screen open.
                        hideLoadingView();
                        ToastUtils.show("注销失败,请检查网络是否通畅");
                    }
                });
    }
}
