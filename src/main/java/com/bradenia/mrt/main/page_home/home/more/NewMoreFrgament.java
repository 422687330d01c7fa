/*
 * Pages through one nav entry's goods by id and level, appending each page to a list shared with
 * the adapter. The first successful page also fills the category row. Pull-to-refresh is off, and
 * only load-more triggers further requests. A row's add button opens the add popup, and other
 * child clicks open the goods detail.
 */
package com.bradenia.mrt.main.page_home.home.more;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.common.HomeNav;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.bradenia.mrt.main.page_home.home.bean.MoreBean;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A home nav tab's page: the tab's categories by name, then its goods, 40 a page, with load-more.
 */
public class NewMoreFrgament extends BaseXFragment {

    /**
     * Keeps id and level in the fragment arguments, read back in initCreate, so they survive the
     * fragment being recreated.
     */
    public static NewMoreFrgament newInstance(HomeNav nav) {
        Bundle args = new Bundle();
        args.putString("id", nav.id);
        args.putString("level", nav.level);
        NewMoreFrgament fragment = new NewMoreFrgament();
        fragment.setArguments(args);
        return fragment;
    }

    private String id, level;
    /**
     * Number of pages loaded so far. Requests ask for page + 1, so the first request is page 1.
     */
    private int page = 0;
    /**
     * The list the adapter shows; pages are appended to it in place, then the adapter is notified.
     */
    private final List<Goods> list = new ArrayList<>();
    private NCateRightAdapter adapter;
    private SmartRefreshLayout more_refresh;
    private LinearLayout more_cate;

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        id = getArguments().getString("id");
        level = getArguments().getString("level");
        adapter = new NCateRightAdapter(list);
    }

    @Override
    protected void initView() {
        super.initView();
        more_refresh = findViewById(R.id.more_refresh);
        // Refresh is turned off, so this layout only drives load-more.
        more_refresh.setEnableRefresh(false);
        more_cate = findViewById(R.id.more_cate);
        RecyclerView more_re = findViewById(R.id.more_re);
        more_re.setLayoutManager(new LinearLayoutManager(getContext()));
        more_re.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        more_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getMore();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods item = list.get(position);
                // regm_add opens the add popup; any other child view with a click listener opens
                // the goods detail.
                if (view.getId() == R.id.regm_add) {
                    new GoodsAddPop(getContext(), GoodsAddPop.setData(item)).show();
                } else {
                    GoodsDetailActivity.start(getContext(), item.getId());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getMore();
    }

    private void getMore() {
        CommonApi.buildAppIndexMenu(id, level, page + 1).submit(new RequestBack<ResponseData<MoreBean>>() {
            @Override
            public void onSuccess(ResponseData<MoreBean> data) {
                MoreBean more = data.getContent();
                // Only the first successful page builds the category names; later pages leave the
                // row as it is.
                if (page == 0) {
                    more_cate.removeAllViews();
                    for (int i = 0; i < more.category.size(); i++) {
                        TextView name = new TextView(getContext());
                        name.setText(more.category.get(i).name);
                        name.setPadding(20, 10, 20, 10);
                        more_cate.addView(name);
                    }
                }
                // page grows only on success, so a failed load asks for the same page again.
                page++;
                list.addAll(more.list);
                adapter.notifyDataSetChanged();
                // Example: a full page of 40 goods ends the load normally so more can be pulled. A
                // page of 23 marks the end, and no further load-more fires.
                if (more.list.size() < 40) {
                    more_refresh.finishLoadMoreWithNoMoreData();
                } else {
                    more_refresh.finishLoadMore();
                }
            }

            @Override
            public void onFailed(ERR error) {
                // Ends the load-more as failed, so the user can pull again to retry.
                more_refresh.finishLoadMore(false);
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_more;
    }
}
