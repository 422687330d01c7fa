package com.bradenia.mrt.main.page_min.msg;

import android.content.Context;
import android.util.AttributeSet;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseLitsViewGroup;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.main.page_home.home.bean.PageList;
import com.bradenia.mrt.main.page_min.msg.bean.MsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.util.ArrayList;

/**
 * The system messages, a row each with title, text and time, paged with load-more.
 */
public class MsgListView extends BaseLitsViewGroup<MsgBean> {

    public MsgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BaseQuickAdapter<MsgBean, BaseViewHolder>(R.layout.item_msg, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MsgBean item) {
                helper.setText(R.id.msg_title, item.title)
                        .setText(R.id.msg_content, item.content)
                        .setText(R.id.msg_time, item.createTime);
            }
        };
    }

    @Override
    protected void httpRequestData(int page) {
        // buildNoticeApi asks for page + 1.
        CommonApi.buildNoticeApi(page - 1).submit(new RequestBack<ResponseData<PageList<MsgBean>>>() {
            @Override
            public void onSuccess(ResponseData<PageList<MsgBean>> data) {
                simpleRequestData(data);
            }

            @Override
            public void onFailed(ERR err) {
                simpleFail("查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {
            }
        });
    }
}
