/*
 * Fills the home tab from data pushed in by NewBaseFragment instead of fetching it here.
 * setHomeData fills each section view, then starts three independent requests: a paged
 * recommended-goods list, a one-item popup ad and a hongbao popup. It then calls the parent's
 * initEvery. Pull-to-refresh goes back through the parent's getHome, which calls setHomeData
 * again, so each successful refresh repeats the whole sequence, including both popup checks. The
 * hongbao overlay is shown by getHongBao and closed by either of its two images; the image button
 * also claims the hongbao.
 */
package com.bradenia.mrt.main.page_home.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.bean.XPageList;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.common.HomeItem;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.main.page_home.home.bean.HomeHongBaoBean;
import com.bradenia.mrt.main.page_home.home.bean.NewHomeItem;
import com.bradenia.mrt.main.page_home.home.bean.PageList;
import com.bradenia.mrt.main.page_home.home.quee.HomeNewMarqueeView;
import com.bradenia.mrt.main.page_home.home.quee.MarqueeList;
import com.bradenia.mrt.main.page_home.home.view.HomeActListView;
import com.bradenia.mrt.main.page_home.home.view.HomeBannerView;
import com.bradenia.mrt.main.page_home.home.view.HomeBrandView;
import com.bradenia.mrt.main.page_home.home.view.HomeButTjListView;
import com.bradenia.mrt.main.page_home.home.view.HomeFCView;
import com.bradenia.mrt.main.page_home.home.view.HomeMsView;
import com.bradenia.mrt.main.page_home.home.view.HomePromTwoView;
import com.bradenia.mrt.main.page_home.home.view.HomeShortcutView;
import com.bradenia.mrt.main.page_home.home.view.HomeTopImgView;
import com.bradenia.mrt.main.page_home.home.view.HomeWdowView;
import com.bradenia.mrt.tools.ImgDown;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.ToastUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewHomeFragment extends BaseXFragment {

    public static NewHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        NewHomeFragment fragment = new NewHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private SmartRefreshLayout home_new_refresh;
    private HomeBannerView home_banner_view;
    private HomeTopImgView home_timg_view;
    private HomeWdowView home_wdow_view;
    private HomeMsView home_ms_view;
    private HomeActListView home_actl_view;
    private HomePromTwoView home_prom_view;
    private HomeShortcutView home_short_view;
    private HomeFCView home_fc_view;
    private HomeBrandView home_brand_view;
    private HomeButTjListView home_butlist_view;

    private HomeNewMarqueeView home_quee_view;


    /**
     * The parent that supplied the data. It stays null until the first setHomeData call, so a
     * refresh before that does nothing.
     */
    private NewBaseFragment baseFragment;
    /**
     * Overlay holding the hongbao image and its close button. Its visibility is set by getHongBao
     * and the two click handlers.
     */
    private RelativeLayout home_hb_lyout;
    private ImageView home_hb_clear;
    private ImageView home_hb_img;

    @Override
    protected void initView() {
        super.initView();
        home_new_refresh = findViewById(R.id.home_new_refresh);
        // Both load-more flags start off. The refresh layout is later handed to the goods list in
        // the success callback of getButHttp.
        home_new_refresh.setEnableAutoLoadMore(false);
        home_new_refresh.setEnableLoadMore(false);
        home_banner_view = findViewById(R.id.home_banner_view);

        home_quee_view = findViewById(R.id.home_quee_view);
        home_short_view = findViewById(R.id.home_short_view);
        home_timg_view = findViewById(R.id.home_timg_view);
        home_wdow_view = findViewById(R.id.home_wdow_view);
        home_ms_view = findViewById(R.id.home_ms_view);
        home_actl_view = findViewById(R.id.home_actl_view);
        home_prom_view = findViewById(R.id.home_prom_view);
        home_brand_view = findViewById(R.id.home_brand_view);
        home_butlist_view = findViewById(R.id.home_butlist_view);
        home_fc_view = findViewById(R.id.home_fc_view);

        home_hb_lyout = findViewById(R.id.home_hb_lyout);
        home_hb_clear = findViewById(R.id.home_hb_clear);
        home_hb_img = findViewById(R.id.home_hb_img);
    }

    @Override
    protected void initListener() {
        super.initListener();
        home_hb_clear.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                home_hb_lyout.setVisibility(View.GONE);
            }
        });
        // Hides the overlay before the request, so it cannot be tapped again while the claim is in
        // flight.
        home_hb_img.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                home_hb_lyout.setVisibility(View.GONE);
                getHongBaoReceive();
            }
        });
        home_new_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh is passed to the parent. When the parent's load succeeds, the spinner
                // stops through hideLoading once the request started by getButHttp finishes.
                if (baseFragment != null)
                    baseFragment.getHome();
            }
        });
        home_new_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getButHttp();
            }
        });
    }

    public void setHomeData(NewBaseFragment baseFragment, final NewHomeItem data) {
        this.baseFragment = baseFragment;
        // Banners and shortcuts are replaced only when the new lists are non-empty, so an empty
        // response keeps what was shown before.
        if (!ListUtils.isEmpty(data.banner)) {
            home_banner_view.setAdvDatas(data.banner);
        }
        home_quee_view.setData(data.Broadcast);

        if (!ListUtils.isEmpty(data.app_entry)) {
            home_short_view.setData(data.app_entry, data.getApp_entry_num());
        }
        home_timg_view.setData(data);
        home_wdow_view.setData(data.index_under_item);

        // The flash-sale section is hidden when its block is missing or its list is empty.
        if (data.index_flash_sale != null && !ListUtils.isEmpty(data.index_flash_sale.list)) {
            home_ms_view.setData(data.index_flash_sale);
        } else {
            home_ms_view.setVisibility(View.GONE);
        }

        home_actl_view.setData(data.promotional);
        home_prom_view.setData(data.middle_diy);
        home_brand_view.setData(data.brand.list);

        // Each setHomeData call issues these three requests again. Their callbacks run
        // independently and in no fixed order.
        getButHttp();
        getHomeAdv();
        getHongBao();
        // Calls back into the parent last, which resets its bar colours and re-checks the "119"
        // state.
        baseFragment.initEvery();
    }

    public void getButHttp() {
        Map<String, Object> map = new HashMap<>();
        map.put("position", "indexRecommendFor");
        // Requests the page after the list's current one; for example, getPage() 2 gives
        // pageNumber 3, with 30 items per page.
        map.put("pageNumber", home_butlist_view.getPage() + 1);
        map.put("pageSize", 30);

        OKHttp.post(map, "http://www.mall.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<PageList<Goods>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<PageList<Goods>>> response) {
                // The list view receives the items, the returned page number, the total page count
                // and the refresh layout.
                home_butlist_view.simpleRequestData(response.body().content.list, response.body().content.pageNumber, response.body().content.totalPage, home_new_refresh);
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike, ending both the refresh and load-more
                // indicators.
                hideLoading();
            }
        });
    }

    /**
     * Replaces the marquee content separately from the Broadcast data that setHomeData passes in.
     */
    public void setQuee(List<MarqueeList> data) {
        home_quee_view.setData(data);
    }

    private void getHomeAdv() {
        Map<String, Object> map = new HashMap<>();
        // Asks for a single item at the popup position; only the first returned item is used.
        map.put("position", "indexPopup");
        map.put("pageNumber", 1);
        map.put("pageSize", 1);
        OKHttp.post(map, "http://www.mall.example/api/promotion/ad/adIndexByPosition", new StringCallBack<HttpRoot<XPageList<HomeItem>>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<XPageList<HomeItem>>> response) {
                if (!ListUtils.isEmpty(response.body().content.list)) {
                    // preload the image and show the popup once it is ready
                    Glide.with(getContext()).
                            load(response.body().content.list.get(0).img).
                            diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                            addListener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The popup is built only after its image has loaded, so a
                                    // failed load shows nothing. Returning false leaves Glide's
                                    // normal handling in place.
                                    HomeAdvertisementPop pop = new HomeAdvertisementPop(getContext(), response.body().content.list.get(0));
                                    pop.show();
                                    return false;
                                }
                            }).preload();
                }
            }
        });
    }

    private void getHongBao() {
        Map<String, Object> map = new HashMap<>();
        map.put("client_type", 1);
        OKHttp.get(map, "http://www.mall.example/api/promotion/coupon/notReceivedHongbaoPop", new StringCallBack<HttpRoot<HomeHongBaoBean>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<HomeHongBaoBean>> response) {

                // The overlay is shown only when both the image URL and the hongbao list are
                // present. A missing image, an empty list or an error hides it.
                if (TextUtils.isEmpty(response.body().content.img) || ListUtils.isEmpty(response.body().content.hongbao)) {
                    home_hb_lyout.setVisibility(View.GONE);
                } else {
                    home_hb_lyout.setVisibility(View.VISIBLE);
                    ImgDown.loadNoCacheGif(home_hb_img, response.body().content.img);
                }
            }

            @Override
            public void onError(Response<HttpRoot<HomeHongBaoBean>> response) {
                home_hb_lyout.setVisibility(View.GONE);
            }
        });
    }

    private void getHongBaoReceive() {
        // The loading view covers the request and is removed in onFinish whether the claim
        // succeeds or fails. Only success shows a toast.
        showLoadingView();
        Map<String, Object> map = new HashMap<>();
        map.put("client_type", 1);
        OKHttp.get(map, "http://www.mall.example/api/promotion/coupon/receiveHongbao", new StringCallBack<HttpRoot<String>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<String>> response) {
                ToastUtils.show("红包领取成功");
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    public void hideLoading() {
        // Guards calls made before initView has bound the refresh layout.
        if (home_new_refresh == null) return;
        home_new_refresh.finishLoadMore();
        home_new_refresh.finishRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_home_new;
    }
}
