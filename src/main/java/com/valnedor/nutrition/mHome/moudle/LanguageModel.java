/*
 * Contract for a language load for an activity, reported to an OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface LanguageModel {
    void languageType(Activity activity, OnHomeFinishedListener listener);
}
