/*
 * Shows one top-level category's subcategories as a left list and the goods of the selected
 * subcategory in the right list view. The subcategory list arrives through the fragment arguments
 * and becomes a non-null list with its first entry marked selected. The same list object backs the
 * left adapter, so the highlight moves by changing isClick on its items and notifying the adapter.
 * Each selection builds a GoodsWords query from the chosen subcategory's id and name and hands it
 * to the right view, which reloads. Taps inside the right list open the goods detail screen or a
 * GoodsAddPop popup.
 */
package com.bradenia.mrt.main.page_cate.new_cate;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_cate.new_cate.adapter.NCateListAdapter;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.tools.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NCateButFragment extends BaseXFragment {
    private RecyclerView cate_left_re;
    private NCateListAdapter adapter;
    private NCateRightListView cate_right_view;
    /**
     * The adapter is built over this same list instance, so isClick changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<NewCateBean> itemList;

    /**
     * The list is stored under the "CateBean" key, and the cast requires the caller's List to be
     * Serializable; any other list throws a ClassCastException here.
     */
    public static NCateButFragment newInstance(List<NewCateBean> list) {
        Bundle args = new Bundle();
        NCateButFragment fragment = new NCateButFragment();
        args.putSerializable("CateBean", (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cate_but;
    }

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        Bundle args = getArguments();
        if (args != null) {
            itemList = (List<NewCateBean>) args.getSerializable("CateBean");
        }
        // A missing list and an empty one both end as an empty list, so later code can call size
        // and get without a null check.
        if (ListUtils.isEmpty(itemList)) {
            itemList = new ArrayList<>();
        }
        // Marks the first subcategory as selected so the left list opens highlighted on the same
        // entry whose goods initView loads on the right.
        if (itemList.size() > 0) {
            itemList.get(0).isClick = true;
        }
        adapter = new NCateListAdapter(itemList);
    }

    @Override
    protected void initView() {
        cate_left_re = findViewById(R.id.cate_left_re);
        cate_right_view = findViewById(R.id.cate_right_view);

        // This needs the adapter that initCreate created. The right view is fed only when there is
        // at least one subcategory; otherwise it stays without a query.
        cate_left_re.setAdapter(adapter);
        cate_left_re.setLayoutManager(new LinearLayoutManager(getContext()));

        if (!ListUtils.isEmpty(itemList)) {
            GoodsWords words = new GoodsWords();
            words.newCategoryLabelId = itemList.get(0).id;
            words.cateName = itemList.get(0).name;
            cate_right_view.setData(words);
        }
    }

    @Override
    protected void initListener() {
        cate_right_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the right view's goods data, not the left subcategory list.
                Goods item = (Goods) cate_right_view.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regm_lyout:
                        // A goods id of 0 shows a toast instead of opening the detail screen.
                        if (item.getId() == 0) {
                            CmToast.showLong(getContext(), "未查询到商品信息");
                            return;
                        } else {
                            GoodsDetailActivity.start(getContext(), item.getId());
                        }
                        break;
                    case R.id.regm_add:
                        GoodsAddPop addPop = new GoodsAddPop(getContext(), GoodsAddPop.setData(item));
                        addPop.show();
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the entry that is already selected does nothing, which avoids reloading
                // the right list.
                if (itemList.get(position).isClick) return;
                // Every flag is cleared before the tapped one is set, so only one entry stays
                // highlighted; for example, moving from entry 0 to entry 2 leaves only item 2 with
                // isClick true.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).isClick = false;
                }
                itemList.get(position).isClick = true;
                // The field is qualified with the fragment because the callback's adapter
                // parameter hides it.
                NCateButFragment.this.adapter.notifyDataSetChanged();
                GoodsWords words = new GoodsWords();
                words.newCategoryLabelId = itemList.get(position).id;
                words.cateName = itemList.get(position).name;
                // Because this query is never null, setData replaces the right view's query and
                // starts a fresh load.
                cate_right_view.setData(words);
            }
        });
    }
}
