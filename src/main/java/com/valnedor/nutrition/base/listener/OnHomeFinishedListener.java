package com.valnedor.nutrition.base.listener;

/**
 * 模型层请求结果回调
 */
public interface OnHomeFinishedListener {

    /**
     * @param type     请求类型
     * @param code     结果码
     * @param response 返回内容
     */
    void onSuccess(int type, int code, String response);

    void onFailed(int type, int code, String response);

    void getSuccess(String response);
}
