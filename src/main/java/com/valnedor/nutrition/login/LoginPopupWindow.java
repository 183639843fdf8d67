/*
 * Holds one lazily created instance whose getRetrofit() returns null; getInstance() checks the
 * field, locks on RetrofitUtils.class, checks again, then creates the instance.
 */
package com.valnedor.nutrition.login;

import android.content.Context;

import com.valnedor.nutrition.net.RetrofitUtils;

import retrofit2.Retrofit;

public class LoginPopupWindow {

    private static LoginPopupWindow retrofitClient;
    private Context context;

    private LoginPopupWindow() {
    }

    public static LoginPopupWindow getInstance() {
        if (retrofitClient == null) {
            synchronized (RetrofitUtils.class) {
                if (retrofitClient == null) {
                    retrofitClient = new LoginPopupWindow();
                }
            }
        }
        return retrofitClient;
    }

    public Retrofit getRetrofit(){
        return null;
    }

}
