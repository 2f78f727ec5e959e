package com.pribebex.intermodal.http.okgo;

import com.pribebex.intermodal.http.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point of the request code. OkHttp does the transport.
 */
public class OkGo {

    public static final OkHttpClient client = new OkHttpClient();

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
