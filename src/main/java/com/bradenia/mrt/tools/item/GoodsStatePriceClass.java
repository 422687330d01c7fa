/*
 * Shows a goods price and an optional struck-through original price, or a login prompt when no
 * user is signed in. There are two overloads, one for SaleList and one for Goods. Both parse the
 * price strings and fall back to 0 on any failure. A text that does not parse therefore reads as a
 * zero price rather than an error.
 */
package com.bradenia.mrt.tools.item;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.home.bean.SaleList;
import com.bradenia.mrt.tools.BankTools;

public class GoodsStatePriceClass {

    public static void state_show_price(SaleList item, TextView price, TextView del) {
        if (MyApp.getInstance().isLogin()) {
            double p = 0, dp = 0;
            try {
                // If this parse throws, the next line is skipped and both values stay 0. If only
                // the second one fails, p keeps its value and dp stays 0.
                p = Double.parseDouble(item.price);
                dp = Double.parseDouble(item.originalPrice);
            } catch (Exception e) {

            }
            price.setText(BankTools.showRmbMoney(p));
            // The original price is shown only when it is above the current price. For example, a
            // price of "12.5" and an original of "15" strikes through 15. A price of 0 fails the
            // 0.009 floor and hides it.
            if (item.priceEnable && p > 0.009 && dp > p) {
                del.setText(BankTools.showRmbMoney(dp));
                del.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                del.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
            }
        } else {
            price.setText("登录可见");
            del.setVisibility(View.GONE);
        }
    }

    public static void state_show_price(Goods item, TextView price, TextView del) {
        if (MyApp.getInstance().isLogin()) {
            double p = 0, dp = 0;
            try {
                p = Double.parseDouble(item.getSellingPrice());
                // This value comes straight from the bean, but the line runs only if the
                // selling-price parse above succeeded. Otherwise dp stays 0.
                dp = item.getRetailPrice();
            } catch (Exception e) {

            }
            if (item.isPriceEnable()) {
                price.setText(BankTools.showRmbMoney(p));
            } else {
                // When the price is not enabled, the review text replaces the number and the
                // struck price is hidden by the check below.
                price.setText("审核中");
            }
            if (item.isPriceEnable() && p > 0.009 && dp > p) {
                del.setText(BankTools.showRmbMoney(dp));
                del.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                del.setVisibility(View.VISIBLE);
            } else {
                del.setVisibility(View.GONE);
            }
        } else {
            price.setText("登录可见");
            del.setVisibility(View.GONE);
        }
    }
}
