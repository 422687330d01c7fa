/*
 * Shows a two-column grid of goods for one home-page position, loading one page at a time and
 * appending each page to the list the adapter draws from. The OtherPosition given to newInstance
 * picks the source: position "A" posts to a fixed promotion endpoint in getButHttp, and any other
 * position goes through CommonApi in getHomeBut. Both paths share page, pageAll and goodsList:
 * each successful page stores the server's page number, turns load-more off once it reaches the
 * total page count, and appends the items. initView attaches the adapter that initCreate builds,
 * so initCreate has to run first.
 */
package com.bradenia.mrt.main.page_home.home.flgmt;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.home.bean.OtherPosition;
import com.bradenia.mrt.main.page_home.home.bean.PageList;
import com.bradenia.mrt.tools.DisplayUtil;
import com.bradenia.mrt.tools.ListUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ButNewfragment extends BaseXFragment {

    private SmartRefreshLayout but_refresh;
    private RecyclerView but_re;
    /**
     * Last page number the server reported; it starts at 0 and each request asks for page + 1, so
     * the first request asks for page 1.
     */
    private int page = 0;
    /**
     * Total page count from the last successful response; once page >= pageAll, load-more is
     * switched off.
     */
    private int pageAll = 0;
    /**
     * Set from the fragment arguments in initCreate; initData and load-more read nav.position
     * without a null check, so the fragment has to be built through newInstance.
     */
    private OtherPosition nav;
    private HomeButNewAdapter adapter;
    /**
     * Backing list the adapter is built with; the shown code only appends to it, so items
     * accumulate across pages.
     */
    private List<Goods> goodsList;

    /**
     * Stores the position as a Serializable under the key OtherPosition, the same key initCreate
     * reads back.
     */
    public static ButNewfragment newInstance(OtherPosition other) {
        Bundle args = new Bundle();
        args.putSerializable("OtherPosition", other);
        ButNewfragment fragment = new ButNewfragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            nav = (OtherPosition) bundle.getSerializable("OtherPosition");
        }
        goodsList = new ArrayList<>();
        // The adapter is given goodsList itself here, and again in each setNewData call after new
        // items are appended.
        adapter = new HomeButNewAdapter(goodsList);
    }

    @Override
    protected void initView() {
        super.initView();
        but_refresh = findViewById(R.id.but_refresh);
        // When the content is shorter than the screen, load-more does not trigger, so a short
        // first page does not pull in the next one on its own.
        but_refresh.setEnableLoadMoreWhenContentNotFull(false);
        but_refresh.setEnableLoadMore(true);
        but_re = findViewById(R.id.but_re);
        but_re.setAdapter(adapter);
        // Two columns, so layout positions 0 and 1 form the first row, which the adapter treats
        // differently for home_but_view.
        but_re.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The minimum height equals the window height, so the list area fills the screen even when
        // it is nearly empty.
        but_re.setMinimumHeight(DisplayUtil.getWindowsHeight(getActivity()));
    }

    @Override
    protected void initListener() {
        super.initListener();
        but_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Repeats the choice made in initData: position "A" uses getButHttp and anything
                // else uses getHomeBut, each passing the last page number so the following page is
                // requested.
                if (nav.position.equals("A")) {
                    getButHttp(page);
                } else {
                    getHomeBut(nav.position, page);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Shows the loading view, which also hides the empty view; page is still 0 here, so page 1
        // is requested.
        showButLoadingView();
        if (nav.position.equals("A")) {
            getButHttp(page);
        } else {
            getHomeBut(nav.position, page);
        }
    }

    /**
     * Asks CommonApi for one page of goods at the given position, sending pageIndex + 1; for
     * example, pageIndex 2 requests page 3.
     */
    private void getHomeBut(String position, int pageIndex) {
        CommonApi.newBuildIndexButApi(position, (pageIndex + 1)).submit(new RequestBack<ResponseData<PageList<Goods>>>() {
            @Override
            public void onSuccess(ResponseData<PageList<Goods>> data) {
                // Load-more is finished in both the success and failure callbacks, including the
                // error-code and empty-list returns below.
                but_refresh.finishLoadMore();
                // A non-200 code shows the server message, and shows the empty view only while no
                // goods are loaded.
                if (data.getCode() != 200) {
                    CmToast.showLong(getContext(), data.getMessage());
                    showButFailView();
                    return;
                }
                // An empty page shows the empty view and returns before page and pageAll change,
                // so a later load-more asks for the same page again.
                if (ListUtils.isEmpty(data.getContent().list)) {
                    showButEmptyView();
                    return;
                }
                // Example: totalPage 5 with pageNumber 5 gives page >= pageAll, so load-more is
                // disabled; pageNumber 3 keeps it on, and the next load asks for page 4.
                pageAll = data.getContent().totalPage;
                page = data.getContent().pageNumber;
                if (page >= pageAll) {
                    but_refresh.setEnableLoadMore(false);
                } else {
                    but_refresh.setEnableLoadMore(true);
                }
                hideButEmptyView();
                hideButLoadingView();
                // Appends rather than replaces, then hands the same list back to the adapter so it
                // redraws every loaded item.
                goodsList.addAll(data.getContent().list);
                adapter.setNewData(goodsList);
            }

            @Override
            public void onFailed(ERR err) {
                // A network failure leaves page unchanged, so the next load-more retries the same
                // page; the empty view appears only when nothing is loaded.
                but_refresh.finishLoadMore();
                showButFailView();
                CmToast.showLong(getContext(), "查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart() {

            }
        });
    }

    //新获取数据
    public void getButHttp(int pageIndex) {
        // Posts the fixed position indexRecommendFor with a page size of 20 and page pageIndex +
        // 1; this path serves position "A".
        Map<String, Object> map = new HashMap<>();
        map.put("position", "indexRecommendFor");
        map.put("pageNumber", pageIndex + 1);
        map.put("pageSize", 20);
        OKHttp.post(map, "http://www.shop.example/api/promotion/ad/adIndexByPosition",
                new StringCallBack<HttpRoot<PageList<Goods>>>(getContext()) {
                    @Override
                    public void onSuccess(Response<HttpRoot<PageList<Goods>>> response) {
                        // A non-200 code shows the message and falls back to the empty view only
                        // when nothing is loaded, as in getHomeBut.
                        if (response.body().code != 200) {
                            CmToast.showLong(ButNewfragment.this.getContext(), response.body().message);
                            showButFailView();
                            return;
                        }
                        // An empty page returns before page and pageAll change.
                        if (ListUtils.isEmpty(response.body().content.list)) {
                            showButEmptyView();
                            return;
                        }
                        // The page counters and the load-more switch follow the same rule as in
                        // getHomeBut.
                        pageAll = response.body().content.totalPage;
                        page = response.body().content.pageNumber;
                        if (page >= pageAll) {
                            //已到最后一页，关闭加载更多
                            but_refresh.setEnableLoadMore(false);
                        } else {
                            but_refresh.setEnableLoadMore(true);
                        }
                        hideButEmptyView();
                        hideButLoadingView();
                        goodsList.addAll(response.body().content.list);
                        adapter.setNewData(goodsList);
                    }

                    @Override
                    public void onError(Response<HttpRoot<PageList<Goods>>> response) {
                        // Runs the base callback's error handling first, then the empty-view
                        // fallback.
                        super.onError(response);
                        showButFailView();
                    }

                    @Override
                    public void onFinish() {
                        // finishLoadMore runs here instead of in each branch, so it covers
                        // success, error codes, empty pages and errors alike.
                        but_refresh.finishLoadMore();
                    }
                });
    }

    //loading
    private void showButLoadingView() {
        // Also hides the empty view, so loading and empty are not shown at the same time.
        findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        hideButEmptyView();
    }

    /**
     * Called only after a successful, non-empty page; the empty-view path hides loading on its
     * own.
     */
    private void hideButLoadingView() {
        findViewById(R.id.but_loading).setVisibility(View.GONE);
    }

    //空
    private void showButEmptyView() {
        // Also hides loading, so an empty or failed first load stops the loading view.
        findViewById(R.id.but_empty).setVisibility(View.VISIBLE);
        hideButLoadingView();
    }

    // A failed or refused load shows the empty view only while no goods are loaded.
    private void showButFailView() {
        // Example: a failure on page 3 leaves the 40 loaded goods in place and changes nothing,
        // while a failure on the first load shows the empty view.
        if (ListUtils.isEmpty(goodsList)) {
            showButEmptyView();
        }
    }

    private void hideButEmptyView() {
        findViewById(R.id.but_empty).setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain but_refresh, but_re, but_loading and but_empty, since each is
        // looked up by id.
        return R.layout.fragment_but;
    }
}
