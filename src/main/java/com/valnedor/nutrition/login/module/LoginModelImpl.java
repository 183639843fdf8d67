/*
 * Sends each account request through one private send method. Every public method builds the
 * address with its query fields, tags it with a type number and picks an HTTP method. send then
 * turns POST or PUT fields into a form body, shows an optional loading dialog and enqueues the
 * call on Retrofit's client. Replies arrive on OkHttp's threads and go to deliver, which closes
 * the dialog and calls the listener on the main thread. Success is decided from the HTTP status,
 * the parsed code and the type number.
 */
package com.valnedor.nutrition.login.module;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.LoadingDialog;
import com.valnedor.nutrition.net.RetrofitUtils;
import com.valnedor.nutrition.util.MD5Util;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * Login, registration and password reset on the app's backend (under the Retrofit base), and the
 * WeChat OAuth calls, all on the app's own client. Each reply reaches the listener with its
 * request type: 1 send code, 2 code login, 3 password login, 4 register, 5 register details,
 * 6 forgot-password code, 7 new password, 11 WeChat token, 12 token check, 13 token refresh,
 * 14 WeChat user info, 15 register status, 16 bind. The backend replies {code, msg, ...}: code 0
 * is success (the whole reply is handed on), any other code fails with msg. The WeChat replies
 * and the register status (whose code 0/3/4 the presenter reads) are handed on whole.
 */
public class LoginModelImpl implements LoginModel {
    private static final String WX_API = "https://api.weixin.qq.com/";
    /**
     * Bound to the main looper so that listener calls made from OkHttp's background threads run on
     * the UI thread; one handler is shared by every request of this instance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void loginSendRegisterCode(Activity activity, boolean isShowLoading, String mobile, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 1, "POST", api("app/user/v1.0/sendCode").addQueryParameter("mobile", mobile), listener);
    }

    @Override
    public void loginRegisterCodeLogin(Activity activity, boolean isShowLoading, String mobile, String code, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 2, "POST", api("app/user/v1.0/codeLogin")
                .addQueryParameter("mobile", mobile).addQueryParameter("code", code), listener);
    }

    @Override
    public void loginPasswordLogin(Activity activity, boolean isShowLoading, String mobile, String password, OnHomeFinishedListener listener) {
        // The password goes through MD5Util.encrypt before it is added, so only that result is
        // sent, and as a POST it ends up in the form body.
        send(activity, isShowLoading, 3, "POST", api("app/user/v1.0/login")
                .addQueryParameter("mobile", mobile).addQueryParameter("password", MD5Util.encrypt(password)), listener);
    }

    @Override
    public void loginUserRegister(Activity activity, boolean isShowLoading, String mobile, String code, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 4, "POST", api("app/user/v1.0/register")
                .addQueryParameter("mobile", mobile).addQueryParameter("code", code), listener);
    }

    @Override
    public void loginUserRegisterinfo(Activity activity, boolean isShowLoading, String mobile, String nickname, String password, OnHomeFinishedListener listener) {
        // A PUT, so its three fields also move into the form body; the nickname travels under the
        // name username.
        send(activity, isShowLoading, 5, "PUT", api("app/user/v1.0/registerInfo").addQueryParameter("mobile", mobile)
                .addQueryParameter("username", nickname).addQueryParameter("password", MD5Util.encrypt(password)), listener);
    }

    @Override
    public void loginForgetValidateCode(Activity activity, boolean isShowLoading, String mobile, String code, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 6, "POST", api("app/user/v1.0/forgetCode")
                .addQueryParameter("mobile", mobile).addQueryParameter("code", code), listener);
    }

    @Override
    public void loginForgetConfirmPassword(Activity activity, boolean isShowLoading, String mobile, String password, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 7, "PUT", api("app/user/v1.0/forgetPassword")
                .addQueryParameter("mobile", mobile).addQueryParameter("password", MD5Util.encrypt(password)), listener);
    }

    @Override
    public void wxGetAccessToken(Activity activity, boolean isShowLoading, String appId, String secret,
                                 String code, String grantType, OnHomeFinishedListener listener) {
        // WeChat calls are GETs, so send leaves their fields in the query string; they resolve
        // against WX_API, not the Retrofit base.
        send(activity, isShowLoading, 11, "GET", HttpUrl.get(WX_API + "sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", appId).addQueryParameter("secret", secret)
                .addQueryParameter("code", code).addQueryParameter("grant_type", grantType), listener);
    }

    @Override
    public void wxRefreshToken(Activity activity, boolean isShowLoading, String appId, String grantType,
                               String refreshToken, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 13, "GET", HttpUrl.get(WX_API + "sns/oauth2/refresh_token").newBuilder()
                .addQueryParameter("appid", appId).addQueryParameter("grant_type", grantType)
                .addQueryParameter("refresh_token", refreshToken), listener);
    }

    @Override
    public void wxCheckToken(Activity activity, boolean isShowLoading, String accessToken, String openId, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 12, "GET", HttpUrl.get(WX_API + "sns/auth").newBuilder()
                .addQueryParameter("access_token", accessToken).addQueryParameter("openid", openId), listener);
    }

    @Override
    public void wxGetUsetInfo(Activity activity, boolean isShowLoading, String accessToken, String openId,
                              String lang, OnHomeFinishedListener listener) {
        send(activity, isShowLoading, 14, "GET", HttpUrl.get(WX_API + "sns/userinfo").newBuilder()
                .addQueryParameter("access_token", accessToken).addQueryParameter("openid", openId)
                .addQueryParameter("lang", lang), listener);
    }

    @Override
    public void wxGetRegisterStatus(Activity activity, boolean isShowLoading, String openId, String unionId, OnHomeFinishedListener listener) {
        // Type 15 sits inside the 11 to 15 range that send hands on whole, so a parsed status
        // reply reaches onSuccess whatever its code.
        send(activity, isShowLoading, 15, "GET", api("app/user/v1.0/wxRegisterStatus")
                .addQueryParameter("openid", openId).addQueryParameter("unionid", unionId), listener);
    }

    @Override
    public void wxBindMobile(Activity activity, boolean isShowLoading, String mobile, WXResponse wxInfo, OnHomeFinishedListener listener) {
        // A null wxInfo still sends openid and unionid, each as an empty string, instead of
        // dropping them.
        send(activity, isShowLoading, 16, "POST", api("app/user/v1.0/wxBind").addQueryParameter("mobile", mobile)
                .addQueryParameter("openid", wxInfo == null ? "" : wxInfo.getOpenid())
                .addQueryParameter("unionid", wxInfo == null ? "" : wxInfo.getUnionid()), listener);
    }

    /**
     * Resolves a relative path against the Retrofit base by URL rules. A base path ending in a
     * slash, such as /api/, gives /api/app/user/v1.0/sendCode. A base path without it, /api, loses
     * its last segment and gives /app/user/v1.0/sendCode.
     */
    private static HttpUrl.Builder api(String path) {
        return RetrofitUtils.getInstance().getRetrofit().baseUrl().resolve(path).newBuilder();
    }

    /**
     * type is passed to the listener unchanged and also picks how the reply is judged; url carries
     * every field as a query parameter, whatever the method.
     */
    private void send(Activity activity, boolean isShowLoading, final int type, String method, HttpUrl.Builder url,
                      final OnHomeFinishedListener listener) {
        // Only Retrofit's call factory is used, so these requests run on the client that Retrofit
        // was built with but skip its converters.
        Retrofit retrofit = RetrofitUtils.getInstance().getRetrofit();
        // A POST or PUT carries its fields (passwords among them) in a form body, not in the address.
        HttpUrl address = url.build();
        RequestBody form = null;
        if (!"GET".equals(method)) {
            FormBody.Builder fields = new FormBody.Builder();
            for (int i = 0; i < address.querySize(); i++) {
                fields.add(address.queryParameterName(i), address.queryParameterValue(i));
            }
            form = fields.build();
            // Stripping the query keeps the fields from being sent twice, once in the address and
            // once in the body.
            address = address.newBuilder().query(null).build();
        }
        // OkHttp's method() rejects a GET with a body and a POST or PUT without one. That is why
        // form stays null only for GET and is otherwise built, even if empty.
        Request request = new Request.Builder().url(address).method(method, form).build();
        // No dialog is shown without an activity to host it; deliver skips a null loading.
        final LoadingDialog loading = isShowLoading && activity != null ? new LoadingDialog(activity) : null;
        if (loading != null) loading.show();
        retrofit.callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        // Network failures, and bodies that could not be read, report code -1 with
                        // a fixed message.
                        listener.onFailed(type, -1, "网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // string() consumes the body, so it is read once here; a missing body counts
                    // as empty text.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A read error is reported as a network failure, and the return prevents a
                    // second delivery.
                    onFailure(call, e);
                    return;
                }
                // These defaults stand when the HTTP status is not 2xx, so a 500 reply, for
                // example, fails with code -1 and the network message whatever its body.
                int code = -1;
                String msg = "网络请求失败";
                boolean parsed = false;
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(body);
                        // The WeChat types 11 to 14 default a missing code to 0, so a token reply
                        // without code reads as 0 and succeeds. A reply of types 1 to 7 or 16
                        // without code reads -1 and fails.
                        code = json.optInt("code", type >= 11 && type <= 14 ? 0 : -1);
                        msg = json.optString("msg", msg);
                        parsed = true;
                    } catch (Exception e) {
                        // A 2xx body that is not a JSON object fails with the parse message and
                        // code -1, and parsed stays false.
                        msg = "数据解析失败";
                    }
                }
                // Types 11 to 15 pass on any parsed code: type 15 with code 3 gives onSuccess(15,
                // 3, body), while type 5 with code 2 gives onFailed(5, 2, msg).
                final boolean whole = parsed && type >= 11 && type <= 15;
                final int resultCode = code;
                final String resultMsg = msg;
                deliver(loading, new Runnable() {
                    @Override
                    public void run() {
                        if (whole || resultCode == 0) {
                            // The raw body text is passed on, and the listener parses it.
                            listener.onSuccess(type, resultCode, body);
                        } else {
                            listener.onFailed(type, resultCode, resultMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Both outcomes pass through here, so the dialog is cancelled on every path and always before
     * the listener runs.
     */
    private void deliver(final LoadingDialog loading, final Runnable result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null) loading.cancel();
                result.run();
            }
        });
    }
}
