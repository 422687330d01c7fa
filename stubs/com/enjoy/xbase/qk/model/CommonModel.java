// Stand-in for com.enjoy.xbase.qk.model.CommonModel (XBase library): one API request (method,
// URL, parameters, body type) sent by submit through the app's shared OkHttpClient. GET and DELETE
// send the parameters as the query; POST sends them as a JSON body (ContentType.json) or else as a
// form (multipart when a value is a File). The answer is parsed with fastjson into the type the
// caller's RequestBack declares and delivered on the main thread.
package com.enjoy.xbase.qk.model;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.NetApi;
import com.enjoy.xbase.qk.impi.RequestBack;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonModel implements NetApi {

    public enum Method {
        GET, POST, DELETE
    }

    public enum ContentType {
        json
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static OkHttpClient client;
    /** The newest request of each tag; an older one still waiting is dropped. */
    private static final Map<String, CommonModel> LATEST = new HashMap<>();
    private static ScheduledExecutorService delayer;

    private Method method = Method.GET;
    /** null: a form body. */
    private ContentType contentType;
    private String url;
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private String tag;
    private long tagMs;

    /** The app's one OkHttpClient (its interceptor adds the headers and applies the mrt.api setting). */
    public static void setClient(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }


    public void setMethod(Method method) {
        this.method = method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }

    /** A newer request with the same tag submitted within ms replaces this one while it waits. */
    public void setTag(String tag, long ms) {
        this.tag = tag;
        this.tagMs = ms;
    }

    @Override
    public <T> void submit(final RequestBack<T> back) {
        back.onStart();
        if (tag == null) {
            send(back);
            return;
        }
        synchronized (LATEST) {
            LATEST.put(tag, this);
        }
        delayer().schedule(new Runnable() {
            @Override
            public void run() {
                synchronized (LATEST) {
                    if (LATEST.get(tag) != CommonModel.this) {
                        return;
                    }
                    LATEST.remove(tag);
                }
                send(back);
            }
        }, tagMs, TimeUnit.MILLISECONDS);
    }

    private static synchronized ScheduledExecutorService delayer() {
        if (delayer == null) {
            delayer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "CommonModel-tag");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return delayer;
    }

    private <T> void send(final RequestBack<T> back) {
        client.newCall(buildRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(back, new ERR(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(back, new ERR(response.code(), response.message()));
                        return;
                    }
                    final T data = JSON.parseObject(text, answerType(back));
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            back.onSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    fail(back, new ERR(-1, String.valueOf(e.getMessage())));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static void fail(final RequestBack<?> back, final ERR err) {
        onMain(new Runnable() {
            @Override
            public void run() {
                back.onFailed(err);
            }
        });
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if (method == Method.POST) {
            builder.url(url).post(body());
        } else {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (e.getValue() != null) {
                    u.addQueryParameter(e.getKey(), text(e.getValue()));
                }
            }
            builder.url(u.build());
            if (method == Method.DELETE) {
                builder.delete();
            } else {
                builder.get();
            }
        }
        return builder.build();
    }

    private RequestBody body() {
        if (contentType == ContentType.json) {
            return RequestBody.create(JSON.toJSONString(params), JSON_TYPE);
        }
        boolean hasFile = false;
        for (Object v : params.values()) {
            hasFile |= v instanceof File;
        }
        if (hasFile) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object v = e.getValue();
                if (v instanceof File) {
                    File f = (File) v;
                    multipart.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(f, FILE_TYPE));
                } else if (v != null) {
                    multipart.addFormDataPart(e.getKey(), text(v));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), text(e.getValue()));
            }
        }
        return form.build();
    }

    /** Plain values as their text; lists and beans as JSON text. */
    private static String text(Object v) {
        if (v instanceof CharSequence || v instanceof Number || v instanceof Boolean || v instanceof Character) {
            return String.valueOf(v);
        }
        return JSON.toJSONString(v);
    }

    /** The T of the caller's new RequestBack<T>() { ... }. */
    private static Type answerType(RequestBack<?> back) {
        return ((ParameterizedType) back.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
    }
}
