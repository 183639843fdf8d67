/*
 * Sends a GET to the doctor page endpoint with no parameters and passes the raw JSON to the
 * listener as onSuccess(1, 1, json); the failure callback is empty.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;

public class DoctorListModellmpl implements DoctorListModel {
    @Override
    public void doctorType(Activity activity, final OnHomeFinishedListener listener) {
        // Requires a BaseActivity, because the activity is cast before the request.
        HttpRequestPresenter.getInstance().requestGet((BaseActivity) activity,false,
                "https://sys.healthapp.example/app/doctor/v1.0/page", new IRequestCallBack() {
            @Override
            public void success(String json, String message) {
                listener.onSuccess(1,1,json);
            }

            @Override
            public void failed(int resultCode, String errorCode, String errorMsg, String message) {

            }
        });
    }
}
