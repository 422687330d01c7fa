/*
 * Builds OkHttp requests for four body shapes (query string, form, JSON and multipart) and
 * enqueues each on MyApp's shared client. Every request therefore gets that client's token headers
 * and host override. Calls are asynchronous, and results come back through the StringCallBack.
 */
package com.bradenia.mrt.base.xxbase.http;

import com.bradenia.mrt.app.MyApp;
import com.bradenia.mrt.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Requests through the app's one OkHttpClient (MyApp.getClient()); the answer goes to the
 * StringCallBack, which parses it into its declared type.
 */
public class OKHttp {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    /** GET with the map as query parameters. */
    public static void get(Map<String, Object> map, String url, StringCallBack<?> callBack) {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not http or https, before
        // anything is sent. Parameters are appended after any query already in the URL.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Values go through String.valueOf, so {page=2} adds page=2 and a null value is sent
            // as the text "null".
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    /** POST with the map as form fields. */
    public static void post(Map<String, Object> map, String url, StringCallBack<?> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    /** POST with the string as a JSON body. */
    public static void post(String json, String url, StringCallBack<?> callBack) {
        // The JSON string is sent exactly as given.
        RequestBody body = RequestBody.create(json, JSON_TYPE);
        send(new Request.Builder().url(url).post(body).build(), callBack);
    }

    /** Multipart POST with the params' fields and files. */
    public static void post(HttpParams params, String url, StringCallBack<?> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Text fields are added before file parts. Each file in a key's list becomes its own part
        // under that key, named with the file's name.
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                // OkHttp reads the file when the request body is written, not here, so the file
                // must still exist when the call runs.
                builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, FILE_TYPE));
            }
        }
        send(new Request.Builder().url(url).post(builder.build()).build(), callBack);
    }

    private static void send(Request request, StringCallBack<?> callBack) {
        // enqueue returns at once, and OkHttp later calls onFailure or onResponse on a background
        // thread.
        MyApp.getClient().newCall(request).enqueue(callBack);
    }
}
