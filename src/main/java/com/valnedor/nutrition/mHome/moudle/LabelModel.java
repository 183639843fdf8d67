/*
 * Contract for loading labels and for a user-tag call that takes a list of LabelTagsBeen, both
 * reporting to an OnHomeFinishedListener.
 */
package com.valnedor.nutrition.mHome.moudle;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.been.LabelTagsBeen;

import java.util.List;

public interface LabelModel {
    void labelType(Activity activity, OnHomeFinishedListener listener);
    void usertagsType(Activity activity, List<LabelTagsBeen> tagsId, OnHomeFinishedListener listener);
}
