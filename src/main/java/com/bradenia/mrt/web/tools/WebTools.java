package com.bradenia.mrt.web.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Decides whether a url is a page for the WebView or one for another app, and whether it is one
 * of the app's own pages.
 */
public class WebTools {

    /** The app's own web domains: only their pages get the login token. */
    private static final String[] OWN_DOMAINS = {"mall.example", "shop.example"};

    /** Whether the url's host is one of OWN_DOMAINS or under one. */
    public static boolean isOwnPage(String url) {
        String host = Uri.parse(url).getHost();
        if (host != null) {
            for (String domain : OWN_DOMAINS) {
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @return 0 for an http(s) page to load here; 1 when the url (tel:, mailto:, an app's own
     * scheme...) has been handed to the system's handler instead.
     */
    public static int filterUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return 0;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
