/*
 * Declares the one call that starts loading the doctor list for an activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface DoctorListPresenter {
    void getdoctor(Activity mActivity);
}
