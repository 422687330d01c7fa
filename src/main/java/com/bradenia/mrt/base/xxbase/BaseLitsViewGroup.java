package com.bradenia.mrt.base.xxbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.main.page_home.home.bean.PageList;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list: a SmartRefreshLayout around a RecyclerView, a loading overlay and an empty view.
 * Subclasses give the adapter and load a page in httpRequestData(page), then hand the answer to
 * simpleRequestData (or a failure to simpleFail). Pages start at 1.
 */
public abstract class BaseLitsViewGroup<T> extends BaseXViewGroup {

    protected SmartRefreshLayout refreshLayout;
    private FrameLayout emptyLayout;
    private View loadingLayout;
    private BaseQuickAdapter<T, ?> adapter;
    /** Last page loaded; 0 before the first answer. */
    private int page = 0;

    public BaseLitsViewGroup(Context context) {
        super(context);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_base_list;
    }

    @Override
    public void iniView() {
        super.iniView();
        refreshLayout = findViewById(R.id.base_list_refresh);
        RecyclerView recyclerView = findViewById(R.id.base_list_re);
        emptyLayout = findViewById(R.id.base_list_empty);
        loadingLayout = findViewById(R.id.base_list_loading);

        adapter = setAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        emptyLayout.addView(setEmptyView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        loadingLayout.setBackgroundColor(setLoading_bg());

        refreshLayout.setEnableRefresh(isRefresh());
        refreshLayout.setEnableLoadMore(isLoadMore());
        refreshLayout.setEnableAutoLoadMore(isAutoLoadMore());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                layout.setNoMoreData(false);
                httpRequestData(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                httpRequestData(page + 1);
            }
        });
    }

    /** The list's adapter; called once while the view is built. */
    protected abstract BaseQuickAdapter setAdapter();

    /** Loads the given page (1 is the first) and answers through simpleRequestData. */
    protected abstract void httpRequestData(int page);

    /** The view shown when the list is empty or its load failed: the plain empty view, a tap loads again. */
    protected View setEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.simple_empty_view, null);
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                refreshLoading();
            }
        });
        return emptyView;
    }

    /** Colour of the loading overlay; transparent by default. */
    protected int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    protected boolean isRefresh() {
        return true;
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected boolean isAutoLoadMore() {
        return true;
    }

    public BaseQuickAdapter<T, ?> getAdapter() {
        return adapter;
    }

    /** Shows the loading overlay and loads the first page again. */
    public void refreshLoading() {
        loadingLayout.setVisibility(VISIBLE);
        refreshLayout.setNoMoreData(false);
        page = 0;
        httpRequestData(1);
    }

    /**
     * Takes one answered page: page 1 replaces the list, later pages are appended. Load-more
     * stops on the last page (page >= pageAll). An empty first page shows the empty view.
     */
    public void simpleRequestData(List<T> list, int page, int pageAll) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.page = page;
        if (page <= 1) {
            adapter.setNewData(new ArrayList<>(list));
            setIsEmpty(list.isEmpty());
        } else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        // finishRefresh() would clear the no-more-data mark, so the last page uses the
        // WithNoMoreData forms of both.
        if (page >= pageAll) {
            refreshLayout.finishRefreshWithNoMoreData();
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hideLoading();
    }

    /** Takes a CommonApi page answer ({code, message, content: PageList}); another code fails with its message. */
    public void simpleRequestData(ResponseData<PageList<T>> data) {
        if (data.getCode() != 200 || data.getContent() == null) {
            simpleFail(data.getMessage());
            return;
        }
        simpleRequestData(data.getContent().list, data.getContent().pageNumber, data.getContent().totalPage);
    }

    /** A failed load: the list stays, the empty view shows when it has nothing, and the message in a toast. */
    public void simpleFail(String message) {
        setIsEmpty(adapter.getData().isEmpty());
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        hideLoading();
        CmToast.showLong(getContext(), message);
    }

    public void setIsEmpty(boolean isEmpty) {
        emptyLayout.setVisibility(isEmpty ? VISIBLE : GONE);
        if (isEmpty) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    public void hideLoading() {
        loadingLayout.setVisibility(GONE);
    }
}
