/*
 * Loads the label list from AppConstants.LABEL and reports either outcome to the listener with 1
 * as the first argument. usertagsType collects tag and user ids from each LabelTagsBeen into a map
 * and creates a RequestManager from the shared Retrofit instance.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.AppConstants;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;
import com.valnedor.nutrition.mHome.been.LabelTagsBeen;
import com.valnedor.nutrition.net.RequestManager;
import com.valnedor.nutrition.net.RetrofitUtils;

import java.util.HashMap;
import java.util.List;

public class LabelModellmpl implements LabelModel {



    @Override
    public void labelType(Activity activity, final OnHomeFinishedListener listener) {
        // The address comes from AppConstants.LABEL. Success and failure both reach the listener.
        HttpRequestPresenter.getInstance().requestGet((BaseActivity) activity,false, AppConstants.LABEL, new IRequestCallBack() {
            @Override
            public void success(String json, String message) {
                listener.onSuccess(1,1,json);
            }

            @Override
            public void failed(int resultCode, String errorCode, String errorMsg, String message) {
                // On failure the listener receives the numeric resultCode and errorMsg; errorCode
                // and message are not passed on.
                listener.onFailed(1,resultCode,errorMsg);
            }
        });

    }

    @Override
    public void usertagsType(Activity activity,final List<LabelTagsBeen> tagsId, final OnHomeFinishedListener listener) {
        HashMap parmas=new HashMap<>();
        for (int i=0;i<tagsId.size();i++){
            parmas.put("tagId",tagsId.get(i).getTagId());
            parmas.put("userId",tagsId.get(i).getUserId());
        }
        RequestManager requestManager = RetrofitUtils.getInstance().getRetrofit().create(RequestManager.class);

    }

}
