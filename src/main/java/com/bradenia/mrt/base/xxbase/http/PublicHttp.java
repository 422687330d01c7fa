package com.bradenia.mrt.base.xxbase.http;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.common.UserBean;
import com.bradenia.mrt.manage.UserTool;
import com.bradenia.mrt.tools.OnAppListener;

/**
 * Requests that several screens share.
 */
public class PublicHttp {

    private static PublicHttp instance;

    public static PublicHttp getInstance() {
        if (instance == null) {
            instance = new PublicHttp();
        }
        return instance;
    }

    /**
     * Loads the user's own data into UserTool, then calls the listener (tag 1 when the server
     * answered 200, else 0), whichever way the request ends.
     */
    public void getHomePage(final OnAppListener.OnHttpListener listener) {
        CommonApi.buildMyInfoApi().submit(new RequestBack<ResponseData<UserBean>>() {
            @Override
            public void onSuccess(ResponseData<UserBean> result) {
                if (result.getCode() == 200) {
                    UserTool.setUser(result.getContent());
                }
                listener.onCallback(result.getCode() == 200 ? 1 : 0);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ERR err) {
                listener.onCallback(0);
            }
        });
    }
}
