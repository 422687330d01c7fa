/*
 * Lets the user narrow the goods list by manufacturer and category, writing each choice straight
 * into the host's GoodsWords rather than keeping a copy. initView binds the host and three list
 * adapters that share one row layout. initData shows the current choices and fetches the top
 * categories once, while the company list is fetched only when its panel opens. Panel buttons and
 * item taps go through the host's IScreenUI methods instead of this fragment's own ones. Each
 * update clears companyLoaded, so after a filter change the next company open asks the server
 * again.
 */
package com.bradenia.mrt.main.page_home.goods_list.screen;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;
import com.bradenia.mrt.main.page_home.goods_list.screen.imp.IScreenUI;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods list's right-hand filter drawer. It edits the hosting screen's words (IScreenUI) in
 * place: a company panel (sets manufacturer) and a category panel per top category (sets
 * newCategoryLabelId and cateName). Reset and OK go to the screen.
 */
public class ScreenFragment extends BaseXFragment {

    /**
     * The hosting activity, cast in initView, so the activity must implement IScreenUI or the cast
     * throws ClassCastException. Every read and write of the filter goes through its getWords().
     */
    private IScreenUI ui;

    /**
     * The company and category panels: opening one hides the other, and onBackPressed closes
     * whichever is visible, checking the company panel first.
     */
    private View screen_company_lyout, screen_cate_lyout;
    private TextView screen_company_name, screen_cate_name, screen_cate_title;
    /**
     * topAdapter holds the top categories from getCate, childAdapter the sub-categories of
     * showCate, and companyAdapter the manufacturers from getCompany.
     */
    private BaseQuickAdapter<NewCateBean, BaseViewHolder> topAdapter, childAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> companyAdapter;
    /** The company list was loaded for the current filter. */
    private boolean companyLoaded;
    /**
     * The top category whose children childAdapter holds now, so changeCate with isOnce can skip
     * the rebuild when the same category is opened again.
     */
    private NewCateBean showCate;

    public static ScreenFragment newInstance() {
        return new ScreenFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_screen;
    }

    @Override
    protected void initView() {
        super.initView();
        ui = (IScreenUI) getActivity();
        screen_company_lyout = findViewById(R.id.screen_company_lyout);
        screen_cate_lyout = findViewById(R.id.screen_cate_lyout);
        screen_company_name = findViewById(R.id.screen_company_name);
        screen_cate_name = findViewById(R.id.screen_cate_name);
        screen_cate_title = findViewById(R.id.screen_cate_title);

        // convert runs at each bind and reads the live words, so after any notifyDataSetChanged
        // (as in update) the marked row matches the filter.
        companyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_screen_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                setRow(helper, item, TextUtils.equals(item, ui.getWords().manufacturer));
            }
        };
        // Marked through isChosen, so a top row stays highlighted when one of its sub-categories
        // is the chosen one.
        topAdapter = new BaseQuickAdapter<NewCateBean, BaseViewHolder>(R.layout.item_screen_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NewCateBean item) {
                setRow(helper, item.name, isChosen(item));
            }
        };
        childAdapter = new BaseQuickAdapter<NewCateBean, BaseViewHolder>(R.layout.item_screen_text, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, NewCateBean item) {
                // Ids are ints compared directly, so only the sub-category whose id equals
                // newCategoryLabelId is marked.
                setRow(helper, item.name, item.id == ui.getWords().newCategoryLabelId);
            }
        };
        setList(R.id.screen_company_list, companyAdapter);
        setList(R.id.screen_cate_list, topAdapter);
        setList(R.id.screen_cate_child_list, childAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Opens with isOnce true, so a company list loaded since the last update is reused instead
        // of fetched again.
        findViewById(R.id.screen_company).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ui.changeCompany(true, true);
            }
        });
        findViewById(R.id.screen_company_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ui.changeCompany(false, false);
            }
        });
        findViewById(R.id.screen_cate_back).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ui.changeCate(false, null, false);
            }
        });
        findViewById(R.id.screen_reset).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ui.onReset();
            }
        });
        findViewById(R.id.screen_ensure).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                ui.onEnsure();
            }
        });
        companyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Writes the pick into the filter and closes the panel, then ui.update repaints
                // the labels and clears companyLoaded for the new filter.
                ui.getWords().manufacturer = companyAdapter.getData().get(position);
                ui.changeCompany(false, false);
                ui.update();
            }
        });
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewCateBean cate = topAdapter.getData().get(position);
                // A category without sub-categories is chosen itself.
                if (ListUtils.isEmpty(cate.children)) {
                    chooseCate(cate);
                } else {
                    // isOnce true keeps the child list as it is when the same category is opened
                    // twice in a row.
                    ui.changeCate(true, cate, true);
                }
            }
        });
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is written and repainted before the panel closes.
                chooseCate(childAdapter.getData().get(position));
                ui.changeCate(false, null, false);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Labels and marks are shown first from the current words; the top categories fill in
        // later, when getCate's request returns.
        update();
        getCate();
    }

    /** Opens (loading the companies for the current filter unless isOnce finds them loaded) or closes the company panel. */
    public void changeCompany(boolean isShow, boolean isOnce) {
        if (!isShow) {
            screen_company_lyout.setVisibility(View.GONE);
            return;
        }
        screen_cate_lyout.setVisibility(View.GONE);
        screen_company_lyout.setVisibility(View.VISIBLE);
        // Example: after an update companyLoaded is false, so the first open with isOnce true
        // fetches. A second open finds it true and skips the request. isOnce false always fetches.
        if (!isOnce || !companyLoaded) {
            getCompany();
        }
    }

    /** Opens the panel with cateBean's sub-categories, or closes it. */
    public void changeCate(boolean isShow, NewCateBean cateBean, boolean isOnce) {
        if (!isShow) {
            screen_cate_lyout.setVisibility(View.GONE);
            return;
        }
        // Example: opening category A, then A again with isOnce true, keeps the panel as it is.
        // Opening B, or A with isOnce false, rebuilds the title and the list. A null cateBean only
        // shows the panel with whatever it held before.
        if (cateBean != null && !(isOnce && cateBean == showCate)) {
            showCate = cateBean;
            screen_cate_title.setText("< " + cateBean.name);
            // The children are copied into a new list, so the adapter never holds the category's
            // own list; null children give an empty panel.
            childAdapter.setNewData(cateBean.children == null ? new ArrayList<>() : new ArrayList<>(cateBean.children));
        }
        screen_company_lyout.setVisibility(View.GONE);
        screen_cate_lyout.setVisibility(View.VISIBLE);
    }

    /** Shows the current choices; the companies depend on the filter, so they are asked for again on the next open. */
    public void update() {
        GoodsWords words = ui.getWords();
        // An empty manufacturer or category name shows "全部".
        screen_company_name.setText(TextUtils.isEmpty(words.manufacturer) ? "全部" : words.manufacturer);
        screen_cate_name.setText(TextUtils.isEmpty(words.cateName) ? "全部" : words.cateName);
        // The companies depend on the whole filter, so the flag is dropped here and the next open
        // with isOnce fetches again.
        companyLoaded = false;
        companyAdapter.notifyDataSetChanged();
        topAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /** Puts the filter back to the values the list was opened with. */
    public void onReset() {
        // Restores the words first, then update repaints the labels and list marks from them.
        ui.getWords().resetInitValue();
        update();
    }

    /** Closes an open panel and returns true; false when none is open. */
    public boolean onBackPressed() {
        // The company panel is checked before the category panel; returning true tells the caller
        // the back press was used.
        if (screen_company_lyout.getVisibility() == View.VISIBLE) {
            ui.changeCompany(false, false);
            return true;
        }
        if (screen_cate_lyout.getVisibility() == View.VISIBLE) {
            ui.changeCate(false, null, false);
            return true;
        }
        return false;
    }

    private void chooseCate(NewCateBean cate) {
        // The id and the name are set together, so the list marks (by id) and the label (by name)
        // agree; ui.update then repaints.
        ui.getWords().newCategoryLabelId = cate.id;
        ui.getWords().cateName = cate.name;
        ui.update();
    }

    /** A top category is marked when it or one of its sub-categories is chosen. */
    private boolean isChosen(NewCateBean cate) {
        // Only one level of children is searched, so a grandchild's id does not mark its top
        // category.
        int id = ui.getWords().newCategoryLabelId;
        if (cate.id == id) {
            return true;
        }
        if (cate.children != null) {
            for (NewCateBean child : cate.children) {
                if (child.id == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private void setRow(BaseViewHolder helper, String name, boolean isChosen) {
        helper.setText(R.id.screen_item_name, name);
        ((TextView) helper.getView(R.id.screen_item_name)).setTextColor(getResources().getColor(
                isChosen ? R.color.screen_item_text_on : R.color.screen_item_text, null));
    }

    private void setList(int id, BaseQuickAdapter adapter) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends the current words as the query. companyLoaded is set only on success, so a failed load
     * is tried again on the next open; a null content gives an empty list.
     */
    private void getCompany() {
        CommonApi.buildScreenCompany(ui.getWords()).submit(new RequestBack<ResponseData<List<String>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<List<String>> data) {
                companyLoaded = true;
                List<String> list = data.getContent();
                companyAdapter.setNewData(list == null ? new ArrayList<>() : new ArrayList<>(list));
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.show("厂家加载失败");
            }
        });
    }

    /** The top categories, asked for as the category page asks (level 2, parent_id 0). */
    private void getCate() {
        // Asked for once, from initData. A null content leaves the top list empty and shows no
        // message.
        Map<String, Object> map = new HashMap<>();
        map.put("level", 2);
        map.put("parent_id", 0);
        OKHttp.get(map, "http://www.shop.example/api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.getInstance()) {
            @Override
            public void onSuccess(Response<HttpRoot<List<NewCateBean>>> response) {
                List<NewCateBean> list = response.body().content;
                if (list == null) {
                    return;
                }
                topAdapter.setNewData(new ArrayList<>(list));
            }
        });
    }
}
