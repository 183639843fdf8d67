/*
 * Declares the one call that starts loading language data for an activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

public interface LanguagePresenter {
    void getlanguage(Activity mActivity);
}
