/*
 * Loads the doctor list for a DoctorListView. getdoctor hands the activity and this presenter, as
 * completion listener, to a DoctorListModellmpl. The model's onSuccess callback passes the
 * returned JSON string to the view's setdoctor. The view is fixed at construction, and each
 * request overwrites the stored activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.DoctorListModellmpl;
import com.valnedor.nutrition.mHome.view.DoctorListView;

public class DoctorListPresentlmpl implements DoctorListPresenter,OnHomeFinishedListener {
    private DoctorListModellmpl mdoctorListModellmpl;
    private DoctorListView mdoctorListView;
    private Activity mActivity;

    public DoctorListPresentlmpl(DoctorListView mdoctorListViews) {
        this.mdoctorListView=mdoctorListViews;
        mdoctorListModellmpl = new DoctorListModellmpl();
    }
    @Override
    public void getdoctor(Activity mActivity) {
        this.mActivity = mActivity;
        mdoctorListModellmpl.doctorType(this.mActivity, this);
    }
    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Type 1 is the only case handled; replies of other types fall through without touching
        // the view.
        switch (type) {
            case 1:
                    mdoctorListView.setdoctor(jsonString);
                break;

        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
