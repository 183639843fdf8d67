/*
 * Declares the call that loads one doctor, identified by doctor_id, for an activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface DoctorPresenter {
    void getDoctor(Activity mActivity, String doctor_id);
}
