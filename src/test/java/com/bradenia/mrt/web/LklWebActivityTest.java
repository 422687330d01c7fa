/*
 * Checks LklWebActivity, which is started with only a URL, and the JavaScript bridge it registers
 * under the name LKLWebObject. The bridge is taken from the WebView shadow and its methods are
 * called by reflection, so the test needs no access to the bridge's class.
 */
package com.bradenia.mrt.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bradenia.mrt.R;
import com.bradenia.mrt.app.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class LklWebActivityTest {

    /**
     * Looks the method up by its exact parameter types on the bridge's own class, and
     * getDeclaredMethod does not find inherited methods. setAccessible lets a non-public bridge
     * type be called. An exception thrown inside the method comes out wrapped in
     * InvocationTargetException.
     */
    private static void call(Object bridge, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = bridge.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(bridge, args);
    }

    @Test
    public void bridgeOpensAlipayLeavesWeChatAndCloses() throws Exception {
        MyApp.getInstance().setToken("tk");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LklWebActivity.start(host, "https://pay.lkl.example/cashier");
        LklWebActivity a = Robolectric.buildActivity(LklWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.web_view));
        assertEquals("https://pay.lkl.example/cashier", web.getLastLoadedUrl());
        // The page's title bar is expected to be hidden.
        assertEquals(View.GONE, a.findViewById(R.id.unit_title).getVisibility());

        Object bridge = web.getJavascriptInterface("LKLWebObject");
        // An alipays: link should leave the app as an ACTION_VIEW intent that carries the link
        // unchanged.
        call(bridge, "jumpAlipay", new Class<?>[]{String.class}, "alipays://platformapi/startapp?appId=1");
        Intent alipay = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, alipay.getAction());
        assertEquals("alipays://platformapi/startapp?appId=1", alipay.getDataString());

        call(bridge, "jumpWxApplet", new Class<?>[]{String.class, String.class, String.class, int.class}, "gh_1", "pages/pay", "", 0);
        // The Alipay intent was already taken off the queue above, so null here means the WeChat
        // call started nothing, and the page stays open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        call(bridge, "closeWindow", new Class<?>[0]);
        assertTrue(a.isFinishing());
    }
}
