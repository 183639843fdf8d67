/*
 * Contract for loading the course list for an activity and reporting the result to an
 * OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface CourseModel {
    void courseType(Activity activity, OnHomeFinishedListener listener);
}
