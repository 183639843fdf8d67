/*
 * Receives the outcome of an asynchronous request: either the parsed response, or an error code
 * with a message.
 */
package com.valnedor.nutrition.net;

/**
 * 回调接口
 */
public interface ApiDataCallBack<T> {
    void onSuccess(T response);

    void onError(String errorCode, String errorMessage);
}
