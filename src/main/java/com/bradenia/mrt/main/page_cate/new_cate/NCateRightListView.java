/*
 * Shows a paged goods list for one category, driven by the GoodsWords query passed to setData.
 * Each page load makes two requests. The first is a search by condition that returns goods ids and
 * page numbers. The second is a goods info request for those ids, whose results are handed with
 * the page numbers to simpleRequestData. Refresh, load more and auto load more are all enabled,
 * and tapping the empty view reloads. Both requests read the words field, so every load uses the
 * query that was set most recently.
 */
package com.bradenia.mrt.main.page_cate.new_cate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.xxbase.BaseLitsViewGroup;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.JSONTools;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.base.xxbase.http.post.PostClass;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.bean.common.ListGoodsKey;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.bradenia.mrt.main.page_cate.new_cate.bean.PostGoods;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class NCateRightListView extends BaseLitsViewGroup {
    /**
     * Holds the current category query; httpRequestData reads it for the search, and getGoods
     * reads it for the info request.
     */
    private GoodsWords words;

    public NCateRightListView(Context context) {
        super(context);
    }

    public NCateRightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NCateRightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NCateRightListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected View setEmptyView() {
        return getCateEmpView();
    }

    @Override
    protected int setLoading_bg() {
        return getContext().getColor(R.color.transparent);
    }

    @Override
    protected boolean isRefresh() {
        return true;
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected boolean isAutoLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // Starts with an empty list; goods are supplied later through simpleRequestData.
        return new NCateRightAdapter(new ArrayList<>());
    }

    @Override
    protected void httpRequestData(int pageSize) {
        // The value the base class passes in is combined with words to build the search body. The
        // response gives only ids and paging, so getGoods fetches the goods themselves.
        OKHttp.post(PostClass.post_onCondition(pageSize, words), "http://www.shop.example/api/goods/search/onCondition", new StringCallBack<HttpRoot<ListGoodsKey>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<ListGoodsKey>> response) {
                ListGoodsKey listGoodsKey = response.body().content;
                getGoods(listGoodsKey.getList(), listGoodsKey.pageNumber, listGoodsKey.totalPage);
            }

            @Override
            public void onError(Response<HttpRoot<ListGoodsKey>> response) {
                // When the search fails, the empty view is shown and loading is hidden here, since
                // this onFinish does nothing and getGoods is never reached.
                setIsEmpty(true);
                hideLoading();
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * page and pageAll come from the search response and are passed on unchanged. For example,
     * items with ids 12 and 40 become "12" and "40" in goodsIdList, in search order.
     */
    public void getGoods(List<ListGoodsKey.Item> itemList, int page, int pageAll) {
        List<String> goodsIdList = new ArrayList<>();
        for (ListGoodsKey.Item item : itemList) {
            goodsIdList.add(String.valueOf(item.getGoodsId()));
        }
        PostGoods postGoods = new PostGoods();
        postGoods.goodsIdList = goodsIdList;
        // The info request carries the query's columnType and customizedLabel along with the ids.
        postGoods.columnType = words.columnType;
        postGoods.customizedLabel = this.words.customizedLabel;

        OKHttp.post(JSONTools.toJSON(postGoods), "http://www.shop.example/api/goods/goodsInfo/list", new StringCallBack<HttpRoot<List<Goods>>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<Goods>>> response) {
                // The empty state is cleared before the items and the page numbers are passed to
                // simpleRequestData.
                setIsEmpty(false);
                List<Goods> items = response.body().content;
                simpleRequestData(items, page, pageAll);
            }

            @Override
            public void onError(Response<HttpRoot<List<Goods>>> response) {
                setIsEmpty(true);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                // Loading is hidden once the second request ends, whether it succeeds or fails.
                hideLoading();
            }
        });
    }

    public void setData(GoodsWords words) {
        this.words = words;
        // A null query is stored but starts no reload, so the list keeps what it already shows.
        if (words != null) {
            refreshLoading();
        }
    }

    private View getCateEmpView() {
        // Inflated without a parent view; its inner layout gets the C7 background so it matches
        // this page.
        View emptyView = View.inflate(getContext(), R.layout.simple_empty_view, null);
        LinearLayout root = emptyView.findViewById(R.id.simple_empty_lyout);
        root.setBackgroundColor(getContext().getColor(R.color.C7));
        // A tap anywhere on the empty view reloads using the current words.
        emptyView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                refreshLoading();
            }
        });
        return emptyView;
    }
}
