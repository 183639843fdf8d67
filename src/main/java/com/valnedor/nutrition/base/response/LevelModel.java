/*
 * Contract for fetching one page of level detail data and reporting it to an
 * OnHomeFinishedListener.
 */
package com.valnedor.nutrition.base.response;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;

public interface LevelModel {
    void levelExpdetailData(Activity activity, int page, int pagenum, boolean is, OnHomeFinishedListener onHomeFinishedListener);
}
