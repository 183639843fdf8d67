package com.valnedor.nutrition.application;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnedor.nutrition.http.HttpRequestImpl;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.util.ActivityUtils;

/**
 * Set up once per process: the network layer behind HttpRequestPresenter, and the WeChat API
 * registered under the app id (sign-in, pay). The video cache proxy is made on first use.
 */
public class MyApplication extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI mWxApi;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        ActivityUtils.init(this);
        HttpRequestPresenter.init(new HttpRequestImpl());
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        MyApplication app = (MyApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }
}
