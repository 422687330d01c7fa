/*
 * Screen that loads the user's delivery address from the server once on open and shows consignee,
 * phone and address text. A LoadView covers the content while loading and on failure, and its
 * refresh callback re-runs the same request. A non-200 reply closes the screen with the server's
 * message as a toast. A network failure leaves it open on the fail state for a retry.
 */
package com.bradenia.mrt.ui.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.enjoy.xbase.xui.listener.ILoadRefresh;
import com.enjoy.xbase.xui.load.LoadView;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.BaseActivity;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.load.YygLoad;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.common.PlaceAddress;

public class AddressActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreateUI and must not be used before it
     * runs.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    @BindView(R.id.v_laod)
    LoadView loadingView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;


    public static void start(Context cxt) {
        cxt.startActivity(new Intent(cxt, AddressActivity.class));
    }

    @Override
    protected void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address);
        // Binding has to follow setContentView, because required views are looked up in the
        // inflated layout and a missing one throws.
        ButterKnife.bind(this);

        initView();
        // The loader and refresh callback are set here before initData calls showLoading, so the
        // first request already shows the YygLoad style.
        initListener();
        initData();
    }

    private void initView() {
        tvTitleCenter.setText("收货地址");
    }

    private void initListener() {
        loadingView.setLoad(new YygLoad());
        loadingView.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                loadingView.showLoading();
                // A retry re-sends the same request with no cached state, so repeated taps just
                // issue fresh requests.
                requestData();
            }
        });
    }

    private void initData() {
        loadingView.showLoading();
        requestData();
    }

    private void requestData() {
        CommonApi.buildUserPostApi().submit(new RequestBack<ResponseData<PlaceAddress>>() {
            @Override
            public void onSuccess(ResponseData<PlaceAddress> data) {
                // Only code 200 counts as success; any other code from a reply that did arrive is
                // treated as a failure with the server's message.
                if (data.getCode() == 200) {
                    loadingView.showData();
                    setPlaceAddress(data.getContent());
                } else {
                    finish();
                    loadingView.showFail();
                    CmToast.showLong(AddressActivity.this, data.getMessage());
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR code) {
                loadingView.showFail();
                // This path covers transport errors, so the toast shows a fixed network message
                // instead of a server message.
                CmToast.showLong(AddressActivity.this, "提交失败,请检查网络是否通畅");
            }
        });
    }

    private void setPlaceAddress(PlaceAddress address) {
        tvName.setText(address.getConsignee());
        tvPhone.setText(address.getMobile());
        // District and street address are joined with one space into a single line.
        tvAddress.setText(address.getDistrict() + " " + address.getAddress());
    }


    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_btn_back:
                // Only the back button has an action in this switch.
                finish();
                break;
        }
    }

}
