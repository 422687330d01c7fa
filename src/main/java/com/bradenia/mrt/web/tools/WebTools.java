package com.bradenia.mrt.web.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Decides whether a url is a page for the WebView or one for another app.
 */
public class WebTools {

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
