/*
 * Forwards every HttpRequest call unchanged to one delegate held inside a process-wide instance.
 * init stores that delegate once, using double-checked locking on the class, and getInstance then
 * returns the wrapper. The class adds two post overloads without a ViewGroup, which pass null for
 * it.
 */
package com.valnedor.nutrition.http;

import android.view.ViewGroup;

import com.valnedor.nutrition.base.BaseActivity;

import java.io.File;
import java.util.HashMap;

public class HttpRequestPresenter implements HttpRequest {
    /**
     * The implementation that all calls go to; it is set only in the constructor, so it never
     * changes after init.
     */
    private HttpRequest httpRequest;
    /**
     * Marked volatile so that a thread seeing a non-null instance in the unlocked check also sees
     * its delegate field set.
     */
    private static volatile HttpRequestPresenter sInstance = null;

    private HttpRequestPresenter(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    /**
     * Only the first call creates the instance; later calls with another delegate are ignored, and
     * the first delegate stays in use.
     */
    public static void init(HttpRequest httpRequest) {
        if (sInstance == null) {
            synchronized (HttpRequestPresenter.class) {
                if (sInstance == null) {
                    sInstance = new HttpRequestPresenter(httpRequest);
                }
            }
        }
    }

    /**
     * Returns null until init has been called, so init must run before any request goes through
     * this class.
     */
    public static HttpRequestPresenter getInstance() {
        return sInstance;
    }

    /**
     * Delegates to the six-argument form with a null ViewGroup, as does the form-post overload
     * below.
     */
    public void requestJsonPost(BaseActivity baseActivity, boolean show, String url, HashMap<String, String> hashMap, IRequestCallBack callBack) {
        requestJsonPost(baseActivity, show, null, url, hashMap, callBack);
    }

    public void requestFormPost(BaseActivity baseActivity, boolean show, String url, HashMap<String, String> hashMap, IRequestCallBack callBack) {
        requestFormPost(baseActivity, show, null, url, hashMap, callBack);
    }

    @Override
    public void requestDelete(BaseActivity baseActivity, boolean show, String url, IRequestCallBack callBack) {
        httpRequest.requestDelete(baseActivity, show, url, callBack);
    }

    @Override
    public void requestPut(BaseActivity baseActivity, boolean show, String url,
                           HashMap<String, String> hashMap, IRequestCallBack callBack) {
        httpRequest.requestPut(baseActivity, show, url, hashMap, callBack);
    }

    @Override
    public void requestGet(int where, BaseActivity baseActivity, boolean show, String url,
                           HashMap<String, String> hashMap, IRequestCallBack callBack) {
        httpRequest.requestGet(where, baseActivity, show, url, hashMap, callBack);
    }

    @Override
    public void requestGet(BaseActivity baseActivity, boolean show, String url, IRequestCallBack callBack) {
        httpRequest.requestGet(baseActivity, show, url, callBack);
    }

    @Override
    public void requestJsonPost(BaseActivity baseActivity, boolean show, ViewGroup viewGroup, String url,
                                HashMap<String, String> hashMap, IRequestCallBack callBack) {
        httpRequest.requestJsonPost(baseActivity, show, viewGroup, url, hashMap, callBack);
    }

    @Override
    public void requestFormPost(BaseActivity baseActivity, boolean show, ViewGroup viewGroup,
                                String url, HashMap<String, String> hashMap, IRequestCallBack callBack) {
        httpRequest.requestFormPost(baseActivity, show, viewGroup, url, hashMap, callBack);
    }

    /**
     * Here url comes before the loading flag, unlike the other methods; arguments are forwarded in
     * that same order.
     */
    @Override
    public void upload(BaseActivity baseActivity, String path, boolean showProgress,
                       HashMap<String, String> hashMap, File file, IRequestCallBack iRequestCallBack) {
        httpRequest.upload(baseActivity, path, showProgress, hashMap, file, iRequestCallBack);
    }

    @Override
    public void uploadPosturePhoto(String path, File file, IRequestCallBack iRequestCallBack) {
        httpRequest.uploadPosturePhoto(path, file, iRequestCallBack);
    }

    @Override
    public void cancelRequest(BaseActivity o) {
        httpRequest.cancelRequest(o);
    }
}
