/*
 * Requests the facmsarchives page with page, limit and status parameters and passes the raw JSON
 * to the listener as onSuccess(1, 1, json); the failure callback is empty.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;

import java.util.HashMap;

public class LanguageModellmpl implements LanguageModel {
    @Override
    public void languageType(Activity activity, final OnHomeFinishedListener listener) {
        HashMap<String,String>params=new HashMap<>();
        params.put("page",String.valueOf(1));
        params.put("limit",String.valueOf(1000000));
        // Uses the same page and limit as the course request, plus status 1, all sent as strings.
        params.put("status",String.valueOf(1));
        // The activity must be a BaseActivity because of this cast.
        HttpRequestPresenter.getInstance().requestGet(0, (BaseActivity) activity,false,
                "https://sys.healthapp.example/app/facmsarchives/v1.0/page?", params, new IRequestCallBack() {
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
