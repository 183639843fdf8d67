/*
 * Builds the Retrofit used for requests, with Gson conversion, callbacks posted to the main
 * thread, fifteen-second timeouts and two interceptors. getInstance hands out one shared
 * RetrofitUtils. getRetrofit, however, builds a new OkHttpClient and a new Retrofit on every call,
 * so the stored "sso_tk" is read each time a Retrofit is built and stays fixed for that instance.
 */
package com.valnedor.nutrition.net;

import android.os.Handler;
import android.os.Looper;

import com.valnedor.nutrition.util.SPUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static RetrofitUtils retrofitClient = null;

    private RetrofitUtils() {

    }

    /**
     * The object carries no state of its own, so sharing it passes nothing between calls.
     */
    public static RetrofitUtils getInstance() {
        if (retrofitClient == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofitClient == null) {
                    retrofitClient = new RetrofitUtils();
                }
            }
        }
        return retrofitClient;
    }

    public Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .client(setOkHttpClick())
                .addConverterFactory(GsonConverterFactory.create())
                // answers on the main thread, as Retrofit does on Android (also on a plain JVM host)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl("https://api.example/")
                .build();
    }

    /**
     * 添加拦截器handle
     */
    private OkHttpClient setOkHttpClick() {
        // Read once here, with "" as the default. The interceptor below adds this captured value,
        // so a token saved later only reaches requests made through a Retrofit built afterwards.
        String sso_tk = SPUtils.getInstance().getString("sso_tk", "");
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new ApiHostInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Application interceptors run in the order they were added, so
                        // ApiHostInterceptor sees each request before these two headers are added.
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        // addHeader appends rather than replaces, so an existing header with the
                        // same name is kept alongside this one.
                        builder.addHeader("token", sso_tk);
                        builder.addHeader("content-Type", "application/json");
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        return httpClient;
    }
}
