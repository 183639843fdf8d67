/*
 * Shows a bottom sheet with three buttons whose clicks either close it or hand off to a CameraView
 * callback. The constructor inflates the layout and lets ButterKnife fill the button fields and
 * click wiring through CameraBottomDialog_ViewBinding. It then wraps that view in a Dialog without
 * showing it. Callers then use show() and cancel(). The take and select buttons call takePhoto()
 * or selectPic() and leave the dialog open, so closing it afterwards is up to the callback or its
 * owner.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.util.HomeContract;

/**
 * film
 */
public class CameraBottomDialog {
    private Dialog mDialog;
    private Context mContext;
    @BindView(R.id.m_dialog_camera_take)
    TextView mDialogCameraTake;
    @BindView(R.id.m_dialog_camera_select)
    TextView mDialogCameraSelect;
    @BindView(R.id.m_dialog_camera_cancle)
    TextView mDialogCameraCancle;

    /**
     * Receiver of the take and select clicks; it is set in the constructor and never replaced.
     */
    private final HomeContract.CameraView mView;

    public CameraBottomDialog(Context context,HomeContract.CameraView view) {
        this.mContext = context;
        this.mView=view;
        initView();
    }

    private void initView() {
        // This local layout root shadows the callback field of the same name; only the inflated
        // view is meant here.
        View mView = View.inflate(mContext, R.layout.dialog_camera_bottom, null);
        // Binding must run before the dialog is used, since the three TextView fields and their
        // click listeners are only set here.
        ButterKnife.bind(this, mView);
        mDialog = new Dialog(mContext, R.style.yi_dialog);
        mDialog.setContentView(mView);
    }


    public void show() {
        if (mDialog != null) {
            mDialog.show();
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // Zero decor padding, full width and BOTTOM gravity together pin the window flush
                // to the bottom edge of the screen.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layAttr = dialogWindow.getAttributes();
                // -1 is MATCH_PARENT, so the window spans the whole screen width.
                layAttr.width = -1;
                layAttr.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(layAttr);
            }
        }
    }


    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
    /**
     * One handler serves all three buttons and dispatches on the clicked view's id; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.m_dialog_camera_cancle, R.id.m_dialog_camera_select, R.id.m_dialog_camera_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_dialog_camera_cancle:
                cancel();
                break;
            case R.id.m_dialog_camera_select:
                mView.selectPic();
                break;
            case R.id.m_dialog_camera_take:
                mView.takePhoto();
                break;
        }
    }




}
