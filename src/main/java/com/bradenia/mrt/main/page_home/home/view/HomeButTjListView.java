package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_home.home.flgmt.HomeButNewAdapter;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.tools.ListUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's recommended goods, two a row, loaded page by page through the home's refresh layout.
 * A tap on a goods opens its detail, on its 加购 the add-to-cart popup.
 */
public class HomeButTjListView extends LinearLayout {

    private final List<Goods> list = new ArrayList<>();
    private final HomeButNewAdapter adapter = new HomeButNewAdapter(list);
    private int page = 0;

    public HomeButTjListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView recycler = new RecyclerView(context);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        recycler.setAdapter(adapter);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods = list.get(position);
                if (view.getId() == R.id.home_but_add) {
                    new GoodsAddPop(getContext(), GoodsAddPop.setData(goods)).show();
                } else {
                    GoodsDetailActivity.start(getContext(), goods.getId());
                }
            }
        });
    }

    /** The last page loaded, 0 before the first. */
    public int getPage() {
        return page;
    }

    /** Appends one page; load-more stays on until the last page. */
    public void simpleRequestData(List<Goods> data, int page, int pageAll, SmartRefreshLayout refresh) {
        if (!ListUtils.isEmpty(data)) {
            list.addAll(data);
            this.page = page;
            adapter.notifyDataSetChanged();
        }
        refresh.finishRefresh();
        refresh.finishLoadMore();
        refresh.setEnableLoadMore(this.page < pageAll);
    }
}
