// Stand-in for OkGo 3's Request: collects the parameters, sends the call through OkHttp and hands the answer
// to the callback on the main looper, unless the call was cancelled by its tag first.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    /**
     * OkHttp's default 10-second timeouts apply, where OkGo's own client waits 60 seconds.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Set<Call> pending = Collections.synchronizedSet(new HashSet<Call>());

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, String.valueOf(value));
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.put(httpParams);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder builder();

    public void execute(final StringCallback callback) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        Call call = client.newCall(builder().tag(tag).build());
        pending.add(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, mainHandler, callback, new Response<String>(null, null, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String body = response.body().string();
                    deliver(call, mainHandler, callback, new Response<>(body, response, null), response.isSuccessful());
                } catch (IOException e) {
                    deliver(call, mainHandler, callback, new Response<String>(null, response, e), false);
                }
            }
        });
    }

    /** Cancels the calls made with this tag that have not yet reported. */
    public static void cancel(Object tag) {
        synchronized (pending) {
            for (Call call : pending) {
                // Tags match by identity, where OkGo compares them with equals.
                if (call.request().tag() == tag) {
                    call.cancel();
                }
            }
        }
    }

    private void deliver(final Call call, Handler mainHandler, final StringCallback callback,
                         final Response<String> response, final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pending.remove(call);
                if (call.isCanceled()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
