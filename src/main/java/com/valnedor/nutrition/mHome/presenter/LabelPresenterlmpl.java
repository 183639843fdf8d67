/*
 * Loads label data for a LabelView. getlabel hands the activity and this presenter, as completion
 * listener, to a LabelModellmpl. The model's onSuccess callback with type 1 passes the JSON string
 * to setlabel. The view is fixed at construction, and each getlabel overwrites the stored
 * activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.LabelModellmpl;
import com.valnedor.nutrition.mHome.view.LabelView;

public class LabelPresenterlmpl implements LabelPresenter,OnHomeFinishedListener {
    private LabelModellmpl mlabelModellmpl;
    private LabelView mlabelView;
    private Activity mActivity;

    public LabelPresenterlmpl(LabelView mlabelViews) {
        this.mlabelView = mlabelViews;
        mlabelModellmpl = new LabelModellmpl();
    }
    @Override
    public void getlabel(Activity mActivity) {
        this.mActivity = mActivity;
        mlabelModellmpl.labelType(this.mActivity, this);
    }
    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Only type 1 reaches the view; other types fall through with no effect.
        switch (type) {
            case 1:
                    mlabelView.setlabel(jsonString);
                break;

        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
