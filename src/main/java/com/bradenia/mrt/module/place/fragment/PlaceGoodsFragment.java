/*
 * Fills a shared goods list with PlaceGoods items and supplies how each row is drawn and how its
 * taps behave. setPlaceGoods hands the items to the base class as plain objects; the base class
 * then calls back into the bind and click methods, each of which ignores objects that are not
 * PlaceGoods. The add-to-cart action shows a lazily created LoadingView, submits a request through
 * CommonApi and hides the view once the request succeeds or fails.
 */
package com.bradenia.mrt.module.place.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.loading.LoadingView;
import com.bradenia.mrt.base.xxbase.event.MyEvent;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.goods.PlaceGoods;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.tools.BankTools;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.ShareInvoiceUtils;
import com.bradenia.mrt.tools.TimeTools;
import com.bradenia.mrt.tools.ToastUtils;
import com.bradenia.mrt.ui.fragments.BaseGoodsListFragment;

import java.util.ArrayList;
import java.util.List;

/***
 * 商品列表 Fragment
 */
public class PlaceGoodsFragment extends BaseGoodsListFragment {

    /**
     * Created on the first add-to-cart tap and reused for later ones, so overlapping requests
     * share one indicator.
     */
    private LoadingView loadingView;
    /**
     * Attaches an empty arguments bundle; no options are passed in.
     */
    public static PlaceGoodsFragment newInstance() {
        Bundle bundle = new Bundle();
        PlaceGoodsFragment fragment = new PlaceGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies into a List<Object> because setData takes that type; the list must be non-null, and
     * an empty list passes an empty list on.
     */
    public void setPlaceGoods(List<PlaceGoods> list) {
        List<Object> items = new ArrayList<>();
        for (Object object : list) {
            items.add(object);
        }
        setData(items);
    }

    @Override
    public void bindImg(ImageView imageView, Object obj) {
        if (obj instanceof PlaceGoods) {
            ImgDown.loadGoods(imageView, ((PlaceGoods) obj).getThumbnail());
        }
    }

    @Override
    public void bindViewHolder(GoodsViewHolder holder, Object obj) {
        if (obj instanceof PlaceGoods) {
            PlaceGoods goods = (PlaceGoods) obj;
            ImgDown.loadGoods(holder.ivIcon, goods.getThumbnail());
            holder.tvName.setText(goods.getName());
            holder.tvCompany.setText(goods.getManufacturerName());
            holder.tvModel.setText("规格：" + goods.getSpecification());
            // An empty or null expiration date shows a fixed label instead of calling the date
            // formatter.
            if (TextUtils.isEmpty(goods.getExpirationDate())) {
                holder.tvDate.setText("效期：无");
            } else {
                holder.tvDate.setText("效期：" + TimeTools.getDateTimeFormat(goods.getExpirationDate()));
            }
            holder.tvMoney.setText(BankTools.showRmbMoney(goods.getPrice()));
            holder.tvNum.setText("X" + goods.getCartNumber());
            // Only the first gift entry counts: the gift rows show when the list is non-empty and
            // that entry's quantity is above zero. The total is quantity times unit gift price,
            // e.g. 3 gifts at 2.5 give 7.5, formatted as money.
            if (goods.getGiftGoodsViews() != null && goods.getGiftGoodsViews().size() > 0 && goods.getGiftGoodsViews().get(0).getGiveawayQuantity() > 0) {
                holder.vZpTop.setVisibility(View.VISIBLE);
                holder.vZpUnit.setVisibility(View.VISIBLE);
                PlaceGoods.GiftGoods gg = goods.getGiftGoodsViews().get(0);
                holder.tvZpName.setText(gg.getName());
                holder.tvZpNum.setText("X " + gg.getGiveawayQuantity());
                holder.tvZpPrice.setText(BankTools.showRmbMoney(gg.getGiveawayQuantity() * gg.getGiftPrice()));
            } else {
                holder.vZpTop.setVisibility(View.GONE);
                holder.vZpUnit.setVisibility(View.GONE);
            }

            // A flag value of 1 shows the after-coupon price; any other value hides the row.
            if(goods.getShow_after_coupon_price() == 1){
                holder.tv_price_dsj.setVisibility(View.VISIBLE);
                holder.tv_price_dsj.setText("到手价："+BankTools.showRmbMoney(goods.getAfter_coupon_price() ));
            }else{
                holder.tv_price_dsj.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClickAdd(Object obj) {
        if (obj instanceof PlaceGoods) {
            if (loadingView == null) {
                loadingView = new LoadingView(getContext());
            }
            loadingView.show();
            PlaceGoods goods = (PlaceGoods) obj;
            CommonApi.buildAddCartApi(goods.getId(), goods.getQuantity(), 1).submit(new RequestBack<ResponseData<String>>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(ResponseData<String> object) {
                    // A response that arrives with a code other than 200 shows the server's
                    // message instead of the success text, and the event code is sent only on 200.
                    if (object.getCode() == 200) {
                        CmToast.showLong(getContext(), "添加成功");
                        MyEvent.sendEvent(332133);
                    } else {
                        CmToast.showLong(getContext(), object.getMessage());
                    }
                    loadingView.hide();
                }

                @Override
                public void onFailed(ERR err) {
                    // Failures hide the indicator first so it does not stay up after a network
                    // error.
                    loadingView.hide();
                    CmToast.showLong(getContext(), "加入购物车失败,请检查网络是否通畅");
                }
            });
        }
    }

    @Override
    public void onItemClick(Object obj) {
        if (obj instanceof PlaceGoods) {
            PlaceGoods goods = (PlaceGoods) obj;
            GoodsDetailActivity.start(getContext(), goods.getId());
        }
    }

    @Override
    public void onXzClick(Object obj) {
        if (obj instanceof PlaceGoods) {
            PlaceGoods goods = (PlaceGoods) obj;
            // An empty or missing report URL shows a toast instead of opening the PDF loader.
            if(TextUtils.isEmpty(goods.getReportUrl())){
                ToastUtils.show("暂无商品资料");
            }else {
                ShareInvoiceUtils.loadPdf(getActivity(),goods.getReportUrl(),goods.getName());
            }
        }
    }
}
