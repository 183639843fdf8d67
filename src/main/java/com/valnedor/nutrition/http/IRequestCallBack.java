/*
 * Receives a request's outcome: either a success tag with the body, or failure details.
 */
package com.valnedor.nutrition.http;

public interface IRequestCallBack {
    //请求成功
    void success(String tag, String response);

    //请求失败
    void failed(int tag, String url, String exceptionMessage, String errorResponse);
}
