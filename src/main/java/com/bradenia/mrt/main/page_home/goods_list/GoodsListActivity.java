/*
 * Shows a filterable, sortable goods list for a GoodsWords query that arrives as JSON in the
 * launch intent, with an optional banner above it. The words object is the shared state: the sort
 * callback, the search result and the right-hand ScreenFragment drawer all change it, and each
 * change reaches GoodsListView through setData. getGoodIndex picks its banner endpoint from
 * words.columnType and, once answered, decides which refresh layout handles pull-to-refresh. The
 * activity also serves as IScreenUI for the drawer fragment, forwarding its calls to that fragment
 * and closing the drawer on confirm.
 */
package com.bradenia.mrt.main.page_home.goods_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.xxbase.BaseXActivity;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.common.GoodsWords;
import com.bradenia.mrt.bean.goods.Goods;
import com.bradenia.mrt.dialog.ShortcutMenu;
import com.bradenia.mrt.main.page_cate.new_cate.bean.NewCateBean;
import com.bradenia.mrt.main.page_home.currency.GoodsAddPop;
import com.bradenia.mrt.main.page_home.goods_list.bean.GoodsTopBean;
import com.bradenia.mrt.main.page_home.goods_list.screen.ScreenFragment;
import com.bradenia.mrt.main.page_home.goods_list.screen.imp.IScreenUI;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsBannerView;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsListView;
import com.bradenia.mrt.main.page_home.goods_list.view.GoodsTopView;
import com.bradenia.mrt.main.page_home.home.bean.HomeBanner;
import com.bradenia.mrt.main.page_min.msg.MsgClass;
import com.bradenia.mrt.module.goods.GoodsDetailActivity;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.tools.OnAppListener;
import com.bradenia.mrt.tools.Tools;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListActivity extends BaseXActivity implements IScreenUI, OnAppListener.OnViewChangeListener {

    /**
     * The query state is read by the drawer fragment through getWords and changed in place by the
     * sort, search and drawer handlers; every branch of initCreate assigns it, so it is not null
     * afterwards.
     */
    private GoodsWords words;

    private GoodsBannerView goods_banner_view;
    private LinearLayout goods_lyout_view;
    private SmartRefreshLayout goods_refresh;
    private GoodsTopView goods_top_view;
    private GoodsListView goods_list_view;
    private DrawerLayout drawerLayout;
    private ScreenFragment screenFragment;

    private ShortcutMenu shortcutMenu;
    private MsgClass msgClass;

    /**
     * The query is sent as a fastjson string under the "words" extra and parsed back in
     * initCreate; a null title is sent as an empty string.
     */
    public static void start(Context context,String title, GoodsWords words) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("title", title == null ? "" : title);
        intent.putExtra("words", JSON.toJSON(words).toString());
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list;
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Building the toolbar view here also creates msgClass, the object that onDestroy
        // unregisters.
        setToolbarRightView(getRight());

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String wordsJson = intent.getStringExtra("words");
            setTitleText(title);
            // A failed parse shows a toast and finishes the activity, but words still gets an
            // empty GoodsWords so code that reads it before the activity closes does not see null;
            // a null parse result falls back the same way.
            try {
                words = JSONObject.parseObject(wordsJson, GoodsWords.class);
                if (words == null)
                    words = new GoodsWords();
            } catch (Exception e) {
                Toast.makeText(this, "参数错误,请重新进入", Toast.LENGTH_SHORT).show();
                finish();
                words = new GoodsWords();
            }
        }else {
            words = new GoodsWords();
        }
        words.saveInitValue();
		//检测是否有版本更新
		Tools.getUpApp(this);
    }


    @Override
    protected void initView() {
        goods_lyout_view = findViewById(R.id.goods_lyout_view);
        goods_refresh = findViewById(R.id.goods_refresh);
        // Both gestures start disabled; showBanner later turns pull-to-refresh on for this outer
        // layout, while hideBanner gives it to the list view's own refresh layout instead.
        goods_refresh.setEnableRefresh(false);
        goods_refresh.setEnableLoadMore(false);
        goods_top_view = findViewById(R.id.goods_top_view);
        goods_list_view = findViewById(R.id.goods_list_view);
        drawerLayout = findViewById(R.id.drawerlayout);
        screenFragment = ScreenFragment.newInstance();

        // The banner view is created and attached before any banner data arrives, so getGoodIndex
        // can fill it later.
        setGoodsView();

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_srceen,screenFragment).commit();
    }

    @Override
    protected void initData() {
        super.initData();
        goods_list_view.setData(words);
        // The list view is given the outer refresh layout and the banner container first, then the
        // banner request starts; the list and the banner load separately.
        goods_list_view.setRefresh(goods_refresh, goods_lyout_view);

        getGoodIndex();
    }

    @Override
    protected void initListener() {
        super.initListener();
        goods_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goods_list_view.refresh();
            }
        });
        goods_list_view.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An id of 0 is treated as no goods record, so only a toast is shown and the
                // detail screen is not opened.
                Goods info = goods_list_view.getAdapter().getData().get(position);
                switch (view.getId()) {
                    case R.id.regm_add:
                        new GoodsAddPop(GoodsListActivity.this, GoodsAddPop.setData(info)).show();
                        break;
                    case R.id.regm_lyout:
                        if (info.getId() == 0) {
                            CmToast.showLong(GoodsListActivity.this, "未查询到商品信息");
                            break;
                        }
                        GoodsDetailActivity.start(GoodsListActivity.this, info.getId());
                        break;
                }
            }
        });

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer collapses both filter panels. The list reloads only when the
                // query's string form differs from words.getOldString(), so closing without
                // changing a filter starts no new load. onEnsure reaches this path by closing the
                // drawer.
                screenFragment.changeCompany(false, false);
                screenFragment.changeCate(false, null, false);
                if (words != null) {
                    if (!words.toString().equals(words.getOldString())) {
                        goods_list_view.setData(words);
                    }
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    private void setGoodsView() {
        if (goods_banner_view == null) {
            goods_banner_view = new GoodsBannerView(this);
        }
        goods_lyout_view.removeAllViews();
        goods_lyout_view.addView(goods_banner_view);
    }

    @Override
    public void onBackPressed() {
        // Back goes first to the filter fragment, which consumes it by returning true; otherwise
        // an open right drawer is closed, and only with the drawer shut does back finish the
        // screen.
        if (screenFragment != null) {
            if (screenFragment.onBackPressed()) {
                return;
            }
        }
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (msgClass != null)
            msgClass.unRegister();
    }

    @Override
    public GoodsWords getWords() {
        return words;
    }

    @Override
    public void changeCompany(boolean isShow, boolean isOnce) {
        // These IScreenUI calls pass straight to screenFragment, which is created in initView, so
        // they rely on initView having run.
        screenFragment.changeCompany(isShow, isOnce);
    }

    @Override
    public void changeCate(boolean isShow, NewCateBean cateBean, boolean isOnce) {
        screenFragment.changeCate(isShow, cateBean, isOnce);
    }

    @Override
    public void update() {
        screenFragment.update();
    }

    @Override
    public void onReset() {
        screenFragment.onReset();
    }

    @Override
    public void onEnsure() {
        // Confirming filters only closes the drawer; the reload is decided in onDrawerClosed.
        drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 122 is the request code passed to HuntActivity.start in getRight. Only this request with
        // result RESULT_HUNT copies the search fields; a missing searchType becomes 0.
        if (requestCode == 122 && resultCode == HuntActivity.RESULT_HUNT) {
            if (data != null) {
                // A missing searchType extra becomes 0, and a missing keyWords extra is stored as
                // null.
                words.searchType = data.getIntExtra("searchType", 0);
                words.keyWords = data.getStringExtra("keyWords");
            }
        }
        // The list reloads with the current query after every activity result, including results
        // from other requests.
        goods_list_view.setData(words);
    }

    @Override
    public void onCallback(int action, Object... objects) {
        // Action 101 carries the sort tab index in objects[0] and, for tabs 0 to 2, a direction in
        // objects[1]: a direction of 2 gives sortOrder 0 and any other value gives 1. For example,
        // index 2 with direction 2 sets sortType 3 and sortOrder 0. Tab 3 always uses sortOrder 1,
        // tab 4 opens the filter drawer without reloading, and other actions or indexes change
        // nothing.
        if (action == 101) {
            int index = (int) objects[0];
            switch (index) {
                case 0://综合
                    words.sortType = 2;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    goods_list_view.setData(words);
                    break;
                case 1://交易量
                    words.sortType = 1;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    goods_list_view.setData(words);
                    break;
                case 2://价格
                    words.sortType = 3;
                    words.sortOrder = (int) objects[1] == 2 ? 0 : 1;
                    goods_list_view.setData(words);
                    break;
                case 3://新品
                    words.sortType = 6;
                    words.sortOrder = 1;
                    goods_list_view.setData(words);
                    break;
                case 4://筛选
                    drawerLayout.openDrawer(Gravity.RIGHT);
                    break;
            }
        }
    }

    private View getRight() {
        View view = View.inflate(this, R.layout.view_goods_right_top, null);
        ImageView iv_btn_more = view.findViewById(R.id.iv_btn_more);
        ImageView iv_btn_hunt = view.findViewById(R.id.iv_btn_hunt);
        // MsgClass is tied to the more button and kept in a field so onDestroy can unregister it.
        msgClass = new MsgClass(this, iv_btn_more);
        iv_btn_more.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The shortcut menu is created on the first tap and reused afterwards.
                if (shortcutMenu == null)
                    shortcutMenu = new ShortcutMenu(GoodsListActivity.this);
                shortcutMenu.show();
            }
        });
        iv_btn_hunt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Request code 122 is matched in onActivityResult to copy the search type and
                // keywords into words.
                HuntActivity.start(GoodsListActivity.this, 122);
            }
        });
        return view;
    }


    /**
     * 获取上面的banner
     */
    public void getGoodIndex() {
        // A non-zero columnType requests the ad index with columnType as page_name and uses the
        // response's specialPoster as the single banner; a columnType of 0 requests a package
        // image by customizedLabel and wraps the returned string in one HomeBanner as its img.
        if (words.columnType != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("page_name", words.columnType);
            map.put("client_type", "1");
            OKHttp.get(map, "http://www.shop.example/api/promotion/ad/index", new StringCallBack<HttpRoot<GoodsTopBean>>(this) {
                @Override
                public void onSuccess(Response<HttpRoot<GoodsTopBean>> response) {
                    try {
                        GoodsTopBean bean = response.body().content;
                        // A null content returns without changing the banner or refresh state.
                        if (bean == null)
                            return;
                        if (bean.specialPoster != null) {
                            List<HomeBanner> banners = new ArrayList<>();
                            banners.add(response.body().content.specialPoster);
                            goods_banner_view.setAdvDatas(banners);
                        }
                        // Whether or not new data was set, isError on the banner view picks the
                        // layout: an error calls hideBanner, and any other result calls
                        // showBanner.
                        if (goods_banner_view.isError()) {
                            hideBanner();
                        } else {
                            showBanner();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            return;
        }
        if (words.columnType == 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", words.customizedLabel);
            map.put("client_type", "1");
            OKHttp.get(map, "http://www.shop.example/api/goods/packageImage", new StringCallBack<HttpRoot<String>>(this) {

                @Override
                public void onSuccess(Response<HttpRoot<String>> response) {
                    try {
                        if (!TextUtils.isEmpty(response.body().content)) {
                            List<HomeBanner> banners = new ArrayList<>();
                            HomeBanner banner = new HomeBanner();
                            banner.img = response.body().content;
                            banners.add(banner);
                            goods_banner_view.setAdvDatas(banners);
                        }
                        if (goods_banner_view.isError()) {
                            hideBanner();
                        } else {
                            showBanner();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            return;
        }
    }

    /**
     * Hides goods_top_view and enables pull-to-refresh on the outer goods_refresh while disabling
     * the list view's own refresh layout, so only one of the two responds to the gesture.
     */
    private void showBanner() {
        goods_top_view.setVisibility(View.GONE);
        goods_refresh.setEnableRefresh(true);
        goods_list_view.getRefresh().setEnableRefresh(false);
    }

    /**
     * The reverse of showBanner: goods_top_view becomes visible and only the list view's refresh
     * layout accepts pull-to-refresh.
     */
    private void hideBanner() {
        goods_top_view.setVisibility(View.VISIBLE);
        goods_refresh.setEnableRefresh(false);
        goods_list_view.getRefresh().setEnableRefresh(true);

    }
}
