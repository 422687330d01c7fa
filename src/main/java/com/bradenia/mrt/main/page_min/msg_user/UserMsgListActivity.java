/*
 * Shows the personal-information list: a privacy intro built with the app name, followed by six
 * tappable rows. setOnClick registers the row ids, and each tap arrives in onClick, which switches
 * on the view id. Four rows open another screen. The name and contact rows only finish this
 * activity. The qualification row first calls PublicHttp.getHomePage and opens QualActivity only
 * from inside its callback.
 */
package com.bradenia.mrt.main.page_min.msg_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.base.xxbase.http.PublicHttp;
import com.bradenia.mrt.main.page_min.qual.QualActivity;
import com.bradenia.mrt.manage.UserTool;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.module.order.OrderMangerActivity;
import com.bradenia.mrt.tools.OnAppListener;
import com.bradenia.mrt.ui.activits.AddressActivity;

public class UserMsgListActivity extends BaseXActivity {

    private TextView msg_user_dindan;
    private TextView msg_user_dzhi;
    private TextView msg_user_lxfs;
    private TextView msg_user_sous;
    private TextView msg_user_title;
    private TextView msg_user_xm;
    private TextView msg_user_zizhi;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserMsgListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_msg_list;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("个人信息清单");
    }

    @Override
    protected void initView() {
        super.initView();
        msg_user_title = findViewById(R.id.msg_user_title);
        String title = getString(R.string.app_name) + "尊重并保护您的隐私，并将依照适用法律的要求在处理个人信息过程中采取必要的保护措施以保证您个人信息的安全性。为了向您提供基本功能以及附加功能，我们需要收集您的个人信息，或者申请打开您设备的特定权限。以下我们将逐一说明您个人信息的收集情况，以便您快速查询。";
        msg_user_title.setText(title);
       // Each id registered here is dispatched to the onClick override below. An id added here
       // without a matching case does nothing when tapped.
       setOnClick(new int[]{R.id.msg_user_xm,R.id.msg_user_lxfs,R.id.msg_user_dzhi,R.id.msg_user_sous,R.id.msg_user_dindan,R.id.msg_user_zizhi});
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first, and the switch then routes the tap by view id.
        super.onClick(v);
        switch (v.getId()){
            case R.id.msg_user_dindan://订单管理
                OrderMangerActivity.start(this,0);
                break;
            case R.id.msg_user_dzhi://收货地址
                AddressActivity.start(this);
                break;
            case R.id.msg_user_lxfs://联系方式
                // The contact row and the name row both just close this screen and return to the
                // previous one instead of opening an editor.
                finish();
                break;
            case R.id.msg_user_sous://搜索记录
                HuntActivity.start(this);
                break;
            case R.id.msg_user_xm://姓名
                finish();
                break;
            case R.id.msg_user_zizhi://个人资质
                showLoadingView();
                // The callback hides the loading view and opens QualActivity whatever tag or
                // result it receives. The licence is read from UserTool.getUser() when the
                // callback fires, not when the row is tapped.
                PublicHttp.getInstance().getHomePage(new OnAppListener.OnHttpListener() {
                    @Override
                    public void onCallback(int tag, Object... obj) {
                        hideLoadingView();
                        QualActivity.start(UserMsgListActivity.this, UserTool.getUser().licence);
                    }
                });
                break;
        }
    }
}
