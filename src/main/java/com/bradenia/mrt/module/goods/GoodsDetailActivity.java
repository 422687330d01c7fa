package com.bradenia.mrt.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.load.YygLoad;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.tools.item.GoodsItemClass;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.enjoy.xbase.xui.listener.ILoadRefresh;
import com.enjoy.xbase.xui.load.LoadView;

/**
 * The goods detail screen, opened for the goods id in the extra "id": the goods loaded from the
 * server in the shared goods row, whose 加购 opens the add-to-cart popup. A failed load shows the
 * load view's fail state; a tap on it loads again.
 */
public class GoodsDetailActivity extends BaseXActivity {

    private LoadView goods_detail_load;
    private Goods goods;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText(getString(R.string.tools_goods_detail));
    }

    @Override
    protected void initView() {
        super.initView();
        goods_detail_load = findViewById(R.id.goods_detail_load);
        goods_detail_load.setLoad(new YygLoad());
    }

    @Override
    protected void initListener() {
        super.initListener();
        goods_detail_load.setLoadRefresh(new ILoadRefresh() {
            @Override
            public void onRefresh() {
                getDetail();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getDetail();
    }

    private void getDetail() {
        goods_detail_load.showLoading();
        CommonApi.buildGoodsDetailApi(getIntent().getIntExtra("id", 0), null, null).submit(new RequestBack<ResponseData<Goods>>() {
            @Override
            public void onSuccess(ResponseData<Goods> data) {
                if (data.getCode() != 200 || data.getContent() == null) {
                    goods_detail_load.showFail();
                    CmToast.showLong(GoodsDetailActivity.this, data.getMessage());
                    return;
                }
                goods = data.getContent();
                GoodsItemClass.setGoodsItem(new BaseViewHolder(goods_detail_load), goods);
                // The row's own listeners report to a list adapter, which this page has not.
                setOnClick(new int[]{R.id.regm_add, R.id.regm_lyout});
                goods_detail_load.showData();
            }

            @Override
            public void onFailed(ERR err) {
                goods_detail_load.showFail();
                CmToast.showLong(GoodsDetailActivity.this, "查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.regm_add) {
            new GoodsAddPop(this, GoodsAddPop.setData(goods)).show();
        }
    }
}
