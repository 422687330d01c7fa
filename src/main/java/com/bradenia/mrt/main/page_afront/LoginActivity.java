/*
 * The login screen checks that both fields are filled and sends them through
 * CommonApi.buildLoginApi. When the answer has code 200 and non-empty content, that content is
 * stored as the token, MainActivity opens and this screen finishes. Any other answer shows the
 * server's message, and a failed request shows a network error toast. start opens the screen,
 * first clearing the token and the user when type is 1.
 */
package com.bradenia.mrt.main.page_afront;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.MainActivity;
import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.manage.UserTool;

/**
 * Login screen: sends the account and password, keeps the token the server answers and opens the
 * home screen.
 */
public class LoginActivity extends BaseXActivity {

    private EditText et_username;
    private EditText et_password;

    /**
     * @param type 1 when the account has just been cancelled: the saved login is cleared first and
     *             the screen opens on a fresh task.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (type == 1) {
            MyApp.getInstance().setToken("");
            UserTool.setUser(null);
            // NEW_TASK with CLEAR_TASK removes every activity of the task before login opens, so
            // back cannot return to screens of the signed-out account.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("登录");
    }

    @Override
    protected void initView() {
        super.initView();
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        // btn_login is the only view this screen routes to onClick.
        setOnClick(new int[]{R.id.btn_login});
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        // The account is trimmed, but the password is taken as typed, so spaces in it are sent.
        String username = et_username.getText().toString().trim();
        String password = et_password.getText().toString();
        // Both checks stop before any request; an account of only spaces trims to "" and gets the
        // enter-account toast.
        if (TextUtils.isEmpty(username)) {
            CmToast.showShort(this, "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CmToast.showShort(this, "请输入密码");
            return;
        }
        // The loading view shown here is hidden again in both onSuccess and onFailed, so each
        // outcome clears it.
        showLoadingView();
        CommonApi.buildLoginApi(username, password).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> result) {
                hideLoadingView();
                // Both tests are needed: a 200 answer with empty content still counts as a failure
                // and shows the message.
                if (result.getCode() == 200 && !TextUtils.isEmpty(result.getContent())) {
                    MyApp.getInstance().setToken(result.getContent());
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes login from the back stack, so back from the home screen
                    // does not come here.
                    finish();
                } else {
                    CmToast.showShort(LoginActivity.this, result.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                hideLoadingView();
                CmToast.showShort(LoginActivity.this, "登录失败,请检查网络是否通畅");
            }
        });
    }
}
