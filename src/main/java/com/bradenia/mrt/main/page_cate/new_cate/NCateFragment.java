/*
 * Builds the category page: a search entry, and a sliding tab strip over a ViewPager with one
 * NCateButFragment per top-level category. initData requests the category menu with level 2 and
 * parent_id 0. On success, each returned category adds its name as a tab title and passes its
 * children list to its page fragment. Titles and fragments are kept in two parallel lists, so
 * index i of stringList labels index i of fragmentList. An empty or failed response shows the
 * empty layout, and tapping that layout sends the same request again.
 */
package com.bradenia.mrt.main.page_cate.new_cate;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.tools.InnerPagerAdapter;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NCateFragment extends BaseXFragment {
    private LinearLayout cate_search;
    private ViewPager pager;
    private LinearLayout simple_empty_lyout;
    private SlidingTabLayout simple_sliding_tab;
    private InnerPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragmentList;
    private ArrayList<String> stringList;

    /**
     * The arguments bundle is left empty, because the fragment takes no parameters.
     */
    public static NCateFragment newInstance() {
        Bundle args = new Bundle();
        NCateFragment fragment = new NCateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        // Both lists are created once here because getHttp appends to them, and the pager adapter
        // is built from them.
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        cate_search = findViewById(R.id.cate_search);
        pager = findViewById(R.id.pager);
        simple_empty_lyout = findViewById(R.id.simple_empty_lyout);
        simple_sliding_tab = findViewById(R.id.simple_sliding_tab);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cate_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HuntActivity.start(getContext());
            }
        });
        // The empty layout is visible only after an empty or failed load, so a tap on it acts as a
        // retry.
        simple_empty_lyout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getHttp();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getHttp();
    }

    private void getHttp() {
        // The loading view shown here is hidden in onFinish, which runs after both the success
        // path and the error path.
        showLoadingView();
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("level", 2);
        postMap.put("parent_id", 0);
        OKHttp.get(postMap, "http://www.shop.example/api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<NewCateBean>>> response) {
                List<NewCateBean> newCateBeans = response.body().content;
                // A null or empty content list shows the empty layout and returns, so any tabs
                // already present are left unchanged.
                if (ListUtils.isEmpty(newCateBeans)) {
                    simple_empty_lyout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    simple_empty_lyout.setVisibility(View.GONE);
                }
                // Each category appends one title and one page fragment at the same index; its
                // children list becomes that page's arguments.
                for (int i = 0; i < newCateBeans.size(); i++) {
                    stringList.add(newCateBeans.get(i).name);
                    fragmentList.add(NCateButFragment.newInstance(newCateBeans.get(i).children));
                }
                // A tab count of 0 means the pager has not been wired yet, so the adapter and tab
                // strip are created from the current lists. After that, the existing adapter and
                // strip are only told to refresh.
                if (simple_sliding_tab.getTabCount() == 0) {
                    pagerAdapter = new InnerPagerAdapter(getChildFragmentManager(), fragmentList, getArr());
                    pager.setAdapter(pagerAdapter);
                    simple_sliding_tab.setViewPager(pager);
                } else {
                    pagerAdapter.notifyDataSetChanged();
                    simple_sliding_tab.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
                // The exception's message is shown as a toast, and the empty layout appears so the
                // user can retry.
                ToastUtils.show(response.getException().getMessage());
                simple_empty_lyout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    private String[] getArr() {
        // Converts the titles into the array InnerPagerAdapter takes; an empty list gives a
        // zero-length array.
        return ListUtils.isEmpty(stringList) ? new String[0] : stringList.toArray(new String[0]);
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        // Sets the navigation bar colour to C7 and dark status-bar text each time initEvery runs.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.C7)
                .statusBarDarkFont(true)
                .init();
    }
}
