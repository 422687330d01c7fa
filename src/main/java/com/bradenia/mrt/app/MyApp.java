/*
 * Holds the process-wide instance, stores the login token in shared preferences through SPUtils,
 * and owns one OkHttpClient that stamps the token on each request and can send requests to another
 * host. onCreate sets the instance before handing the client to CommonModel. The interceptor reads
 * the token through that instance on every request, so requests must start after onCreate. The
 * static block makes the classic header and footer the defaults for every SmartRefreshLayout when
 * the class loads.
 */
package com.bradenia.mrt.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.enjoy.xbase.qk.model.CommonModel;
import com.enjoy.xbase.tools.SPUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApp extends Application {

    /**
     * Set in onCreate and null before that; the interceptor dereferences it on each request.
     */
    private static MyApp instance;
    /**
     * The app's one OkHttpClient. Every request carries the token in the headers token and
     * hesytoken; when the system property mrt.api (e.g. http://127.0.0.1:8080) is set, the
     * request goes to that scheme, host and port with its own path and query.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @NonNull
                @Override
                public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
                    Request request = chain.request();
                    // The token is read per request, so a value saved or cleared with setToken
                    // applies to the next request without rebuilding the client.
                    String token = instance.getToken();
                    Request.Builder builder = request.newBuilder()
                            .header("token", token)
                            .header("hesytoken", token);
                    String api = System.getProperty("mrt.api");
                    if (api != null) {
                        HttpUrl base = HttpUrl.get(api);
                        builder.url(request.url().newBuilder()
                                .scheme(base.scheme())
                                .host(base.host())
                                .port(base.port())
                                .build());
                    }
                    return chain.proceed(builder.build());
                }
            })
            .build();

    static {
        // Runs once when the class loads, before any layout is inflated, so every
        // SmartRefreshLayout without its own header or footer gets these.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come after the instance assignment, because the client's interceptor calls
        // instance.getToken() for every request CommonModel sends.
        CommonModel.setClient(getClient());
    }

    public static MyApp getInstance() {
        return instance;
    }

    /** The saved login token, "" when none. */
    public String getToken() {
        return SPUtils.get(this, "token", "");
    }

    public boolean isLogin() {
        // Logged in means a non-empty stored token; both null and "" count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /** Saves the login token; "" (or null) clears it. */
    public void setToken(String token) {
        SPUtils.put(this, "token", token);
    }

    public static OkHttpClient getClient() {
        return client;
    }
}
