/*
 * Sends the home screen's two GET requests, banners and the doctor page, and passes each raw JSON
 * body to the listener. The two success calls differ only in their first argument: 1 for banners
 * and 2 for doctors. That argument is what separates the two responses for a listener that
 * receives both.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;

public class HomeModellmpl implements HomeModel {


    @Override
    public void bannerType(Activity activity, final OnHomeFinishedListener listener) {
        HttpRequestPresenter.getInstance().requestGet((BaseActivity) activity,false,
                "https://sys.healthapp.example/app/banner/v1.0", new IRequestCallBack() {
            @Override
            public void success(String json, String message) {
                listener.onSuccess(1,1,json);
            }

            @Override
            public void failed(int resultCode, String errorCode, String errorMsg, String message) {

            }
        });
    }

    @Override
    public void doctorType(Activity activity, final OnHomeFinishedListener listener) {
        // Same endpoint as DoctorListModellmpl, but reported with 2 as the first argument instead
        // of 1.
        HttpRequestPresenter.getInstance().requestGet((BaseActivity) activity,false,
                "https://sys.healthapp.example/app/doctor/v1.0/page", new IRequestCallBack() {
            @Override
            public void success(String json, String message) {
                listener.onSuccess(2,1,json);
            }

            @Override
            public void failed(int resultCode, String errorCode, String errorMsg, String message) {

            }
        });
    }
}
