/*
 * Runs the same page loading as CommonWebActivity: title bar from extras, cookies and a token for
 * pages WebTools.isOwnPage accepts, the filterUrl check, then a load with headers. It starts only
 * from a url, closes at once on back and never calls showLoadAnim. Besides japp, it exposes a
 * second object, LKLWebObject, whose methods let page scripts open a URL in another app, launch a
 * WeChat mini program through the WeChat OpenSDK, or close this screen. loadUrl depends on the
 * views set in initView.
 */
package com.bradenia.mrt.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.enjoy.xbase.ui.other.CmToast;
import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.web.base.BaseWebActivity;
import com.bradenia.mrt.web.intjs.BackJsApp;
import com.bradenia.mrt.web.tools.WebTools;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class LklWebActivity extends BaseWebActivity {

    private String defaultTitle;

    AlertDialog.Builder alert;

    private View vTitle;
    private TextView tvTitle;
    private TextView tvTitleRight;

    /**
     * Sets only the url extra, so the title bar starts hidden and appears once the page reports a
     * non-empty title.
     */
    public static void start(Context context,  String url) {
        Intent intent = new Intent(context, LklWebActivity.class);
        intent.putExtra("url",url);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web_common;//自己写一个
    }

    @Override
    protected void initView() {
        super.initView();
        vTitle = findViewById(R.id.unit_title);
        tvTitle =  findViewById(R.id.tv_title_center);
        tvTitleRight =  findViewById(R.id.tv_title_right);
        alert = new AlertDialog.Builder(this).setTitle("提示").setCancelable(false);
    }

    /**
     * Closes the screen directly without calling super, so back never steps through the page's
     * history here.
     */
    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void loadUrl(WebView webView) {
        Intent intent = getIntent();
        if (intent == null)
            return;
        defaultTitle = intent.getStringExtra("title");
        if (defaultTitle == null) {
            vTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText("" + defaultTitle);
            vTitle.setVisibility(View.VISIBLE);


            boolean showRefresh = intent.getBooleanExtra("refresh", false);
            if (showRefresh) {
                tvTitleRight.setText("刷新");
                tvTitleRight.setOnClickListener(v -> refresh());
            }
        }

        final String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        //添加cookie
        try {
            URL u = new URL(url);
            if (WebTools.isOwnPage(url)) {
                initCookie(u.getHost());
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // The URL is stored with setMainUrl before the filterUrl check, so it is recorded even
        // when the screen then closes.
        setMainUrl(url);

        int code = WebTools.filterUrl(this, url);
        if (code > 0) {
            finish();
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            Map<String, String> header = new HashMap<>();
            // Another site's page gets an empty token.
            String token = WebTools.isOwnPage(url) ? MyApp.getInstance().getToken() : "";
            header.put("Cache-Control", "max-age=0");
            header.put("Content-Type", "application/json;charset=UTF-8");
            // The same token goes into both the hesytoken and token headers and, below, into the
            // query string.
            header.put("hesytoken", token);
            header.put("token", token);

            String loadUrl=url;
            if(loadUrl!=null&&!TextUtils.isEmpty(token)){
                if(loadUrl.contains("?")){
                    loadUrl+="&token="+token.replace(":", ",");
                }else{
                    loadUrl+="?token="+token.replace(":", ",");
                }
            }
            webView.setWebChromeClient(mWebChromeClient);
            webView.loadUrl(loadUrl, header);
        }
    }

    @Override
    protected void initJavascriptInterface(WebView webView) {
        BackJsApp app = new BackJsApp(this,webView);
        //TODO 注入其他JS 交互协议方法
        webView.addJavascriptInterface(app, "japp");
        // Methods of LklJsInterface marked @JavascriptInterface are callable from page scripts as
        // LKLWebObject methods; the WebView calls them on its own background thread, not the UI
        // thread.
        webView.addJavascriptInterface(new LklJsInterface(), "LKLWebObject");
    }

    /**
     * Only delegates to the base; unlike CommonWebActivity, no load animation is started or
     * stopped.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        super.onPageStarted(view, url, bitmap);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (tvTitle == null || TextUtils.isEmpty(title)) return;
            tvTitle.setText(title);
            vTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            if (alert != null) {
                alert.setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> result.confirm()).create().show();
            } else {
                CmToast.showShort(LklWebActivity.this, message);
                result.confirm();
            }
            return true;
        }
    };

    private class LklJsInterface{

        /**
         * Hands the page's URL to any app that handles ACTION_VIEW for it; if none does,
         * startActivity throws ActivityNotFoundException back into this call.
         */
        @JavascriptInterface
        public void jumpAlipay(String url) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);

            Uri uri = Uri.parse(url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            startActivity(intent);
        }

        // The third argument is accepted but not used.
        @JavascriptInterface
        public void jumpWxApplet(String userName, String path, String extra, int miniprogramType) {
            // A new IWXAPI is built on each call.
            IWXAPI api = WXAPIFactory.createWXAPI(LklWebActivity.this, "YOUR_WECHAT_APP_ID");

            // If WeChat is missing, the method returns silently, so the page gets no sign that
            // nothing happened.
            if (!api.isWXAppInstalled()) {
                return;
            }
            WXLaunchMiniProgram.Req wxLaunchMiniProgramReq = new WXLaunchMiniProgram.Req();
            wxLaunchMiniProgramReq.userName = userName;
            wxLaunchMiniProgramReq.path = path;
            // The type is passed through unchecked; its meaning is defined by the WeChat SDK.
            wxLaunchMiniProgramReq.miniprogramType = miniprogramType;
            api.sendReq(wxLaunchMiniProgramReq);
        }

        /**
         * Lets page scripts close this screen, with the same effect as back here.
         */
        @JavascriptInterface
        public void closeWindow() {
            finish();
        }
    }

}
