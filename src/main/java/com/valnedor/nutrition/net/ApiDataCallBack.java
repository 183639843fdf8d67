package com.valnedor.nutrition.net;

/**
 * 回调接口
 */
public interface ApiDataCallBack<T> {
    /**
     * Implementations here name the arguments of onError errorCode and errorMessage.
     */
    void onSuccess(T response);

    void onError(String s, String s1);
}
