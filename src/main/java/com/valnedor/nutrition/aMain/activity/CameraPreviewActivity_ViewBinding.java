/*
 * Wires CameraPreviewActivity's annotated view fields to the views in a given layout and routes
 * its retake and finish buttons to onViewClicked. The constructor looks up every view and throws
 * if a required one is missing or has the wrong type. unbind clears those fields and the click
 * listeners, and it can run only once.
 */
package com.valnedor.nutrition.aMain.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnedor.nutrition.R;

public class CameraPreviewActivity_ViewBinding<T extends CameraPreviewActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the retake button so that unbind can remove its listener; view2131296837 does the same
     * for the finish button.
     */
    private View view2131296836;

    private View view2131296837;

    @UiThread
    public CameraPreviewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mCameraPreviewPic = Utils.findRequiredViewAsType(source, R.id.m_camera_preview_pic, "field 'mCameraPreviewPic'", ImageView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both in any error about a missing view.
        view = Utils.findRequiredView(source, R.id.m_camera_preview_again_text, "field 'mCameraPreviewAgainText' and method 'onViewClicked'");
        target.mCameraPreviewAgainText = Utils.castView(view, R.id.m_camera_preview_again_text, "field 'mCameraPreviewAgainText'", TextView.class);
        view2131296836 = view;
        // Clicks are debounced, then forwarded with the clicked view, and onViewClicked tells the
        // two buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_camera_preview_finish_text, "field 'mCameraPreviewFinishText' and method 'onViewClicked'");
        target.mCameraPreviewFinishText = Utils.castView(view, R.id.m_camera_preview_finish_text, "field 'mCameraPreviewFinishText'", TextView.class);
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCameraPreviewLl = Utils.findRequiredViewAsType(source, R.id.m_camera_preview_ll, "field 'mCameraPreviewLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCameraPreviewPic = null;
        target.mCameraPreviewAgainText = null;
        target.mCameraPreviewFinishText = null;
        target.mCameraPreviewLl = null;

        // The listeners are removed so the views stop calling back into the activity.
        view2131296836.setOnClickListener(null);
        view2131296836 = null;
        view2131296837.setOnClickListener(null);
        view2131296837 = null;

        this.target = null;
    }
}
