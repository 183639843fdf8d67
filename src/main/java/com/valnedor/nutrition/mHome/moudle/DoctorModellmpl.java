/*
 * Loads one doctor by putting the id in the request path. It logs the response or the error
 * message, and passes only successful JSON to the listener as onSuccess(1, 1, json).
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;
import android.text.TextUtils;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;
import com.valnedor.nutrition.util.LogUtils;

import java.util.HashMap;

public class DoctorModellmpl implements DoctorModel {
    @Override
    public void doctorType(Activity activity,String id, final OnHomeFinishedListener listener) {
        HashMap<String,String>params=new HashMap<>();
        if (!TextUtils.isEmpty(id)){
            params.put("id",id);
        }
        HttpRequestPresenter.getInstance().requestGet((BaseActivity) activity,false,
                "https://sys.healthapp.example/app/doctor/v1.0/"+id, new IRequestCallBack() {
                    @Override
                    public void success(String json, String message) {
                        // Logs the full response body before passing it on.
                        LogUtils.e(json);
                        listener.onSuccess(1,1,json);
                    }

                    @Override
                    public void failed(int resultCode, String errorCode, String errorMsg, String message) {
                        LogUtils.e(errorMsg);

                    }
                });

    }
}
