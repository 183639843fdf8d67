/*
 * Contract for the login screen's presenter: teardown plus two activity-bound info requests.
 */
package com.valnedor.nutrition.login.presenter;

import android.app.Activity;

public interface LoginPresenter {

    void onDestroy();

    void getInfo(Activity activity, boolean isLoading);

    void getUserInfo(Activity activity, boolean isLoading,String code);







}
