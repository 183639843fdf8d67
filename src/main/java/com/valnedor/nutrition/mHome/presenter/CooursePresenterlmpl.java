/*
 * Loads course data for a CourseView. getcourse hands the activity and this presenter, as
 * completion listener, to a CourseModellmpl. The model's onSuccess callback then passes the
 * returned JSON string to the view. The view is fixed at construction, and each getcourse call
 * replaces the stored activity.
 */
package com.valnedor.nutrition.mHome.presenter;

import android.app.Activity;

import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.mHome.moudle.CourseModellmpl;
import com.valnedor.nutrition.mHome.view.CourseView;

public class CooursePresenterlmpl implements CoursePresenter,OnHomeFinishedListener {
    private CourseModellmpl mcourseModellmpl;
    private CourseView mcourseView;
    private Activity mActivity;

    public CooursePresenterlmpl(CourseView mcourseViews) {
        this.mcourseView=mcourseViews;
        mcourseModellmpl = new CourseModellmpl();
    }
    @Override
    public void getcourse(Activity mActivity) {
        this.mActivity = mActivity;
        mcourseModellmpl.courseType(this.mActivity, this);
    }
    @Override
    public void getSuccess(String jsonString) {

    }

    @Override
    public void onSuccess(int type, int id, String jsonString) {
        // Only type 1 reaches the view; any other type matches no case and is dropped.
        switch (type) {
            case 1:
                    mcourseView.setcourse(jsonString);
                break;

        }
    }

    @Override
    public void onFailed(int type, int id, String errorMessage) {

    }

}
