/*
 * Shows gift items as a horizontal strip on the submission page and stays hidden until setData
 * supplies a non-empty list. iniCreate prepares the empty list and the SureZpAdapter, and iniView
 * attaches them to the RecyclerView.
 */
package com.bradenia.mrt.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXViewGroup;
import com.bradenia.mrt.bean.common.SureZpBean;
import com.bradenia.mrt.tools.ListUtils;

import java.util.ArrayList;
import java.util.List;

/***
 *  Description：提交赠品图片
 */
public class SureZpView extends BaseXViewGroup {
    public SureZpView(@NonNull Context context) {
        super(context);
    }

    public SureZpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SureZpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SureZpView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private RecyclerView sure_zp_re;
    private SureZpAdapter adapter;
    private List<SureZpBean> zpList;

    @Override
    public void iniCreate(@NonNull Context context) {
        super.iniCreate(context);
        zpList = new ArrayList<>();
        adapter = new SureZpAdapter(zpList);
        // The view is hidden from creation, so an empty strip takes no space before data arrives.
        setVisibility(GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sure_zp;
    }

    @Override
    public void iniView() {
        super.iniView();
        sure_zp_re = findViewById(R.id.sure_zp_re);
        sure_zp_re.setAdapter(adapter);
        // Items are laid out horizontally in list order, without reversal.
        sure_zp_re.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    public void setData(List<SureZpBean> data) {
        // Null or empty input only hides the view, and the adapter keeps whatever it showed
        // before.
        if (ListUtils.isEmpty(data)) {
            setVisibility(GONE);
        } else {
            zpList = data;
            // The adapter gets the new list before the view is made visible.
            adapter.setNewData(zpList);
            setVisibility(VISIBLE);
        }


    }
}
