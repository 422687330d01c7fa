package com.bradenia.mrt.web.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;

/**
 * A screen holding one WebView. Subclasses give the layout (with the web_view, pb_web and
 * iv_btn_back ids), add their JavaScript objects and load the page once the WebView is set up.
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    protected WebView webView;
    private View loadAnim;
    private String mainUrl;

    protected abstract int provideContentViewId();

    /** Loads the screen's page into the WebView. */
    public abstract void loadUrl(WebView webView);

    /** Adds the screen's JavaScript objects to the WebView. */
    protected abstract void initJavascriptInterface(WebView webView);

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        initView();

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                BaseWebActivity.this.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                BaseWebActivity.this.onPageFinished(view, url);
            }
        });
        initJavascriptInterface(webView);
        loadUrl(webView);
    }

    protected void initView() {
        webView = findViewById(R.id.web_view);
        loadAnim = findViewById(R.id.pb_web);
        findViewById(R.id.iv_btn_back).setOnClickListener(v -> onBack());
    }

    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void setMainUrl(String url) {
        mainUrl = url;
    }

    /** Puts the saved login token into the WebView's cookies for that host. */
    public void initCookie(String host) {
        String token = MyApp.getInstance().getToken();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(host, "token=" + token);
        cookieManager.setCookie(host, "hesytoken=" + token);
        cookieManager.flush();
    }

    public void refresh() {
        webView.reload();
    }

    public void showLoadAnim() {
        loadAnim.setVisibility(View.VISIBLE);
    }

    public void stopLoadAnim() {
        loadAnim.setVisibility(View.GONE);
    }

    /** Back in the page's history, else closes the screen. */
    public void onBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
