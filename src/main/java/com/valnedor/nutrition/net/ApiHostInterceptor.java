package com.valnedor.nutrition.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Points every call of the clients the app builds at the backend named by the system property
 * {@code nutrition.api} (for example {@code http://127.0.0.1:8080/}); unset, the URLs stand as written.
 */
public class ApiHostInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String api = System.getProperty("nutrition.api");
        HttpUrl target = api == null ? null : HttpUrl.parse(api);
        if (target == null) {
            return chain.proceed(chain.request());
        }
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
