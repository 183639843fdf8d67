/*
 * Contract for loading one doctor by id for an activity and reporting the result to an
 * OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface DoctorModel {
    void doctorType(Activity activity, String doctorid,OnHomeFinishedListener listener);
}
