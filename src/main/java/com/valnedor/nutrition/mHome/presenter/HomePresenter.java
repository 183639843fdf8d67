/*
 * Declares the two home-screen requests: banner data and doctor data.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface HomePresenter {
    void getbanner(Activity mActivity);

    void getdoctor(Activity mActivity);
}
