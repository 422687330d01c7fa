/*
 * Shows a bottom popup listing the gifts of one PlaceGift and lets the user mark exactly one of
 * them by setting its select flag to 1. The PlaceGift is unpacked in iniCreateData, wrapped in a
 * SurePopAdapter in initCreate, and its name becomes the title in initView. The choice is written
 * into the GiftList objects themselves, so a caller holding the same PlaceGift sees it once the
 * confirm button reports back.
 */
package com.bradenia.mrt.module.place.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXPopup;
import com.bradenia.mrt.bean.common.GiftList;
import com.bradenia.mrt.bean.common.PlaceGift;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

/***
 *  Description：赠品选择pop
 */
public class SureGiftPop extends BaseXPopup {
    public SureGiftPop(@NonNull Context context, Object... object) {
        super(context, TYPE_BOTTOM, object);
    }

    private ImageView pop_gift_clear;
    private TextView pop_gift_title;
    private TextView pop_gift_ok;
    private RecyclerView pop_gift_re;
    private SurePopAdapter adapter;
    private List<GiftList> beanList;
    private PlaceGift placeGift;

    @Override
    public void iniCreateData(Object... object) {
        super.iniCreateData(object);
        // A missing first argument, or one that is not a PlaceGift, throws here, and the popup is
        // hidden instead.
        try {
            placeGift = (PlaceGift) object[0];
            beanList = placeGift.gift;
        } catch (Exception e) {
            hide();
        }

    }

    @Override
    protected void initCreate() {
        super.initCreate();
        // A null or empty gift list is replaced with an empty one, so the adapter and the click
        // handler do not hold null.
        if (ListUtils.isEmpty(beanList)) {
            beanList = new ArrayList<>();
        }
        adapter = new SurePopAdapter(beanList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_gift;
    }

    @Override
    protected void initView() {
        super.initView();
        pop_gift_clear = findViewById(R.id.pop_gift_clear);
        pop_gift_title = findViewById(R.id.pop_gift_title);
        pop_gift_ok = findViewById(R.id.pop_gift_ok);
        // Relies on iniCreateData having set placeGift before the view is built.
        pop_gift_title.setText(placeGift.name);
        pop_gift_re = findViewById(R.id.pop_gift_re);
        pop_gift_re.setAdapter(adapter);
        pop_gift_re.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: tapping the row already selected does nothing, and any other tap
                // clears every flag and sets the tapped one. For example, flags 1,0,0 become 0,0,1
                // after tapping position 2.
                if (beanList.get(position).select == 1) {
                    return;
                }
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).select = 0;
                }
                beanList.get(position).select = 1;
                // A full refresh is used because the old selection may sit on any row.
                SureGiftPop.this.adapter.notifyDataSetChanged();
            }
        });
        pop_gift_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Reports sign 100 with the edited list itself and then closes.
                getListener().onCallback(100, beanList);
                hide();
            }
        });

        pop_gift_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                hide();
            }
        });
    }
}
