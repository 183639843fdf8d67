/*
 * Contract for binding a WXResponse user-info reply to a mobile number: send a code, bind, tear
 * down.
 */
package com.valnedor.nutrition.login.presenter;

import android.app.Activity;

import com.valnedor.nutrition.login.module.WXResponse;

public interface WXBindPresenter {

    void sendMoblieCode(Activity activity,boolean isLoading,String mMobile, WXResponse  userInfoResponse, int mPage);

    void bindWXInfo(Activity activity,boolean isLoading,String mMobile, WXResponse  userInfoResponse,String openId);

    void onDestroy();



}
