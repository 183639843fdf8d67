/*
 * Drives login by reacting to replies from LoginModelImpl. Dialog button callbacks and getUserInfo
 * start requests, and each reply comes back through onSuccess or onFailed into setResultJudge,
 * which picks one handler by type code. The mobile flows either switch the dialog to another view
 * or finish by saving the user, posting REFRESH_LOGIN_INFO on EventBus and opening MainActivity.
 * The WX flow is a chain in which each handler sends the next request: a token check or code
 * exchange, then user info, then register status, then a login, the bind screen or a bind request.
 * mActivity, the lazily built Gson and the parsed replies are shared by these steps, so getInfo or
 * getUserInfo must run before any dialog or request uses mActivity.
 */
package com.valnedor.nutrition.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.LoginBottomDialog;
import com.valnedor.nutrition.login.activity.WXBindMobileActivity;
import com.valnedor.nutrition.login.module.LoginModelImpl;
import com.valnedor.nutrition.login.module.WXResponse;
import com.valnedor.nutrition.login.view.LoginView;
import com.valnedor.nutrition.util.DataHelper;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.RefreshEvent;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter, OnHomeFinishedListener, HomeContract.LoginBottomView {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    /**
     * Grant type sent with the one-time code in wxGetAccessToken; the refresh path in
     * setCheckToken sends "refresh_token" instead.
     */
    private static final String WX_GRANT_TYPE = "authorization_code";

    private LoginModelImpl loginModel;
    private LoginView loginCenterView;
    private LoginBottomDialog loginBottomDialog;
    private Activity mActivity;
    /**
     * Page index taken by the constructor. Only the bind-mobile screen and the bind-success
     * MainActivity intent receive it; the other login paths open MainActivity with page 0.
     */
    private int mPage;

    /**
     * Latest parsed token reply, read in setCanUseToken for the user-info request.
     */
    private WXResponse mAccessTokenResponse;
    /**
     * Stored user-info entry parsed in getUserInfo. setCheckToken acts only when it is non-null,
     * and then uses its token, openid, unionid and refresh token.
     */
    private WXResponse mSaveUserInfoResponse;
    /**
     * Last register-status reply; its code picks the branch in getRegisterStatus.
     */
    private WXResponse mRegisterStatusResponse;
    /**
     * Set from a user-info reply in getWXUserInfo, or from the stored entry when its token checks
     * valid. Register status codes 3 and 4 forward it.
     */
    private WXResponse mUserInfoResponse;

    /**
     * Built by whichever parse runs first, then reused by the rest.
     */
    private Gson gson;


    public LoginPresenterImpl(LoginView loginCenterView, int page) {
        this.loginCenterView = loginCenterView;
        mPage = page;
        loginModel = new LoginModelImpl();

    }


    @Override
    public void getInfo(Activity activity, boolean isLoading) {
        // Only records the activity. setLoginDialog and every dialog callback use it, so this must
        // run before them.
        mActivity = activity;

    }

    @Override
    public void getUserInfo(Activity activity, boolean isLoading, String code) {
        mActivity = activity;
        // Reads back the raw user-info reply that getWXUserInfo saved under "WXUserInfo", so a
        // returning user can skip the code exchange.
        String saveUserInfo = SPUtils.getInstance().getString("WXUserInfo");
        if (!TextUtils.isEmpty(saveUserInfo)) {
            if (gson == null) {
                gson = new Gson();
            }
            mSaveUserInfoResponse = gson.fromJson(saveUserInfo, WXResponse.class);
            // When the stored entry has an access token, that token is checked and code goes
            // unused. With no token, or nothing stored, code is exchanged for a token in the else
            // branches.
            if (!TextUtils.isEmpty(mSaveUserInfoResponse.getAccess_token())) {
                loginModel.wxCheckToken(mActivity, false, mSaveUserInfoResponse.getAccess_token(), mSaveUserInfoResponse.getOpenid(), this);
            } else {
                loginModel.wxGetAccessToken(activity, isLoading, WX_APP_ID, WX_APP_SECRET, code, WX_GRANT_TYPE, this);
            }
        }else{
            loginModel.wxGetAccessToken(activity, isLoading, WX_APP_ID, WX_APP_SECRET, code, WX_GRANT_TYPE, this);
        }


    }


    @Override
    public void onDestroy() {
        // The dialog exists only if setLoginDialog ran, so its countdown is stopped only in that
        // case.
        if (loginBottomDialog!=null){
            loginBottomDialog.cancelTimer();
        }
    }


    /**
     * Creates the dialog once, with mActivity and this as its callback target. Later calls reuse
     * the same dialog and only change its view type before showing it again.
     */
    public void setLoginDialog(int type) {
        if (loginBottomDialog == null) {
            loginBottomDialog = new LoginBottomDialog(mActivity, this);
        }
        loginBottomDialog.setTypeView(type);
        loginBottomDialog.show();

    }



    @Override
    public void SendCodeClick(String mobile) {
        // Dialog callbacks pass input to the model with no loading indicator. Each reply returns
        // to onSuccess or onFailed below.
        loginModel.loginSendRegisterCode(mActivity, false, mobile, this);
    }

    @Override
    public void finishPasswordClick(String mobile, String password) {
        loginModel.loginPasswordLogin(mActivity, false, mobile, password, this);
    }

    @Override
    public void finishInputConfirmClick(String mobile, String password, String sendCode) {
        loginModel.loginUserRegisterinfo(mActivity, false, mobile, password, sendCode, this);
    }

    @Override
    public void finishRegisterCodeClick(int type, String sendCode, String password) {
        // Only types 1, 3 and 4 send a request; any other type is ignored.
        if (type == 1) {
            loginModel.loginRegisterCodeLogin(mActivity, false, sendCode, password, this);
        } else if (type == 3) {
            loginModel.loginUserRegister(mActivity, false, sendCode, password, this);
        } else if (type == 4) {
            loginModel.loginForgetValidateCode(mActivity, false, sendCode, password, this);
        }
    }

    @Override
    public void finishForgetPasswordClick(String mobile, String password) {
        loginModel.loginForgetConfirmPassword(mActivity, false, mobile, password, this);
    }


    @Override
    public void onSuccess(int type, int code, String response) {
        setResultJudge(type, true, response, 0, "");
    }

    @Override
    public void onFailed(int type, int code, String response) {
        // Shows the server message, then dispatches with an empty response so handlers can branch
        // on code. The handlers for types 4, 5, 6 and 11 to 16 do nothing on failure.
        ToastUtils.showShort(response);
        setResultJudge(type, false, "", code, response);
    }

    // type is the request type code reported by LoginModelImpl
    private void setResultJudge(int type, boolean isSuccess, String response, int code, String msg) {
        // Cases 11 and 13 share one handler, so both kinds of reply lead to the user-info request.
        // Unknown types are dropped.
        switch (type) {
            case 1:
                setSendData(isSuccess);
                break;
            case 2:
                setLoginRegisterData(isSuccess, response, code);
                break;
            case 3:
                setLoginPasswordData(isSuccess, response, code);
                break;
            case 4:
                setUserRegisterData(isSuccess, response);
                break;
            case 5:
                setUserInputinfoData(isSuccess, response);
                break;
            case 6:
                setForgetRegisterData(isSuccess);
                break;
            case 7:
                setForgetConfirmData(isSuccess, code);
                break;
            case 11:
                setCanUseToken(isSuccess, response);
                break;
            case 12:
                setCheckToken(isSuccess, response);
                break;
            case 13:
                setCanUseToken(isSuccess,response);
                break;
            case 14:
                getWXUserInfo(isSuccess,response);
                break;
            case 15:
                getRegisterStatus(isSuccess,response);
                break;
            case 16:
                setBindSuccess(isSuccess,response);
                break;

            default:
                break;
        }
    }

    /**
     * Handles the type 16 bind reply. It saves the whole reply as the user, while
     * getRegisterStatus saves only its "user" object, and it opens MainActivity through newIntent
     * with mPage.
     */
    private void setBindSuccess(boolean success, String response) {
        if (success){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DataHelper.saveUserInfo(jsonObject);
            ToastUtils.showShort("绑定成功");
            EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_INFO);
            Intent mainIntent = MainActivity.newIntent(mActivity,mPage);
            mActivity.startActivity(mainIntent);

        }
    }

    private void getRegisterStatus(boolean success, String response) {
        if (success){

            if (gson == null) gson = new Gson();
            mRegisterStatusResponse = gson.fromJson(response,WXResponse.class);

            // On code 0 only the nested "user" object is saved, and MainActivity opens at page 0.
            // Codes other than 0, 3 and 4 do nothing.
            if (mRegisterStatusResponse.getCode() == 0){
                JSONObject jsonObject = null;
                try {

                    jsonObject = new JSONObject(response);
                    jsonObject = jsonObject.optJSONObject("user");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DataHelper.saveUserInfo(jsonObject);
                ToastUtils.showShort("登录成功");
                EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_INFO);

                Intent mainIntent = new Intent(mActivity, MainActivity.class);
                mainIntent.putExtra("page",0);
                mActivity.startActivity(mainIntent);
            }else if (mRegisterStatusResponse.getCode() == 3){
                Intent intent = new Intent(mActivity, WXBindMobileActivity.class);
                intent.putExtra("userinfo_response",mUserInfoResponse);
                intent.putExtra("page",mPage);
                mActivity.startActivity(intent);
            }else if (mRegisterStatusResponse.getCode() == 4){
                loginModel.wxBindMobile(mActivity,false,"",mUserInfoResponse,this);
            }

        }
    }

    /**
     * A reply counts as valid when it parses and has no errmsg. Only then is the raw JSON kept for
     * the next getUserInfo, and register status is requested with its openid and unionid.
     */
    private void getWXUserInfo(boolean success, String response) {
        if (success){
            if (gson == null) gson = new Gson();
            mUserInfoResponse = gson.fromJson(response,WXResponse.class);

            if (mUserInfoResponse != null  && TextUtils.isEmpty(mUserInfoResponse.getErrmsg())){
                SPUtils.getInstance().put("WXUserInfo",response);
                loginModel.wxGetRegisterStatus(mActivity,true,mUserInfoResponse.getOpenid(),mUserInfoResponse.getUnionid(),this);
            }

        }
    }

    /**
     * errcode 0 reuses the stored entry as the current user info and skips the user-info request.
     * Any other errcode asks for a new token with the stored refresh token.
     */
    private void setCheckToken(boolean isSuccess, String response) {
        if (isSuccess){
            if (gson == null) gson = new Gson();
            WXResponse tokenResponse = gson.fromJson(response,WXResponse.class);

            if (mSaveUserInfoResponse != null){
                if (tokenResponse.getErrcode() == 0){
                    mUserInfoResponse = mSaveUserInfoResponse;
                    loginModel.wxGetRegisterStatus(mActivity,true,mSaveUserInfoResponse.getOpenid(),mSaveUserInfoResponse.getUnionid(),this);
                }else{
                    loginModel.wxRefreshToken(mActivity,false,WX_APP_ID,"refresh_token",mSaveUserInfoResponse.getRefresh_token(),this);
                }
            }

        }
    }

    /**
     * Parses a token reply for types 11 and 13. If it has no errmsg, it requests user info in
     * zh_CN with that reply's access token and openid.
     */
    private void setCanUseToken(boolean success, String response) {
        if (success) {
            if (gson == null) gson = new Gson();
            mAccessTokenResponse = gson.fromJson(response, WXResponse.class);
            if (mAccessTokenResponse != null && TextUtils.isEmpty(mAccessTokenResponse.getErrmsg())) {
                loginModel.wxGetUsetInfo(mActivity,false,mAccessTokenResponse.getAccess_token(),mAccessTokenResponse.getOpenid(), "zh_CN",this);
            }
        }
    }

    /**
     * On success the dialog goes back to view 2; failures pass through setErrorCodeJudge.
     */
    private void setForgetConfirmData(boolean isSuccess, int code) {
        if (isSuccess) {
            ToastUtils.showShort("提交成功，请用新密码登录");
            if (loginBottomDialog != null) {
                loginBottomDialog.setTypeView(2);
            }
        } else {
            setErrorCodeJudge(code);
        }
    }

    /**
     * A sent code starts the dialog's countdown; a failed send calls sendAgginView instead.
     */
    private void setSendData(boolean isSuccess) {
        if (isSuccess) {
            ToastUtils.showShort("发送成功");
            if (loginBottomDialog != null) {
                loginBottomDialog.startTimer();
            }
        } else {
            if (loginBottomDialog != null) {
                loginBottomDialog.sendAgginView();
            }
        }


    }

    /**
     * Types 2 and 3 end the same way: login on success, a code check on failure.
     */
    private void setLoginRegisterData(boolean isSuccess, String response, int code) {
        if (isSuccess) {
            setLoginSuccess(response);
        } else {
            setErrorCodeJudge(code);
        }
    }

    private void setLoginPasswordData(boolean isSuccess, String response, int code) {
        if (isSuccess) {
            setLoginSuccess(response);
        } else {
            setErrorCodeJudge(code);
        }
    }

    /**
     * Saves the user and moves the dialog to view 5. MainActivity opens only after the type 5
     * reply, in setUserInputinfoData.
     */
    private void setUserRegisterData(boolean isSuccess, String response) {
        if (isSuccess) {
            saveUserInfo(response);
            if (loginBottomDialog != null) {
                loginBottomDialog.setTypeView(5);
            }
        }
    }

    private void setUserInputinfoData(boolean isSuccess, String response) {
        if (isSuccess) {
            saveUserInfo(response);
            Intent mainIntent = new Intent(mActivity, MainActivity.class);
            mainIntent.putExtra("page",0);
            mActivity.startActivity(mainIntent);
        }
    }

    /**
     * Moves the dialog to view 6 on success only.
     */
    private void setForgetRegisterData(boolean isSuccess) {
        if (isSuccess){
            if (loginBottomDialog != null) {
                loginBottomDialog.setTypeView(6);
            }
        }
    }


    /**
     * Stores the parsed reply through DataHelper and posts REFRESH_LOGIN_INFO so EventBus
     * subscribers are notified.
     */
    private void saveUserInfo(String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DataHelper.saveUserInfo(jsonObject);
        EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_INFO);
    }

    /**
     * Order: toast, save and notify, close the dialog if one was created, then open MainActivity
     * at page 0.
     */
    private void setLoginSuccess(String response) {
        ToastUtils.showShort("登录成功");
        saveUserInfo(response);
        //判断是否登录弹窗
        if (loginBottomDialog != null) {
            loginBottomDialog.cancel();
        }

        Intent mainIntent = new Intent(mActivity, MainActivity.class);
        mainIntent.putExtra("page",0);
        mActivity.startActivity(mainIntent);

    }


    /**
     * Only code 2 is handled here, by switching the dialog to view 3. For other codes the user
     * sees only the toast from onFailed.
     */
    private void setErrorCodeJudge(int code) {

        if (code == 2){
            if (loginBottomDialog != null) {
                loginBottomDialog.setTypeView(3);
            }
        }
    }


    @Override
    public void getSuccess(String response) {

    }


}
