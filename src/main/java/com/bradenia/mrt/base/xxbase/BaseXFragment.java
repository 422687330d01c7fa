/*
 * Base for fragments. onCreateView inflates the layout, then calls the four init hooks in a fixed
 * order, so subclasses can find views in initView and fetch data in initData. initEvery is driven
 * from both onResume and onHiddenChanged, which covers fragments switched by show and hide as well
 * as those resumed normally. The LoadingView is created on first use and closed when the view is
 * destroyed.
 */
package com.bradenia.mrt.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bradenia.mrt.base.loading.LoadingView;

/**
 * Fragment base: inflates getLayoutId(), then calls initCreate, initView, initListener and
 * initData. initEvery runs each time the page becomes visible.
 */
public abstract class BaseXFragment extends Fragment {

    private View rootView;
    private LoadingView loadingView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initCreate(rootView);
        initView();
        initListener();
        initData();
        return rootView;
    }

    protected abstract int getLayoutId();

    protected void initCreate(View view) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Runs each time the page becomes visible: resumed while shown, or shown again after hide. */
    protected void initEvery() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is still resumed along with its host, so this check limits initEvery
        // to the visible page. With two tabs, only the one shown refreshes on return.
        if (!isHidden()) {
            initEvery();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initEvery();
        }
    }

    /**
     * Searches this fragment's own layout. It only works after onCreateView has set rootView;
     * before that it throws a NullPointerException.
     */
    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
        }
        loadingView.show();
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog before the fragment's view goes away, so it is not left showing over a
        // destroyed view.
        hideLoadingView();
        super.onDestroyView();
    }
}
