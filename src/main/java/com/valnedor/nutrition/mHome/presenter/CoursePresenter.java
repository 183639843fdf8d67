/*
 * Declares the one call that starts loading course data for an activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface CoursePresenter {
    void getcourse(Activity mActivity);
}
