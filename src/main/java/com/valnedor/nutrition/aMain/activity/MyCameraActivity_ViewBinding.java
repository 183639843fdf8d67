/*
 * Connects MyCameraActivity's annotated fields to the views of a given layout and routes the back
 * and shutter buttons to onViewClicked. Construction fails at once if any of the six required
 * views is missing or has the wrong type. unbind sets those six fields to null, detaches both
 * click listeners, and can be called only once.
 */
package com.valnedor.nutrition.aMain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class MyCameraActivity_ViewBinding<T extends MyCameraActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back button so that unbind can clear its listener; view2131296841 does the same
     * for the shutter.
     */
    private View view2131296835;

    private View view2131296841;

    @UiThread
    public MyCameraActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCameraSvPhoto = Utils.findRequiredViewAsType(source, R.id.m_camera_sv_photo, "field 'mCameraSvPhoto'", FrameLayout.class);
        // mCameraTopview is declared as a plain View, so it needs no cast.
        target.mCameraTopview = Utils.findRequiredView(source, R.id.m_camera_topview, "field 'mCameraTopview'");
        view = Utils.findRequiredView(source, R.id.m_camera_left_image, "field 'mCameraLeftImage' and method 'onViewClicked'");
        target.mCameraLeftImage = Utils.castView(view, R.id.m_camera_left_image, "field 'mCameraLeftImage'", ImageView.class);
        view2131296835 = view;
        // Taps are debounced before they reach onViewClicked, which tells the buttons apart by id.
        // Repeated taps in quick succession are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraBg = Utils.findRequiredViewAsType(source, R.id.m_camera_bg, "field 'mCameraBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.m_camera_take_btn, "field 'mCameraTakeBtn' and method 'onViewClicked'");
        target.mCameraTakeBtn = Utils.castView(view, R.id.m_camera_take_btn, "field 'mCameraTakeBtn'", ImageView.class);
        view2131296841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraTipsText = Utils.findRequiredViewAsType(source, R.id.m_camera_tips_text, "field 'mCameraTipsText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call, since target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCameraSvPhoto = null;
        target.mCameraTopview = null;
        target.mCameraLeftImage = null;
        target.mCameraBg = null;
        target.mCameraTakeBtn = null;
        target.mCameraTipsText = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the activity.
        view2131296835.setOnClickListener(null);
        view2131296835 = null;
        view2131296841.setOnClickListener(null);
        view2131296841 = null;

        this.target = null;
    }
}
