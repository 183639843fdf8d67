/*
 * Sends a verification code to a mobile number and binds a WXResponse user-info reply to it,
 * reacting to LoginModelImpl replies in onSuccess and onFailed. sendMoblieCode stores the
 * activity, mobile, user info and page so the type 1 reply can open WXBindSendcodeActivity with
 * them. bindWXInfo sends the bind request, and its type 16 reply saves the user, posts
 * REFRESH_LOGIN_INFO and opens MainActivity at mPage. Both success paths finish the current
 * activity.
 */
package com.valnedor.nutrition.login.presenter;

import android.app.Activity;
import android.content.Intent;

import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.dialog.LoginBottomDialog;
import com.valnedor.nutrition.login.activity.WXBindSendcodeActivity;
import com.valnedor.nutrition.login.module.LoginModelImpl;
import com.valnedor.nutrition.login.module.WXResponse;
import com.valnedor.nutrition.login.view.LoginView;
import com.valnedor.nutrition.util.DataHelper;
import com.valnedor.nutrition.util.RefreshEvent;
import com.valnedor.nutrition.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WXBindPresenterImpl implements WXBindPresenter, OnHomeFinishedListener {


    private LoginView loginCenterView;
    private LoginModelImpl loginModel;
    private LoginBottomDialog loginBottomDialog;
    private Activity mActivity;
    private int mPage;
    private String mMobile;
    private WXResponse mUserInfoResponse;
    /**
     * Blocks repeated sends while one is pending. Either outcome of the type 1 request clears it.
     */
    private boolean isClick=false;
    public WXBindPresenterImpl() {
        loginModel = new LoginModelImpl();


    }

    @Override
    public void sendMoblieCode(Activity activity, boolean isLoading, String mobile, WXResponse userInfoResponse,int page){
        // Fields are overwritten only when a send actually goes out, so the stored values always
        // match the pending request.
        if (!isClick){
            mActivity = activity;
            mMobile = mobile;
            mUserInfoResponse = userInfoResponse;
            mPage = page;
            loginModel.loginSendRegisterCode(mActivity, isLoading, mMobile, this);
            isClick = true;
        }

    }

    @Override
    public void bindWXInfo(Activity activity, boolean isLoading, String mobile, WXResponse userInfoResponse,String openId) {
        mActivity = activity;
        mMobile = mobile;
        mUserInfoResponse = userInfoResponse;
        loginModel.wxBindMobile(mActivity,true,mMobile,mUserInfoResponse,this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSuccess(int type, int code, String response) {


        // 1: verification code sent, 16: WeChat account bound to mobile
        if (type == 1){
            isClick=false;
            Intent intent = new Intent(mActivity, WXBindSendcodeActivity.class);
            intent.putExtra("mobile",mMobile);
            intent.putExtra("page",mPage);
            intent.putExtra("userinfo_response",mUserInfoResponse);
            mActivity.startActivity(intent);
            // Finishing here leaves the code-entry screen in place of this one.
            mActivity.finish();
        }else if (type == 16){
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
            mActivity.finish();
        }

    }

    @Override
    public void onFailed(int type, int code, String response) {
        if (type == 1){
            // Only the send request resets the guard; other failures just show the message.
            isClick = false;
        }
        ToastUtils.showShort(response);
    }



    @Override
    public void getSuccess(String response) {

    }


}
