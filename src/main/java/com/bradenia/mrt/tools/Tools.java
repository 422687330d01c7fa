/*
 * Static helpers: number and string formatting, a check for several runtime permissions, and an
 * update check. getUpApp asks the server for its version and compares versionCode with the
 * installed one. When the server's is newer, it shows an XXPopup whose button opens the download
 * url in another app.
 */
package com.bradenia.mrt.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bradenia.mrt.base.dao.CommonApi;
import com.bradenia.mrt.base.xxbase.XXPopup;
import com.bradenia.mrt.bean.base.ResponseData;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.math.BigDecimal;

public class Tools {

    /**
     * A number without trailing zeros or a trailing dot: 7.0 gives "7", 7.50 gives "7.5".
     */
    public static String subZeroAndDot(double num) {
        // Double.toString keeps 0.1 as 0.1 instead of its binary expansion. toPlainString avoids
        // exponent form, so 100.0 gives "100", not "1E+2".
        return new BigDecimal(Double.toString(num)).stripTrailingZeros().toPlainString();
    }

    /**
     * Drops the last character: "A，B，" gives "A，B". An empty string stays empty.
     */
    public static String clearStringEnd(String msg) {
        // Null and "" are returned as they are.
        if (TextUtils.isEmpty(msg)) {
            return msg;
        }
        return msg.substring(0, msg.length() - 1);
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean isPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the server for the current app version and, when its versionCode is above this app's,
     * offers the update; OK opens the download url.
     */
    public static void getUpApp(final Context context) {
        // onStart and onFailed do nothing, so a failed check shows nothing.
        CommonApi.buildVersionApi().submit(new RequestBack<ResponseData<AppVersion>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<AppVersion> data) {
                // Anything other than code 200 with content is ignored.
                if (data.getCode() != 200 || data.getContent() == null) {
                    return;
                }
                final AppVersion version = data.getContent();
                // An equal or lower server version shows no prompt. If the installed code cannot
                // be read it counts as 0, so any positive server version prompts.
                if (version.versionCode <= getVersionCode(context)) {
                    return;
                }
                // A finishing activity cannot show the popup.
                if (context instanceof Activity && ((Activity) context).isFinishing()) {
                    return;
                }
                // Empty parts are left out: versionName "2.1" with no content gives the header, "
                // 2.1" and then the question line.
                String msg = "发现新版本" + (TextUtils.isEmpty(version.versionName) ? "" : " " + version.versionName)
                        + (TextUtils.isEmpty(version.content) ? "" : "\n" + version.content) + "\n是否立即更新?";
                new XXPopup(context, msg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(version.url));
                        // Needed because context may not be an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).show();
            }

            @Override
            public void onFailed(ERR err) {

            }
        });
    }

    private static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package counts as version 0.
            return 0;
        }
    }

    /**
     * The server's answer to buildVersionApi.
     */
    public static class AppVersion {
        /**
         * Compared with the installed versionCode; higher means an update.
         */
        public int versionCode;
        public String versionName;
        public String content;
        public String url;
    }
}
