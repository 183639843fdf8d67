/*
 * Wraps an android Dialog: create must run first, since show and cancel do nothing while the
 * dialog has not been built.
 */
package com.valnedor.nutrition.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.dialog.IDialogCallBack;

/**
 * 弹窗基类：create 加载布局、绑定控件、建好 Dialog 后交给子类的 onCreateView；setData 填内容和回调。
 */
public abstract class BaseDialog {
    /**
     * Stays null until create runs; show and cancel check it so that calling them early is
     * harmless.
     */
    private Dialog mDialog;

    public BaseDialog create(Context context, int layoutRes) {
        View view = View.inflate(context, layoutRes, null);
        // Binds the @BindView fields of the subclass to the inflated view before the Dialog
        // exists, so onCreateView can use them.
        ButterKnife.bind(this, view);
        mDialog = new Dialog(context, R.style.yi_dialog);
        mDialog.setContentView(view);
        // Called last, once the content view is set, so a subclass can size or style the window
        // here.
        onCreateView(context, mDialog, view);
        return this;
    }

    protected abstract void onCreateView(Context context, Dialog me, View containerView);

    public abstract BaseDialog setData(String title, String content, String btnText, IDialogCallBack callBack);

    public abstract BaseDialog setData(String title, String content, String btnText, String btnTwoText, IDialogCallBack callBack);

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }
}
