/*
 * Holds the gift offers shown on the submission page and turns the user's choices back into
 * GiftPost entries. iniCreate builds an empty list and its SureListGiftAdapter, and iniView
 * attaches them to the RecyclerView and hides the view. setData reveals the view once offers
 * arrive. getStateList then reads the select flags that the rows' popups wrote into the same
 * PlaceGift objects.
 */
package com.bradenia.mrt.module.place.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXViewGroup;
import com.bradenia.mrt.bean.common.GiftList;
import com.bradenia.mrt.bean.common.GiftPost;
import com.bradenia.mrt.bean.common.PlaceGift;
import com.bradenia.mrt.tools.ListUtils;
import com.hezong.live.tools.JSONTools;

import java.util.ArrayList;
import java.util.List;

/***
 *  Description：提交页面赠品
 */
public class SureListGiftView extends BaseXViewGroup {
    public SureListGiftView(@NonNull Context context) {
        super(context);
    }

    public SureListGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SureListGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SureListGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RecyclerView view_gift_re;
    public SureListGiftAdapter adapter;
    public List<PlaceGift> sureBeanList;

    @Override
    public void iniCreate(@NonNull Context context) {
        super.iniCreate(context);
        sureBeanList = new ArrayList<>();
        // Created here so the RecyclerView has an adapter to attach in iniView.
        adapter = new SureListGiftAdapter(sureBeanList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gift_list;
    }

    @Override
    public void iniView() {
        super.iniView();
        view_gift_re = findViewById(R.id.view_gift_re);
        view_gift_re.setAdapter(adapter);
        view_gift_re.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inner list does not scroll on its own, so scrolling is left to its parent.
        view_gift_re.setNestedScrollingEnabled(false);
        setVisibility(GONE);
    }

    public void setData(List<PlaceGift> mbList) {
        // A null or empty list only hides the view, and the list held before is kept.
        if (ListUtils.isEmpty(mbList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            sureBeanList = mbList;
            adapter.setNewData(sureBeanList);
        }
    }

    /**
     * Builds one GiftPost per offer, keyed by the offer id. For a nonzero discount_type only the
     * first selected gift is sent, or an empty list if nothing is selected. For type 0 every gift
     * id is sent. For example, with gifts 5 and 7 and only 7 selected, the result is [7] for a
     * choice offer and [5,7] for type 0.
     */
    public List<GiftPost> getStateList() {
        List<GiftPost> list = new ArrayList<>();
        for (int i = 0; i < sureBeanList.size(); i++) {
            GiftPost bean = new GiftPost();
            bean.full_combination_id=sureBeanList.get(i).id;
            if (sureBeanList.get(i).discount_type != 0) {
                List<Integer> integers = new ArrayList<Integer>();
                for (GiftList itemBean : sureBeanList.get(i).gift) {
                    if (itemBean.select == 1) {
                        integers.add(Integer.valueOf(itemBean.gift_id));
                        break;
                    }
                }
                bean.gift_id = integers;
            } else {
                List<Integer> integers = new ArrayList<Integer>();
                for (GiftList itemBean : sureBeanList.get(i).gift) {
                    integers.add(Integer.valueOf(itemBean.gift_id));
                }
                bean.gift_id = integers;

            }
            list.add(bean);
        }
        // Logs the outgoing list as JSON before returning it.
        LogUtils.e(JSONTools.toJSON(list));
        return list;
    }
}
