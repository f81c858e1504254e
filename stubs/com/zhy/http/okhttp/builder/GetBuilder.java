// Stand-in for the okhttputils library (not served here): runs a GET on okhttp3 and calls back on
// the main thread, onError for an I/O failure or a non-2xx answer.
package com.zhy.http.okhttp.builder;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class GetBuilder {

    private static final OkHttpClient client = new OkHttpClient();
    private HttpUrl.Builder url;

    public GetBuilder url(String url) {
        this.url = HttpUrl.get(url).newBuilder();
        return this;
    }

    /**
     * Here url() must come first, since parameters go straight into its URL builder; the library
     * keeps them in a map and adds them at build time, in any order.
     */
    public GetBuilder addParams(String key, String value) {
        url.addQueryParameter(key, value);
        return this;
    }

    public GetBuilder build() {
        return this;
    }

    public void execute(final StringCallback callback) {
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(call, null, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response answer = response) {
                    if (!answer.isSuccessful()) {
                        throw new IOException("response code " + answer.code());
                    }
                    post(call, answer.body().string(), null, callback);
                } catch (IOException e) {
                    post(call, null, e, callback);
                }
            }
        });
    }

    private static void post(final Call call, final String body, final Exception e, final StringCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    callback.onError(call, e, 0);
                } else {
                    callback.onResponse(body, 0);
                }
            }
        });
    }
}
