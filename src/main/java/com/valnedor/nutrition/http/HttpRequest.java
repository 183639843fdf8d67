package com.valnedor.nutrition.http;

import android.view.ViewGroup;

import com.valnedor.nutrition.base.BaseActivity;

import java.io.File;
import java.util.HashMap;

/**
 * Network-layer contract. HttpRequestPresenter forwards every call to the single implementation
 * passed to its init. cancelRequest takes a BaseActivity, the same type passed as the first
 * argument of the request methods.
 */
public interface HttpRequest {

    /**
     * 删除请求
     * @param baseActivity
     * @param isLoading
     * @param url
     * @param iRequestCallBack
     */
    void requestDelete(BaseActivity baseActivity, boolean isLoading, String url, IRequestCallBack iRequestCallBack);

    /**
     * PUT请求
     * @param baseActivity
     * @param isLoading
     * @param url
     * @param paramMap
     * @param iRequestCallBack
     */
    void requestPut(BaseActivity baseActivity, boolean isLoading, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack);

    /**
     * Overload with a leading int whose meaning is left to the implementation.
     */
    void requestGet(int type, BaseActivity baseActivity, boolean isLoading, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack);

    /**
     * 无参数
     * @param baseActivity
     * @param isLoading
     * @param url
     * @param iRequestCallBack
     */
    void requestGet(BaseActivity baseActivity, boolean isLoading, String url, IRequestCallBack iRequestCallBack);

    /**
     * json格式请求
     * @param baseActivity
     * @param isLoading
     * @param viewGroup
     * @param url
     * @param paramMap
     * @param iRequestCallBack
     */
    void requestJsonPost(BaseActivity baseActivity, boolean isLoading, ViewGroup viewGroup, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack);

    /**
     * HttpRequestPresenter has overloads of this and requestJsonPost that pass a null viewGroup,
     * so implementations must accept null there.
     */
    void requestFormPost(BaseActivity baseActivity, boolean isLoading, ViewGroup viewGroup, String url, HashMap<String, String> paramMap, IRequestCallBack iRequestCallBack);

    /**
     * 上传文件
     * @param baseActivity
     * @param isLoading
     * @param url
     * @param paramMap
     * @param file
     * @param iRequestCallBack
     */
    void upload(BaseActivity baseActivity, String url, boolean isLoading, HashMap<String, String> paramMap, File file, IRequestCallBack iRequestCallBack);

    /**
     * @param path
     * @param file
     * @param iRequestCallBack
     */
    void uploadPosturePhoto(String path, File file, IRequestCallBack iRequestCallBack);


    /**
     * 取消该Activity的网络请求
     * @param tag Activity
     */
    void cancelRequest(BaseActivity tag);

}
