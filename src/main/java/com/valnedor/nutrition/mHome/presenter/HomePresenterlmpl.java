/*
 * Drives the home screen's two loads through one HomeModellmpl. getbanner calls bannerType and
 * getdoctor calls doctorType, each passing this presenter as listener. onSuccess tells the replies
 * apart by their type code. Both requests share one activity field, so it holds whichever call
 * came last.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.HomeModellmpl;
import com.valnedor.nutrition.mHome.view.HomeView;

public class HomePresenterlmpl implements HomePresenter,OnHomeFinishedListener {
    private HomeModellmpl homeModellmpl;
    private HomeView mhomeView;
    private Activity mActivity;

    public HomePresenterlmpl(HomeView mhomeViews) {
        this.mhomeView = mhomeViews;
        homeModellmpl = new HomeModellmpl();
    }
    @Override
    public void getbanner(Activity mActivity) {
        this.mActivity = mActivity;
        homeModellmpl.bannerType(this.mActivity, this);
    }
    @Override
    public void getdoctor(Activity mActivity) {
        this.mActivity = mActivity;
        homeModellmpl.doctorType(this.mActivity, this);
    }

    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Type 1 carries banner JSON and type 2 doctor JSON, letting one listener serve both
        // requests; any other type matches no case and is dropped.
        switch (type) {
            case 1:
                mhomeView.setbanner(jsonString);
                break;
            case 2:
                mhomeView.setdoctor(jsonString);
                break;
        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
