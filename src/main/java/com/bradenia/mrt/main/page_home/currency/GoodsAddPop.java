/*
 * A bottom popup shows one Goods and lets the user add a chosen quantity to the cart. The goods
 * arrives as object[0] and is kept in iniCreateData. initView reads that field for the image,
 * name, specification, price and starting number, so the goods must already be set before initView
 * runs. Every change to the number field goes through NumTools, which answers with a ComNum whose
 * text is written back. A confirmed positive quantity goes to CommonApi.buildAddCartApi, and on
 * code 200 the popup sends event 332133 and closes.
 */
package com.bradenia.mrt.main.page_home.currency;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.loading.LoadingView;
import com.bradenia.mrt.base.xxbase.BaseXPopup;
import com.bradenia.mrt.base.xxbase.event.MyEvent;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.item.GoodsStatePriceClass;
import com.bradenia.mrt.tools.num.NumTools;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;

/***
 *  Description：加入购物车pop
 *  The goods with a quantity stepper: it starts at NumTools.getInMinNum, - and + step through
 *  NumTools, a typed number is checked by NumTools.computerNum, and 加入购物车 adds that quantity.
 */
public class GoodsAddPop extends BaseXPopup {

    /**
     * object[0] is the Goods, as setData gives it.
     */
    public GoodsAddPop(@NonNull Context context, Object... object) {
        super(context, TYPE_BOTTOM, object);
    }

    /**
     * Returns the goods exactly as given, with no copy and no check.
     */
    public static Goods setData(Goods goods) {
        return goods;
    }

    private Goods goods;
    private ImageView pop_add_img;
    private TextView pop_add_name;
    private TextView pop_add_gg;
    private TextView pop_add_price;
    private TextView pop_add_yprice;
    private TextView pop_add_close;
    private TextView pop_add_minus;
    private EditText pop_add_num;
    private TextView pop_add_plus;
    private TextView pop_add_ok;
    /**
     * Created on the first add and reused for any later add from the same popup.
     */
    private LoadingView loadingView;

    @Override
    public void iniCreateData(Object... object) {
        super.iniCreateData(object);
        // A missing argument throws an index error here, and a non-Goods first argument throws
        // ClassCastException.
        goods = (Goods) object[0];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_goods_add;
    }

    @Override
    protected void initView() {
        super.initView();
        pop_add_img = findViewById(R.id.pop_add_img);
        pop_add_name = findViewById(R.id.pop_add_name);
        pop_add_gg = findViewById(R.id.pop_add_gg);
        pop_add_price = findViewById(R.id.pop_add_price);
        pop_add_yprice = findViewById(R.id.pop_add_yprice);
        pop_add_close = findViewById(R.id.pop_add_close);
        pop_add_minus = findViewById(R.id.pop_add_minus);
        pop_add_num = findViewById(R.id.pop_add_num);
        pop_add_plus = findViewById(R.id.pop_add_plus);
        pop_add_ok = findViewById(R.id.pop_add_ok);

        ImgDown.loadGoods(pop_add_img, goods.getImg());
        pop_add_name.setText(goods.getName());
        // A null or empty specification shows 暂无 instead.
        pop_add_gg.setText("规格: " + (TextUtils.isEmpty(goods.getSpecification()) ? "暂无" : goods.getSpecification()));
        GoodsStatePriceClass.state_show_price(goods, pop_add_price, pop_add_yprice);
        pop_add_num.setText(NumTools.getInMinNum(goods));
    }

    @Override
    protected void initListener() {
        super.initListener();
        pop_add_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        pop_add_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is overwritten with the ComNum's text, so after a step it shows the
                // value NumTools accepted, not the typed one.
                pop_add_num.setText(NumTools.computerMinus(getContext(), goods, getNum()).getStringNum());
            }
        });
        pop_add_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_add_num.setText(NumTools.computerAdd(getContext(), goods, getNum()).getStringNum());
            }
        });
        // A typed number is checked when the field loses focus.
        pop_add_num.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A typed value is checked only when focus leaves the field, not on each
                // keystroke.
                if (!hasFocus) {
                    pop_add_num.setText(NumTools.computerNum(getContext(), goods, getNum()).getStringNum());
                }
            }
        });
        pop_add_ok.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The number is checked again on confirm, because the field can still have focus
                // and hold unchecked text when the button is pressed.
                NumTools.ComNum comNum = NumTools.computerNum(getContext(), goods, getNum());
                pop_add_num.setText(comNum.getStringNum());
                // Only a positive checked quantity reaches addCart; a result of 0 stops here,
                // leaving the field showing it.
                if (comNum.getDouNum() <= 0) {
                    return;
                }
                addCart(comNum.getDouNum());
            }
        });
    }

    /**
     * Any text that does not parse, an empty field included, reads as 0; decimal text such as
     * "2.5" parses as 2.5.
     */
    private double getNum() {
        try {
            return Double.parseDouble(pop_add_num.getText().toString());
        } catch (Exception e) {
            return 0;
        }
    }

    private void addCart(double num) {
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
        }
        loadingView.show();
        CommonApi.buildAddCartApi(goods.getId(), num, 1).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<String> object) {
                // Hidden on both success and failure, so the loading view never outlasts the
                // request.
                loadingView.hide();
                // Only code 200 counts as added; any other code shows the server's message and
                // leaves the popup open for another try.
                if (object.getCode() == 200) {
                    CmToast.showLong(getContext(), "添加成功");
                    // Event 332133 is sent only after a successful add, and before the popup
                    // hides.
                    MyEvent.sendEvent(332133);
                    hide();
                } else {
                    CmToast.showLong(getContext(), object.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                loadingView.hide();
                // A failed request leaves the popup open with the chosen number still in the
                // field.
                CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
            }
        });
    }
}
