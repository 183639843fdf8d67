/*
 * Fetches the course list with a GET that uses a fixed page and limit, and passes the raw JSON to
 * the listener as onSuccess(1, 1, json).
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;

import java.util.HashMap;

public class CourseModellmpl implements CourseModel {


    @Override
    public void courseType(Activity activity, final OnHomeFinishedListener listener) {
        HashMap<String,String>params=new HashMap<>();
        // Asks for page 1 with a limit of 1000000; both values are sent as strings.
        params.put("page",String.valueOf(1));
        params.put("limit",String.valueOf(1000000));
        // The activity is cast to BaseActivity, so callers must pass one or a ClassCastException
        // is thrown.
        HttpRequestPresenter.getInstance().requestGet(0, (BaseActivity) activity,false,
                "https://sys.healthapp.example/app/course/v1.0?", params, new IRequestCallBack() {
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
