/*
 * Loads a single doctor's data for a DoctorView. getDoctor passes the activity, the doctor_id
 * unchanged and this presenter, as completion listener, to a DoctorModellmpl. When the model
 * reports success with type 1, the JSON string goes to setDoctor. The view is fixed at
 * construction.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.DoctorModellmpl;
import com.valnedor.nutrition.mHome.view.DoctorView;

public class DoctorPresentlmpl implements DoctorPresenter ,OnHomeFinishedListener{
    private DoctorView mdoctorView;
    private Activity mActivity;
    private DoctorModellmpl mdoctorModellmpl;

    public DoctorPresentlmpl(DoctorView mdoctorViews) {
        this.mdoctorView = mdoctorViews;
        mdoctorModellmpl = new DoctorModellmpl();
    }

    @Override
    public void getDoctor(Activity mActivity, String doctor_id) {
        this.mActivity = mActivity;
        mdoctorModellmpl.doctorType(this.mActivity, doctor_id, this);
    }

    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Only type 1 is forwarded; other types are ignored.
        switch (type) {
            case 1:
                    mdoctorView.setDoctor(jsonString);
                break;

        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
