/*
 * Checks CommonWebActivity under Robolectric by launching it the way the app does: a plain host
 * activity calls CommonWebActivity.start, and the intent that call fires is taken back and used to
 * build the real activity. Each test then reads the activity's WebView through its Robolectric
 * shadow to see which URL and headers were loaded. It also calls the WebChromeClient and the
 * "japp" JavaScript interface by hand. The token is set on MyApp before each launch because the
 * expected URLs and headers are built from it.
 */
package com.bradenia.mrt.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.web.intjs.BackJsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    /**
     * Returns the activity after setup, so onCreate has run and the first load is already recorded
     * on the WebView shadow. An activity that finishes itself during setup still comes back, and
     * urlBranches checks that.
     */
    private CommonWebActivity open(String title, String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebActivity.start(host, title, url);
        return Robolectric.buildActivity(CommonWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web_view));
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title_center)).getText().toString();
    }

    @Test
    public void loadsPageWithTokenTitleAndAlert() {
        MyApp.getInstance().setToken("u1:tk");
        CommonWebActivity a = open("签到", "http://appweb.mall.example/#/mySign");
        assertEquals("签到", title(a));
        ShadowWebView web = web(a);
        // The token goes into the query after the hash fragment, with its colon shown as a comma,
        // while both headers below carry it unchanged.
        assertEquals("http://appweb.mall.example/#/mySign?token=u1,tk", web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals("u1:tk", headers.get("token"));
        assertEquals("u1:tk", headers.get("hesytoken"));

        WebView view = a.findViewById(R.id.web_view);
        // Calls the chrome client's callbacks directly, as a page would: a page title must replace
        // the title from the intent, and a JS alert must become a shown dialog with the alert
        // text.
        web.getWebChromeClient().onReceivedTitle(view, "我的签到");
        assertEquals("我的签到", title(a));
        web.getWebChromeClient().onJsAlert(view, "x", "签到成功", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("签到成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        ((BackJsApp) web.getJavascriptInterface("japp")).back();
        // Idling the main looper runs anything the bridge posted there before finishing is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void urlBranches() {
        MyApp.getInstance().setToken("tk");
        // The URL already has a query, so the token is expected to be joined with & rather than ?.
        assertEquals("http://www.shop.example/p?id=3&token=tk", web(open(null, "http://www.shop.example/p?id=3")).getLastLoadedUrl());
        // another site's page gets no token
        ShadowWebView other = web(open(null, "http://a.example/p?id=3"));
        assertEquals("http://a.example/p?id=3", other.getLastLoadedUrl());
        // For another site the token header is still sent, but empty rather than left out.
        assertEquals("", other.getLastAdditionalHttpHeaders().get("token"));
        // An empty URL makes the activity close itself.
        assertTrue(open("t", "").isFinishing());
        // A tel: link is not loaded in the WebView. It is handed on as an ACTION_VIEW intent with
        // the same data, and the activity finishes.
        CommonWebActivity tel = open("t", "tel:10086");
        assertTrue(tel.isFinishing());
        assertNull(web(tel).getLastLoadedUrl());
        Intent dial = shadowOf(tel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }
}
