/*
 * Bridges OkHttp's Callback to typed handlers. The constructor reads T from the subclass's generic
 * superclass. onResponse turns the raw response into either a parsed body or an exception. deliver
 * then posts the outcome to the main thread, where onSuccess or onError runs, followed by
 * onFinish.
 */
package com.bradenia.mrt.base.xxbase.http.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Answer handler for OKHttp. The answer is parsed (fastjson) into the T that the anonymous
 * subclass declares, e.g. new StringCallBack<HttpRoot<List<Goods>>>(context) { ... }.
 * onSuccess gets the parsed answer; onError gets a transport, HTTP status or parse failure
 * (by default its message is toasted); onFinish follows either. All run on the main thread.
 */
public abstract class StringCallBack<T> implements Callback {

    private final Context context;
    private final Type type;

    public StringCallBack(Context context) {
        this.context = context;
        // This works only when the callback is a direct subclass that names T, such as an
        // anonymous new StringCallBack<HttpRoot<X>>(context){...}. Otherwise the generic
        // superclass may not be a ParameterizedType, and this cast throws.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        // getException is non-null here, because deliver only calls onError when an exception is
        // set.
        Toast.makeText(context, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onFinish() {
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        deliver(errorResponse(e));
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull okhttp3.Response rawResponse) {
        Response<T> response;
        try {
            // A non-2xx status becomes an IOException carrying the code, so it reaches onError
            // without the body being parsed.
            if (!rawResponse.isSuccessful()) {
                throw new IOException("网络错误:" + rawResponse.code());
            }
            T data = JSON.parseObject(rawResponse.body().string(), type);
            // A body of JSON null parses to null and counts as a failure, so onSuccess always gets
            // a non-null body.
            if (data == null) {
                throw new IOException("数据为空");
            }
            response = new Response<>();
            response.setBody(data);
        } catch (Exception e) {
            // Parse errors and the exceptions thrown above all end here, so onError sees the same
            // Response shape for every failure.
            response = errorResponse(e);
        } finally {
            // Closing in finally releases the response on every path, whether or not the body was
            // read.
            rawResponse.close();
        }
        deliver(response);
    }

    private Response<T> errorResponse(Throwable e) {
        Response<T> response = new Response<>();
        response.setException(e);
        return response;
    }

    private void deliver(final Response<T> response) {
        // OkHttp calls back on its worker thread. Posting to the main looper lets the handlers
        // touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    onSuccess(response);
                } else {
                    onError(response);
                }
                onFinish();
            }
        });
    }
}
