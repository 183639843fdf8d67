/*
 * Declares the one call that starts loading label data for an activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface LabelPresenter {
    void getlabel(Activity mActivity);
}
