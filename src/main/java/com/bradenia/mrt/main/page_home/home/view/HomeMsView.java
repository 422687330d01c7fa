package com.bradenia.mrt.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradenia.mrt.main.page_home.home.bean.IndexFlashSale;
import com.bradenia.mrt.main.page_home.home.bean.SaleList;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.item.GoodsStatePriceClass;

/**
 * The home flash sale: its name and time, then its goods with picture, name and prices.
 */
public class HomeMsView extends LinearLayout {

    private final TextView name;
    private final TextView time;
    private final LinearLayout items;

    public HomeMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout title = new LinearLayout(context);
        name = new TextView(context);
        name.setTextSize(16);
        title.addView(name);
        time = new TextView(context);
        time.setPadding((int) (10 * getResources().getDisplayMetrics().density), 0, 0, 0);
        title.addView(time);
        addView(title);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        items = new LinearLayout(context);
        scroll.addView(items);
        addView(scroll);
    }

    public void setData(IndexFlashSale sale) {
        setVisibility(VISIBLE);
        name.setText(sale.name);
        time.setText(sale.startTime + " - " + sale.endTime);
        items.removeAllViews();
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        for (SaleList item : sale.list) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setPadding(size / 10, size / 10, size / 10, size / 10);
            ImageView img = new ImageView(getContext());
            img.setBackgroundColor(0xFFEEEEEE);
            ImgDown.load(img, item.picture);
            cell.addView(img, new LayoutParams(size, size));
            TextView goodsName = new TextView(getContext());
            goodsName.setText(item.name);
            goodsName.setSingleLine(true);
            cell.addView(goodsName, new LayoutParams(size, LayoutParams.WRAP_CONTENT));
            TextView price = new TextView(getContext());
            price.setTextColor(0xFFE53935);
            cell.addView(price);
            TextView del = new TextView(getContext());
            cell.addView(del);
            GoodsStatePriceClass.state_show_price(item, price, del);
            items.addView(cell);
        }
    }
}
