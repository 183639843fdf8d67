/*
 * Contract for the login, registration, password-reset and third-party account network calls.
 * Every method takes the calling Activity, a flag for whether a loading indicator is shown, and an
 * OnHomeFinishedListener that receives the outcome, since nothing is returned. The registration
 * and password-reset steps are split into ordered calls, and the token, user-info and binding
 * calls cover the third-party sign-in path.
 */
package com.valnedor.nutrition.login.module;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

/**
 * 逻辑层接口
 */
public interface LoginModel {

    /**
     * 密码登陆
     */
    void loginPasswordLogin(Activity activity, boolean isShowLoading, String url, String mobile, OnHomeFinishedListener onHomeFinishedListener);

    /**
     * 验证码登陆
     */
    void loginRegisterCodeLogin(Activity activity, boolean isShowLoading, String url,String mobile, OnHomeFinishedListener onHomeFinishedListener);

    /**
     * 注册第一步，获取验证码
     */
    void loginSendRegisterCode(Activity activity, boolean isShowLoading, String mobile, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * 注册第二步，提交密码
     */
    void loginUserRegister(Activity activity, boolean isShowLoading, String url,String mobile, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * 注册第三步，提交详细信息
     */
    void loginUserRegisterinfo(Activity activity, boolean isShowLoading, String url,String mobile,String baseInfo, OnHomeFinishedListener onHomeFinishedListener);

    /**
     * 忘记密码第一步，获取验证码
     */
    void loginForgetValidateCode(Activity activity, boolean isShowLoading, String url,String mobile, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * 忘记密码第二步，修改密码
     */
    void loginForgetConfirmPassword(Activity activity, boolean isShowLoading, String url,String mobile, OnHomeFinishedListener onHomeFinishedListener);

    /**
     * Takes the base URL and the path separately, together with the authorization code and the app
     * secret for the token exchange.
     */
    void wxGetAccessToken(Activity activity, boolean isShowLoading,  String baseUrl,String url,
                          String code,String appSecret, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * Uses a previously issued refresh token to obtain a new access token, with the same base URL
     * and path split.
     */
    void wxRefreshToken(Activity activity, boolean isShowLoading, String baseUrl,String url,
                              String refreshToken, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * Needs both the access token and the open id; it takes no URL parameter.
     */
    void wxCheckToken(Activity activity, boolean isShowLoading, String accessToken, String openId,OnHomeFinishedListener onHomeFinishedListener);
    /**
     * Fetches the user's profile for the given access token and open id from the supplied URL.
     */
    void wxGetUsetInfo(Activity activity, boolean isShowLoading, String url,
                       String accessToken,String openId,OnHomeFinishedListener onHomeFinishedListener);
    /**
     * Looks up whether the account identified by unionId is already registered, authenticated with
     * the given token.
     */
    void wxGetRegisterStatus(Activity activity, boolean isShowLoading,String unionId,String token, OnHomeFinishedListener onHomeFinishedListener);
    /**
     * Links the mobile number to the account info in wxInfo; the send-code screen's bind step
     * works with the same WXResponse type.
     */
    void wxBindMobile(Activity activity, boolean isShowLoading,String mobile,WXResponse wxInfo, OnHomeFinishedListener onHomeFinishedListener);


}
