/*
 * Loads language data for a LanguageView. getlanguage hands the activity and this presenter, as
 * completion listener, to a LanguageModellmpl. When the model reports success with type 1, the
 * JSON string is passed to setlanguage. The view is fixed at construction, and each request
 * overwrites the stored activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.LanguageModellmpl;
import com.valnedor.nutrition.mHome.view.LanguageView;

public class LanguagePresenterLmpl implements LanguagePresenter,OnHomeFinishedListener {
    private LanguageModellmpl mlanguageModellmpl;
    private LanguageView mlanguageView;
    private Activity mActivity;

    public LanguagePresenterLmpl(LanguageView mlanguageViews) {
        this.mlanguageView = mlanguageViews;
        mlanguageModellmpl = new LanguageModellmpl();
    }
    @Override
    public void getlanguage(Activity mActivity) {
        this.mActivity = mActivity;
        mlanguageModellmpl.languageType(this.mActivity, this);
    }
    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Type 1 is the only reply forwarded; any other type is dropped.
        switch (type) {
            case 1:
                    mlanguageView.setlanguage(jsonString);
                break;

        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
