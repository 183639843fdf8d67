/*
 * Contract for the two home-screen loads, banners and the doctor page, each reported to an
 * OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface HomeModel {
    void bannerType(Activity activity,OnHomeFinishedListener listener);
    void doctorType(Activity activity, OnHomeFinishedListener listener);
}
