// Stand-in for OkGo: HTTP requests as the app makes them, handed on to OkHttp 3. Its one client
// carries the app's ApiHostInterceptor, so the nutrition.api setting points these calls at the
// stand-in backend too.
package com.lzy.okgo;

import com.valnedor.nutrition.net.ApiHostInterceptor;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkHttpClient okHttpClient;

    static synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new ApiHostInterceptor()).build();
        }
        return okHttpClient;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
