/*
 * Shows the proof already attached to an order, read-only. The order arrives as the timeButton
 * extra written by start. Its pics list feeds a three-column grid through VouCkAdapter, and its
 * mark fills the remark text, with placeholder text when the mark is empty. Tapping a picture with
 * a non-empty URL opens it in ImageFdPop.
 */
package com.bradenia.mrt.module.order.voucher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.bean.common.OrderItemTimeButton;
import com.bradenia.mrt.module.goods.fragment.ImageFdPop;

import java.util.List;

// 查看交易凭证
public class VoucherCkActivity extends BaseXActivity {

    private TextView vou_bz;
    private OrderItemTimeButton timeButton;
    private RecyclerView vou_ck_re;
    private VouCkAdapter adapter;
    /**
     * Kept next to the adapter so that a click position can be looked up in it.
     */
    private List<String> stringList;

    public static void start(Context context, OrderItemTimeButton button){
        Intent intent = new Intent(context, VoucherCkActivity.class);
        intent.putExtra("timeButton", button);
        context.startActivity(intent);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("查看凭证");

        // If the read or cast fails, an empty OrderItemTimeButton is used instead, so the screen
        // still opens.
        try {
            timeButton = (OrderItemTimeButton) getIntent().getSerializableExtra("timeButton");
        }catch (Exception e){
            timeButton = new OrderItemTimeButton();
        }

        stringList = timeButton.pics;

        adapter = new VouCkAdapter(stringList);

    }

    @Override
    protected void initView() {
        super.initView();

        vou_ck_re = findViewById(R.id.vou_ck_re);
        vou_bz = findViewById(R.id.vou_bz);

        vou_ck_re.setAdapter(adapter);
        vou_ck_re.setLayoutManager(new GridLayoutManager(VoucherCkActivity.this,3));
        vou_ck_re.setNestedScrollingEnabled(false);

        // An empty or missing remark shows placeholder text rather than a blank field.
        if (TextUtils.isEmpty(timeButton.mark)){
            vou_bz.setText("暂无");
        }else {
            vou_bz.setText(timeButton.mark);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Empty URLs are not previewed; any other tapped picture opens in ImageFdPop.
                if (TextUtils.isEmpty(stringList.get(position)))return;

                new ImageFdPop(VoucherCkActivity.this,stringList.get(position)).show();

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_ck;
    }
}
