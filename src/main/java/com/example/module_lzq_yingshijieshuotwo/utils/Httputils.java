/*
 * Issues an asynchronous GET with one OkHttpClient shared by every call and reports to a listener.
 * A 2xx response passes its whole body as a string to onSucess; other statuses and failed calls go
 * to onError.
 */
package com.example.module_lzq_yingshijieshuotwo.utils;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a text over HTTP on OkHttp's threads; the listener is called on that thread, not the
 * main one.
 */
public class Httputils {

    /**
     * One client for the process, so all requests share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface onResponseListener {
        void onSucess(String response);

        void onError();
    }

    public static void doGet(String url, onResponseListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body into memory before the listener sees it.
                    listener.onSucess(response.body().string());
                } else {
                    listener.onError();
                }
                response.close();
            }
        });
    }
}
