/*
 * Shows a goods list in a GoodsAutoListView, titled on creation and loaded from a GoodsWords query
 * built in initData. A tap inside a row either opens the add popup for that goods or, when the
 * goods has a non-zero id, opens its detail screen.
 */
package com.bradenia.mrt.main.page_home.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsAutoListView;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;

public class ExcListActivity extends BaseXActivity {
    private GoodsWords words;

    private GoodsAutoListView exc_goods_view;

    public static void start(Context context){
        context.startActivity(new Intent(context,ExcListActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_exc_list;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("换购活动");
    }

    @Override
    protected void initView() {
        super.initView();

        exc_goods_view = findViewById(R.id.exc_goods_view);
    }

    @Override
    protected void initData() {
        super.initData();
        // A new query is built on each initData call and handed to the list view, which loads from
        // it; this relies on exc_goods_view having already been found in initView.
        words = new GoodsWords();
        words.columnType = 15;
        words.customizedLabel = 15;
        exc_goods_view.setData(words);
    }

    @Override
    protected void initListener() {
        super.initListener();
        exc_goods_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by position in the adapter's current data, so the click
                // must match the list as it is shown. An id of 0 is treated as no goods record:
                // only a toast is shown and the detail screen is not opened.
                Goods info = exc_goods_view.getAdapter().getData().get(position);
                switch (view.getId()){
                    case R.id.regm_add:
                        new GoodsAddPop(ExcListActivity.this,GoodsAddPop.setData(info)).show();
                        break;
                    case R.id.regm_lyout:
                        if (info.getId() == 0) {
                            CmToast.showLong(ExcListActivity.this, "未查询到商品信息");
                            break;
                        }
                        GoodsDetailActivity.start(ExcListActivity.this, info.getId());
                        break;
                }
            }
        });
    }


}
