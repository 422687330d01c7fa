package com.bradenia.mrt.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.mrt.R;
import com.bradenia.mrt.base.loading.LoadingView;

/**
 * Activity base: the page layout from getLayoutId() sits under a title bar (back button, title,
 * right-hand views). onCreate then calls initCreate, initView, initListener and initData in that
 * order.
 */
public abstract class BaseXActivity extends AppCompatActivity implements View.OnClickListener {

    private View base_x_top;
    private TextView base_x_title;
    private FrameLayout base_x_right;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_x);
        base_x_top = findViewById(R.id.base_x_top);
        base_x_title = findViewById(R.id.base_x_title);
        base_x_right = findViewById(R.id.base_x_right);
        findViewById(R.id.base_x_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FrameLayout content = findViewById(R.id.base_x_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);

        initCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initCreate(Bundle savedInstanceState) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public void setTitleText(String title) {
        base_x_title.setText(title);
    }

    /** Shows or hides the whole title bar. */
    public void isTopVisible(boolean visible) {
        base_x_top.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the title text in the bar. */
    public void isTitleVisible(boolean visible) {
        base_x_title.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /** Puts the view at the right end of the title bar, in place of any earlier one. */
    public void setToolbarRightView(View view) {
        base_x_right.removeAllViews();
        base_x_right.addView(view);
    }

    /** Sends the clicks of the views with these ids to onClick. */
    public void setOnClick(int[] ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
        loadingView.show();
    }

    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingView();
        super.onDestroy();
    }
}
