/*
 * Shows a modal progress indicator with an animated image and a message line. The constructor
 * inflates and binds the layout and builds a transparent dialog that ignores outside touches.
 * show() then displays it and starts the animation. cancel() closes it and stops the animation,
 * and setText() may be called at any point after construction.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;

public class LoadingDialog {
    private Context mContext;
    @BindView(R.id.dialog_progressbar_loading_image)
    ImageView dialogProgressbarLoadingImage;
    @BindView(R.id.dialog_progressbar_loading_text)
    TextView dialogProgressbarLoadingText;
    private Dialog mDialog;

    private Animation mAnimation;

    public LoadingDialog(Context context) {
        this.mContext = context;
        initView();
    }


    private void initView() {
        View mView = View.inflate(mContext, R.layout.dialog_loading, null);
        ButterKnife.bind(this, mView);
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.transparent_dialog);
        }
        mDialog.setContentView(mView);
        // Only outside touches are ignored; the back key can still cancel the dialog.
        mDialog.setCanceledOnTouchOutside(false);

    }

    private void startAnim() {
        if (mAnimation == null) {
            // The animation is loaded once on first show and then reused on later shows.
            mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.load_anim);
        }
        dialogProgressbarLoadingImage.startAnimation(mAnimation);
    }


    public void setText(String msg) {
        // This works before or after show(), since the text view is bound in the constructor.
        dialogProgressbarLoadingText.setText(msg);
    }


    public void show() {
        if (mDialog != null) {
            mDialog.show();
            startAnim();
        }

    }

    /**
     * Stops the animation only if show() has loaded it; cancelling a never-shown dialog just
     * closes it.
     */
    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
            if (mAnimation != null) {
                mAnimation.cancel();
            }
        }
    }

}
