/*
 * Builds the home screen shell: a top bar with message, sign-in and search buttons, a tab strip
 * over a ViewPager, and a Home119View that replaces the regular top layout when a stored "119"
 * value is present. initData shows the loading overlay and calls getHome. On success, getHome
 * builds the tabs once: first the "推荐" tab backed by one NewHomeFragment, then one NewMoreFrgament
 * per nav entry. It then hands the same response to that NewHomeFragment. setHomeData calls back
 * initEvery, which fetches the "119" value, stores it and re-runs stateHome. getHome is public so
 * the child's pull-to-refresh can reload through this fragment.
 */
package com.bradenia.mrt.main.page_home.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.tools.SPUtils;
import com.enjoy.xbase.ui.other.CmToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.bradenia.mrt.R;
import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.BaseXFragment;
import com.bradenia.mrt.base.xxbase.http.OKHttp;
import com.bradenia.mrt.base.xxbase.http.bean.HttpRoot;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.bradenia.mrt.bean.base.ResponseData;
import com.bradenia.mrt.bean.common.HomeNav;
import com.bradenia.mrt.main.page_home.home.bean.NewHomeItem;
import com.bradenia.mrt.main.page_home.home.more.NewMoreFrgament;
import com.bradenia.mrt.main.page_home.home.quee.MarqueeList;
import com.bradenia.mrt.main.page_home.home.view.Home119View;
import com.bradenia.mrt.main.page_min.msg.MsgActivity;
import com.bradenia.mrt.main.page_min.msg.MsgClass;
import com.bradenia.mrt.module.hunt.HuntActivity;
import com.bradenia.mrt.tools.ListUtils;
import com.bradenia.mrt.tools.NoDoubleClickListener;
import com.bradenia.mrt.web.CommonWebActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NewBaseFragment extends BaseXFragment {

    /**
     * The arguments bundle is empty, so the fragment takes no parameters.
     */
    public static NewBaseFragment newInstance() {
        Bundle bundle = new Bundle();
        NewBaseFragment fragment = new NewBaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ImageView btn_msg, btn_qd, btn_qr;
    private View home_nodata;
    private MyPagerAdapter pagerAdapter;
    private SlidingTabLayout simple_sliding_tab;
    private ViewPager pager;
    private RelativeLayout home_pt_lyout;
    private Home119View home_119_view;
    private View home_loading;

    /**
     * Tab titles and their pages are kept index-aligned: entry i of stringList labels entry i of
     * fragmentList, and both go to MyPagerAdapter.
     */
    private ArrayList<String> stringList;
    private ArrayList<Fragment> fragmentList;

    private ArrayList<HomeNav> lowList;
    private LinearLayout ll_btn_search;

    private MsgClass msgClass;
    /**
     * One instance sits behind the "推荐" tab. It is created in initCreate before any request, so
     * every successful getHome, refreshes included, delivers data to the same object.
     */
    private NewHomeFragment newHomeFragment;

    @Override
    protected void initCreate(View view) {
        super.initCreate(view);
        lowList = new ArrayList<>();
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        newHomeFragment = NewHomeFragment.newInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        home_pt_lyout = findViewById(R.id.home_pt_lyout);
        home_119_view = findViewById(R.id.home_119_view);
        home_loading = findViewById(R.id.home_loading);
        home_nodata = findViewById(R.id.home_nodata);
        btn_msg = findViewById(R.id.btn_msg);
        ll_btn_search = findViewById(R.id.ll_btn_search);
        pager = findViewById(R.id.pager);
        simple_sliding_tab = findViewById(R.id.simple_sliding_tab);
        btn_qd = findViewById(R.id.btn_qd);
        btn_qr = findViewById(R.id.btn_qr);
        btn_msg = findViewById(R.id.btn_msg);
        // The message button is given to MsgClass, which is unregistered in onDestroy.
        msgClass = new MsgClass(getContext(), btn_msg);
        // Picks the layout from the stored "119" value before any network result, so a value saved
        // earlier applies at once.
        stateHome();
    }

    @Override
    protected void initListener() {
        super.initListener();
        btn_msg.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                MsgActivity.start(getContext());
            }
        });
        btn_qd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonWebActivity.start(getContext(), "签到", "http://appweb.mall.example/#/mySign");
            }
        });
        btn_qd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                CommonWebActivity.start(getContext(), "签到", "http://appweb.mall.example/#/mySign");
            }
        });

        ll_btn_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                HuntActivity.start(getContext());
            }
        });
        // Retry path: tapping the empty-state view shows the loading overlay again and repeats the
        // request, and the success runnable hides both views.
        home_nodata.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                home_loading.setVisibility(View.VISIBLE);
                getHome();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The overlay stays until the success runnable or onError in getHome hides it.
        home_loading.setVisibility(View.VISIBLE);
        getHome();
    }

    public void getHome() {

        Map<String, Object> map = new HashMap<>();
        map.put("page_name", 0);
        map.put("client_type", "1");

        OKHttp.get(map, "http://www.mall.example/api/promotion/ad/index", new StringCallBack<HttpRoot<NewHomeItem>>(getContext()) {
            @Override
            public void onSuccess(Response<HttpRoot<NewHomeItem>> response) {
                // Captured as final so the posted task works on this response.
                final NewHomeItem data = response.body().content;
                if (newHomeFragment == null) return;
                // Posted with zero delay, so the tab setup and data hand-off run as a later
                // message on the pager's thread rather than inside the callback itself.
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // tabs are only built on the first load
                        if (ListUtils.isEmpty(stringList)) {

                            clearList();
                            if (!ListUtils.isEmpty(data.nav)) {
                                // Appended after the "推荐" entry from clearList. For example, a nav
                                // list of 3 entries gives 4 titles and 4 fragments, with "推荐" at
                                // index 0.
                                for (int i = 0; i < data.nav.size(); i++) {
                                    stringList.add(data.nav.get(i).name);
                                    fragmentList.add(NewMoreFrgament.newInstance(data.nav.get(i)));
                                }
                            }
                            pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList, stringList);
                            pager.setAdapter(pagerAdapter);
                            simple_sliding_tab.setViewPager(pager);
                            // The offscreen limit equals the tab count, so with 4 tabs every page
                            // stays attached once created instead of being rebuilt on swipe.
                            pager.setOffscreenPageLimit(stringList.size());
                        }
                        // Runs on every successful load, while the tab block above runs only the
                        // first time. The child then calls initEvery on this fragment.
                        newHomeFragment.setHomeData(NewBaseFragment.this, data);
                        home_nodata.setVisibility(View.GONE);
                        home_loading.setVisibility(View.GONE);
                    }
                }, 0);

            }

            @Override
            public void onError(Response<HttpRoot<NewHomeItem>> response) {
                // On failure the tappable empty-state view is shown, and the toast text is the
                // exception message of the failed response.
                home_nodata.setVisibility(View.VISIBLE);
                home_loading.setVisibility(View.GONE);
                CmToast.showLong(getContext(), response.getException().getMessage());
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // msgClass is created in initView, so it is null if the view was never built.
        if (msgClass != null)
            msgClass.unRegister();
    }

    // keeps only the "推荐" tab and its home fragment, adding them when the lists are empty
    private void clearList() {
        // getHome calls this only while stringList is empty, so the add branch runs there. The
        // removal branch keeps every entry equal to "推荐".
        if (!ListUtils.isEmpty(stringList)) {
            for (Iterator<String> mit = stringList.iterator(); mit.hasNext(); ) {
                String it = mit.next();
                if (!it.equals("推荐")) {
                    mit.remove();
                }
            }
        } else {
            stringList.add("推荐");
        }

        // Pages are filtered by type rather than title, so every NewHomeFragment is kept. An empty
        // list gets the shared instance, which then sits at index 0 next to "推荐".
        if (!ListUtils.isEmpty(fragmentList)) {
            for (Iterator<Fragment> mit = fragmentList.iterator(); mit.hasNext(); ) {
                Fragment it = mit.next();
                if (!(it instanceof NewHomeFragment)) {
                    mit.remove();
                }
            }
        } else {
            fragmentList.add(newHomeFragment);
        }
    }

    private void stateHome() {
        // A missing key falls back to the empty default, and a stored "[]" also counts as empty.
        String str = (String) SPUtils.get(getContext(), "119", "");
        if (TextUtils.isEmpty(str) || str.equals("[]")) {
            home_pt_lyout.setVisibility(View.VISIBLE);
            home_119_view.setVis(false);
        } else {
            // Because of the getVis guard, once the view is showing, later calls do not pass a new
            // URL even if the stored string has changed.
            if (!home_119_view.getVis()) {
                home_pt_lyout.setVisibility(View.GONE);
                home_119_view.setVis(true);
                home_119_view.setUrl(str, this);
            }
        }
    }

    private void get119() {
        CommonApi.otherIndex().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {

                // Empty content is stored as an empty string, which stateHome treats as off. On
                // failure nothing is written, so the previous value stays.
                if (TextUtils.isEmpty(data.getContent())) {
                    SPUtils.put(getContext(), "119", "");
                } else {
                    SPUtils.put(getContext(), "119", data.getContent());
                }
                stateHome();
            }

            @Override
            public void onFailed(ERR error) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    private void getQuee() {
        CommonApi.messageNotification().submit(new RequestBack<ResponseData<List<MarqueeList>>>() {
            @Override
            public void onSuccess(ResponseData<List<MarqueeList>> data) {

                newHomeFragment.setQuee(data.getContent());
            }

            @Override
            public void onFailed(ERR error) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    protected void initEvery() {
        super.initEvery();
        // Each initEvery run sets the navigation bar to C7 with non-dark status bar text, then
        // fetches the "119" value again.
        ImmersionBar.with(this).navigationBarColor(R.color.C7).statusBarDarkFont(false).init();
        get119();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_new_base;
    }


}
