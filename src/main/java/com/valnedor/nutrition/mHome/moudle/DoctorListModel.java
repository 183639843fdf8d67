/*
 * Contract for loading the doctor page for an activity and reporting the result to an
 * OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface DoctorListModel {

    void doctorType(Activity activity, OnHomeFinishedListener listener);
}
