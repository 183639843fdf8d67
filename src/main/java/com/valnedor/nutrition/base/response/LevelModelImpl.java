/*
 * Posts the page number and page size as string form fields through HttpRequestPresenter and hands
 * non-null JSON results to the listener.
 */
package com.valnedor.nutrition.base.response;

import android.app.Activity;
import android.util.Log;

import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.http.HttpRequestPresenter;
import com.valnedor.nutrition.http.IRequestCallBack;
import com.valnedor.nutrition.util.ToastUtils;

import java.util.HashMap;

public class LevelModelImpl implements LevelModel {

    @Override
    public void levelExpdetailData(final Activity activity, final int page, int pagenum, boolean is, final OnHomeFinishedListener listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("pagenum",pagenum+"");
        String url = "http://203.0.113.10:8018/lcsapp/v1/my/lcslv/expdetail?";
        // The Activity is cast to BaseActivity, so callers must pass a subclass of it or the cast
        // throws ClassCastException; the flag is passed on unchanged.
        HttpRequestPresenter.getInstance().requestJsonPost((BaseActivity) activity, is,url, map, new IRequestCallBack() {
            @Override
            public void success(String data, String msg) {
                Log.e("data_level_expdetail",String.valueOf(data));
                if (data!=null){
                    // Tag -1 and the requested page number are echoed back so the presenter can
                    // tell which page arrived.
                    listener.onSuccess(-1,page,data);
                }
            }

            @Override
            public void failed(int code, String msg, String info, String json) {
                // Failures only show a toast, and only when code is 0; the listener is not told.
                if (code == 0) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }
}
