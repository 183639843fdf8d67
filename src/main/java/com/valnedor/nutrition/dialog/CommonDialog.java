/*
 * Builds a reusable confirmation dialog for subclasses to extend. The protected constructor
 * inflates a layout and looks up its text rows and divider lines. It wires their clicks and then
 * uses the type to choose which rows are visible and fill them from the text array. It finally
 * shows the dialog at once. The two action rows call the overridable onTips1Click() and
 * onTips2Click(), which by default only cancel. The cancel rows always cancel directly.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnedor.nutrition.R;

/**
 * 通用弹窗，点击事件各子类自行实现即可
 */
public class CommonDialog {
    /**
     * Assigned only after the click listeners are set, which works because no click can arrive
     * before the dialog is shown at the end of the constructor.
     */
    private Dialog mDialog;

    private TextView mTextViewTips0;
    private TextView mTextViewTips1;
    private TextView mTextViewTips2;
    private TextView mTextViewTips3;
    private TextView mTextViewTips22;
    private TextView mTextViewTips33;
    private View mLine1;
    private View mLine11;
    private View mLine2;
    private View mLine22;

    /**
     * @param type 0: two options, 1: one option, 2: title with two options
     */
    protected CommonDialog(Context context, String[] text, int type) {
        // Every findViewById result is used without a null check, so the layout must contain all
        // ten ids.
        View mView = View.inflate(context, R.layout.dialog_common, null);

        mTextViewTips0 = (TextView) mView.findViewById(R.id.alert_tips0_text_view);
        mTextViewTips1 = (TextView) mView.findViewById(R.id.alert_tips1_text_view);
        mTextViewTips2 = (TextView) mView.findViewById(R.id.alert_tips2_text_view);
        mTextViewTips3 = (TextView) mView.findViewById(R.id.alert_tips3_text_view);
        mTextViewTips22 = (TextView) mView.findViewById(R.id.alert_tips22_text_view);
        mTextViewTips33 = (TextView) mView.findViewById(R.id.alert_tips33_text_view);
        mLine1 = mView.findViewById(R.id.alert_line1);
        mLine11 = mView.findViewById(R.id.alert_line11);
        mLine2 = mView.findViewById(R.id.alert_line2);
        mLine22 = mView.findViewById(R.id.alert_line22);

        mTextViewTips1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTips1Click();
            }
        });

        mTextViewTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTips2Click();
            }
        });

        // The two-option layout's second action row routes to the same onTips2Click() as the
        // single-option row, so a subclass overrides one method for both.
        mTextViewTips22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTips2Click();
            }
        });


        // Both cancel rows close the dialog directly and skip the overridable hooks.
        mTextViewTips3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });

        mTextViewTips33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.cancel();
            }
        });
        initView(text, type);
        mDialog = new Dialog(context, R.style.yi_dialog);
        mDialog.setContentView(mView);
        // The window animation is set before the first show() so it applies to that first
        // appearance.
        Window window = mDialog.getWindow();
        if (null != window) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // The dialog shows as soon as it is built, using the style's default placement; only a
        // later show() call moves it to the bottom at full width.
        mDialog.show();
    }

    /**
     * The text array must be long enough for the type: type 0 reads two entries, type 1 reads one
     * and type 2 reads three. A shorter array throws ArrayIndexOutOfBoundsException. Any other
     * type matches no case, so every view keeps its layout defaults.
     */
    private void initView(String[] text, int type) {
        switch (type) {
            case 0:
                mTextViewTips1.setText(text[0]);
                mTextViewTips2.setText(text[1]);

                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
                mLine11.setVisibility(View.GONE);
                mLine22.setVisibility(View.GONE);
                break;
            case 1:
                // Type 1 hides the first action row and its divider and puts the single entry on
                // the second row.
                mTextViewTips1.setVisibility(View.GONE);
                mTextViewTips2.setText(text[0]);

                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.VISIBLE);
                mLine11.setVisibility(View.GONE);
                mLine22.setVisibility(View.GONE);
                break;
            case 2:
                // Type 2 switches to the alternate row set and hides the normal rows. text[0]
                // becomes a non-clickable heading above the two alternate rows.
                mTextViewTips0.setVisibility(View.VISIBLE);
                mTextViewTips22.setVisibility(View.VISIBLE);
                mTextViewTips33.setVisibility(View.VISIBLE);
                mLine11.setVisibility(View.VISIBLE);
                mLine22.setVisibility(View.VISIBLE);

                mTextViewTips1.setVisibility(View.GONE);
                mTextViewTips2.setVisibility(View.GONE);
                mTextViewTips3.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
                mTextViewTips0.setClickable(false);

                mTextViewTips0.setText(text[0]);
                mTextViewTips22.setText(text[1]);
                mTextViewTips33.setText(text[2]);
                break;
        }
    }

    /**
     * Calling this on an already visible dialog re-applies the window settings, giving zero
     * padding, full width (-1 is MATCH_PARENT) and bottom gravity.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layAttr = dialogWindow.getAttributes();
                layAttr.width = -1;
                layAttr.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(layAttr);
            }
        }
    }

    /**
     * Subclasses override these to act on the choice; the defaults only close the dialog.
     */
    public void onTips1Click() {
        mDialog.cancel();
    }

    public void onTips2Click() {
        mDialog.cancel();
    }
}
