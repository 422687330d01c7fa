package com.bradenia.mrt.web.intjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * The "japp" object pages call: back() goes back in the page's history, or closes the screen when
 * there is none.
 */
public class BackJsApp {

    private final Activity activity;
    private final WebView webView;

    public BackJsApp(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void back() {
        // JavaScript calls arrive on the WebView's own thread; the WebView is used on the main one.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }
}
