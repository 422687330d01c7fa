/*
 * Downloads a PDF with the app's shared OkHttp client and opens it in another app. The request
 * runs in the background. The body is written to the cache folder "reports", and the file is then
 * shared through a FileProvider uri with a view intent on the UI thread. A failed request, a
 * non-success status or a write error all end in the same toast.
 */
package com.bradenia.mrt.tools;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.bradenia.mrt.app.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Documents of goods (reports, invoices) fetched into the cache and opened by the system.
 */
public class ShareInvoiceUtils {

    /**
     * Downloads url into the cache as name.pdf, then hands it to an app that views PDF files.
     */
    public static void loadPdf(Activity activity, String url, String name) {
        Request request = new Request.Builder().url(url).build();
        // Asynchronous: callbacks come on an OkHttp thread, so toasts and the activity start are
        // posted with runOnUiThread.
        MyApp.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> ToastUtils.show("资料下载失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // A non-2xx status is treated like an I/O error, so the catch below shows the
                    // toast.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    File dir = new File(activity.getCacheDir(), "reports");
                    // An existing folder is fine; the result is not checked.
                    dir.mkdirs();
                    // Slashes become underscores so the name cannot point into a subfolder. A
                    // second download with the same name overwrites the first.
                    File file = new File(dir, name.replace('/', '_') + ".pdf");
                    // Both streams are closed before the file is handed to a viewer.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                    }
                    activity.runOnUiThread(() -> openPdf(activity, file));
                } catch (IOException e) {
                    activity.runOnUiThread(() -> ToastUtils.show("资料下载失败"));
                } finally {
                    // Runs on every path, including a failed status.
                    response.close();
                }
            }
        });
    }

    private static void openPdf(Activity activity, File file) {
        // The authority must match a provider declared as package name plus ".fileprovider" that
        // exposes this cache folder, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // Lets the viewer read the content uri without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles application/pdf.
            ToastUtils.show("未找到可打开资料的应用");
        }
    }
}
