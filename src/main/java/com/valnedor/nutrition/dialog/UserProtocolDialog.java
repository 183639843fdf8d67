/*
 * Builds a modal dialog that shows the user agreement and privacy policy text and reports whether
 * the user agrees. The constructor inflates the layout, binds the four text views through
 * ButterKnife and fills both texts with clickable spans, so the dialog is ready before show is
 * called. Tapping either button passes the choice to the UserProtocolView given at construction
 * and then cancels the dialog.
 */
package com.valnedor.nutrition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.util.CustomeClickableSpan;
import com.valnedor.nutrition.util.HomeContract;

/**
 * 用户协议对话框
 */
public class UserProtocolDialog {
    private Context mContext;
    @BindView(R.id.user_protocol_toptext)
    TextView userProtocolToptext;
    @BindView(R.id.user_protocol_bottomtext)
    TextView userProtocolBottomtext;
    @BindView(R.id.user_protocol_disaggreetext)
    TextView userProtocolDisaggreetext;
    @BindView(R.id.user_protocol_aggreetext)
    TextView userProtocolAggreetext;

    private Dialog mDialog;

    /**
     * Receives the agree or disagree result, and onViewClicked calls it without a null check.
     */
    private HomeContract.UserProtocolView mView;

    public UserProtocolDialog(Context context, HomeContract.UserProtocolView view) {
        this.mContext = context;
        this.mView = view;
        initView();
    }

    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_user_protocol, null);
        // The bound TextView fields stay null until this bind runs, so it must come before any of
        // them is used below.
        ButterKnife.bind(this, view);
        if (mDialog == null) {
            mDialog = new Dialog(mContext, R.style.yi_dialog);
        }
        mDialog.setContentView(view);
        // Tapping outside does not dismiss the dialog, but the back key is left at the Dialog
        // default.
        mDialog.setCanceledOnTouchOutside(false);

        // Each span covers its whole bracketed title, so the full title is tappable. The numbers 3
        // and 4 go to CustomeClickableSpan, which decides what a tap does.
        CustomeClickableSpan clickableSpan1 = new CustomeClickableSpan(mContext, 3, "《用户协议》");
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder("《用户协议》");
        spannableString1.setSpan(clickableSpan1, 0, "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        CustomeClickableSpan clickableSpan2 = new CustomeClickableSpan(mContext, 4, "《隐私政策》");
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder("《隐私政策》");
        spannableString2.setSpan(clickableSpan2, 0, "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText resets the bottom text, and the appends then build one sentence: the prefix, the
        // agreement link, " 与 ", the policy link and the closing clause.
        userProtocolBottomtext.setText("点击同意即表示您已阅读");
        userProtocolBottomtext.append(spannableString1);
        userProtocolBottomtext.append(" 与 ");
        userProtocolBottomtext.append(spannableString2);
        userProtocolBottomtext.append(" ，并同意我们将您的订单信息共享给完成此订单所必须的第三方合作方。");
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        userProtocolBottomtext.setMovementMethod(LinkMovementMethod.getInstance());
        // A fully transparent highlight keeps a tapped link from being shaded.
        userProtocolBottomtext.setHighlightColor(Color.parseColor("#00000000"));

        // Both long paragraphs are wrapped whole in spans that pass 5, so a tap anywhere in either
        // one gets the same handling.
        CustomeClickableSpan clickableSpan3 = new CustomeClickableSpan(mContext, 5, "请您务必仔细阅读、充分理解协议中的条款内容后再点击同意（尤其是以粗体以下划线标识的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制。）：");
        SpannableStringBuilder spannableString3 = new SpannableStringBuilder("请您务必仔细阅读、充分理解协议中的条款内容后再点击同意（尤其是以粗体以下划线标识的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制。）：");
        spannableString3.setSpan(clickableSpan3, 0, "请您务必仔细阅读、充分理解协议中的条款内容后再点击同意（尤其是以粗体以下划线标识的条款，因为这些条款可能会明确您应履行的义务或对您的权利有所限制。）：".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        CustomeClickableSpan clickableSpan4 = new CustomeClickableSpan(mContext, 5, "【请您注意】如果您不同意上述协议或其中任何条款约定，请您停止注册。您停止注册后将仅可以浏览我们的商品信息但无法享受我们的产品或服务。如您按照注册流程提示填写信息，阅读并点击同意上述协议且完成全部注册流程后，即表示您可已充分阅读、理解并接受协议的全部内容；并表明您也同意体语可以依据以上的隐私政策内容来处理您的个人信息。");
        SpannableStringBuilder spannableString4 = new SpannableStringBuilder("【请您注意】如果您不同意上述协议或其中任何条款约定，请您停止注册。您停止注册后将仅可以浏览我们的商品信息但无法享受我们的产品或服务。如您按照注册流程提示填写信息，阅读并点击同意上述协议且完成全部注册流程后，即表示您可已充分阅读、理解并接受协议的全部内容；并表明您也同意体语可以依据以上的隐私政策内容来处理您的个人信息。");
        spannableString4.setSpan(clickableSpan4, 0, "【请您注意】如果您不同意上述协议或其中任何条款约定，请您停止注册。您停止注册后将仅可以浏览我们的商品信息但无法享受我们的产品或服务。如您按照注册流程提示填写信息，阅读并点击同意上述协议且完成全部注册流程后，即表示您可已充分阅读、理解并接受协议的全部内容；并表明您也同意体语可以依据以上的隐私政策内容来处理您的个人信息。".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The top text is only appended to, so it keeps any text the layout already gives it.
        userProtocolToptext.append("在您注册成为体语用户的过程中，您需要完成我们的注册流程并通过点击同意的形式在线签署以下协议，");
        userProtocolToptext.append(spannableString3);
        // These two titles are plain text, not spans, so they do not respond to taps.
        userProtocolToptext.append("\n"
                + "《用户协议》"
                + "\n"
                + "《隐私政策》"
                + "\n");
        userProtocolToptext.append(spannableString4);
        userProtocolToptext.append("如您对以上协议内容有任何疑问，您可随时与体语官方客服联系。");
        userProtocolToptext.setMovementMethod(LinkMovementMethod.getInstance());
        userProtocolToptext.setHighlightColor(Color.parseColor("#00000000"));
    }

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

    @OnClick({R.id.user_protocol_disaggreetext, R.id.user_protocol_aggreetext})
    public void onViewClicked(View view) {
        // The callback runs before cancel. A view id that matches neither button does nothing.
        switch (view.getId()) {
            case R.id.user_protocol_disaggreetext://不同意
                mView.isAggreeClick(false);
                cancel();
                break;
            case R.id.user_protocol_aggreetext://同意
                mView.isAggreeClick(true);
                cancel();
                break;
        }
    }

    /**
     * The constructor always assigns mDialog, so this method skips the null check that show and
     * cancel use.
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
