/*
 * Fragment holding a vertical RecyclerView of goods rows built from item_place_goods, with items
 * kept as plain Objects. setData replaces the rows and redraws them all. For each row the adapter
 * calls bindImg, then bindViewHolder, and routes three taps to subclass callbacks: the whole row,
 * the add view and the tvXz view. Subclasses cast each Object to their own item type in every
 * callback.
 */
package com.bradenia.mrt.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.mrt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of goods rows; subclasses fill each row and answer its taps.
 */
public abstract class BaseGoodsListFragment extends Fragment {

    /**
     * The adapter reads this list directly; only setData changes it.
     */
    private final List<Object> dataList = new ArrayList<>();
    /**
     * Created with the fragment, so setData before onCreateView still fills the list, and the view
     * shows it once attached.
     */
    private final GoodsAdapter adapter = new GoodsAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain goods_list_re.
        View view = inflater.inflate(R.layout.fragment_base_goods_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.goods_list_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setData(List<Object> list) {
        // Copies into the fragment's own list, so later changes to the caller's list are not
        // shown. A null list throws at addAll.
        dataList.clear();
        dataList.addAll(list);
        // Redraws every row, with no item animations.
        adapter.notifyDataSetChanged();
    }

    public abstract void bindImg(ImageView imageView, Object obj);

    public abstract void bindViewHolder(GoodsViewHolder holder, Object obj);

    public abstract void onItemClickAdd(Object obj);

    public abstract void onItemClick(Object obj);

    public abstract void onXzClick(Object obj);

    private class GoodsAdapter extends RecyclerView.Adapter<GoodsViewHolder> {
        @NonNull
        @Override
        public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_goods, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
            // Captured so each listener reports the item of this bind.
            final Object obj = dataList.get(position);
            // The image is bound before the rest of the row.
            bindImg(holder.ivIcon, obj);
            BaseGoodsListFragment.this.bindViewHolder(holder, obj);
            // Listeners are set again on every bind because holders are reused across rows;
            // otherwise a reused row would report its old item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(obj);
                }
            });
            // pg_add and pg_xz must exist in the layout, or these calls fail on null.
            holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickAdd(obj);
                }
            });
            holder.tvXz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onXzClick(obj);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Looks up all row views once per holder. An id missing from the layout leaves its field null,
     * so subclasses filling optional views must allow for that.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvName;
        public TextView tvCompany;
        public TextView tvModel;
        public TextView tvDate;
        public TextView tvMoney;
        public TextView tvNum;
        public View vZpTop;
        public View vZpUnit;
        public TextView tvZpName;
        public TextView tvZpNum;
        public TextView tvZpPrice;
        public TextView tv_price_dsj;
        public View ivAdd;
        public View tvXz;

        public GoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.pg_icon);
            tvName = itemView.findViewById(R.id.pg_name);
            tvCompany = itemView.findViewById(R.id.pg_company);
            tvModel = itemView.findViewById(R.id.pg_model);
            tvDate = itemView.findViewById(R.id.pg_date);
            tvMoney = itemView.findViewById(R.id.pg_money);
            tvNum = itemView.findViewById(R.id.pg_num);
            vZpTop = itemView.findViewById(R.id.pg_zp_top);
            vZpUnit = itemView.findViewById(R.id.pg_zp_unit);
            tvZpName = itemView.findViewById(R.id.pg_zp_name);
            tvZpNum = itemView.findViewById(R.id.pg_zp_num);
            tvZpPrice = itemView.findViewById(R.id.pg_zp_price);
            tv_price_dsj = itemView.findViewById(R.id.pg_price_dsj);
            ivAdd = itemView.findViewById(R.id.pg_add);
            tvXz = itemView.findViewById(R.id.pg_xz);
        }
    }
}
