/*
 * Builds and drives a login sheet anchored to the bottom of the screen. One inflated layout is
 * reshaped into six screens by toggling row visibility and labels according to mType: code login,
 * password login, sign-up, forgot-password code entry, profile completion and forgot-password
 * reset. setTypeView picks a screen from outside. Clicks routed through onViewClicked either
 * switch screens locally or validate the inputs and hand them to the HomeContract.LoginBottomView
 * callbacks. A 60-second CountDownTimer and the mState flag stop repeat verification-code
 * requests, and startTimer, sendAgginView and cancelTimer let the caller drive it. Agreement to
 * the policies is held in isSelect, which is set by the check button or by UserProtocolDialog
 * through isAggreeClick.
 */
package com.valnedor.nutrition.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.design.card.MaterialCardView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.util.BodyReaderUtil;
import com.valnedor.nutrition.util.CustomeClickableSpan;
import com.valnedor.nutrition.util.HomeContract;
import com.valnedor.nutrition.util.ToastUtils;

/**
 * 底部登录提示框
 */
public class LoginBottomDialog implements HomeContract.UserProtocolView {

    /**
     * The views below are injected by ButterKnife.bind in initView, so they are only usable after
     * the constructor has run.
     */
    @BindView(R.id.dialog_login_visible_text)
    TextView dialogLoginVisibleText;
    @BindView(R.id.dialog_login_close)
    ImageView dialogLoginClose;
    @BindView(R.id.dialog_login_title)
    TextView dialogLoginTitle;
    @BindView(R.id.dialog_login_mobile_edit)
    EditText dialogLoginMobileEdit;
    @BindView(R.id.dialog_login_mobile_view)
    MaterialCardView dialogLoginMobileView;
    @BindView(R.id.dialog_login_send_text)
    TextView dialogLoginSendText;
    @BindView(R.id.dialog_login_registercode_edit)
    EditText dialogLoginRegistercodeEdit;
    @BindView(R.id.dialog_login_registercode_view)
    LinearLayout dialogLoginRegistercodeView;
    @BindView(R.id.dialog_login_name_edit)
    EditText dialogLoginNameEdit;
    @BindView(R.id.dialog_login_name_view)
    MaterialCardView dialogLoginNameView;
    @BindView(R.id.dialog_login_password_edit)
    EditText dialogLoginPasswordEdit;
    @BindView(R.id.dialog_login_inputaggin_visible_text)
    TextView dialogLoginInputagginVisibleText;
    @BindView(R.id.dialog_login_inputaggin_edit)
    EditText dialogLoginInputagginEdit;
    /**
     * Row holding the confirm-password input; screens show or hide password confirmation through
     * this field.
     */
    @BindView(R.id.dialog_login_inputaggin_view)
    RelativeLayout dialogLoginConfirmagginView;
    @BindView(R.id.dialog_finish_view)
    MaterialCardView dialogFinishView;
    @BindView(R.id.dialog_finish_btn)
    TextView dialogFinishBtn;
    @BindView(R.id.dialog_login_register_text)
    TextView dialogLoginRegisterText;
    @BindView(R.id.dialog_login_goregister_text)
    TextView dialogLoginGoregisterText;
    @BindView(R.id.dialog_login_goregister_view)
    LinearLayout dialogLoginGoregisterView;
    @BindView(R.id.dialog_login_checkbtn)
    ImageView dialogLoginCheckbtn;
    @BindView(R.id.dialog_login_agree_text)
    TextView dialogLoginAgreeText;
    @BindView(R.id.dialog_login_protocol_text)
    TextView dialogLoginProtocolText;
    @BindView(R.id.dialog_login_haveregister_text)
    TextView dialogLoginHaveregisterText;
    @BindView(R.id.dialog_login_password_view)
    RelativeLayout dialogLoginPasswordView;
    @BindView(R.id.dialog_login_passwordtips_text)
    TextView dialogLoginPasswordtipsText;
    @BindView(R.id.dialog_login_forget_text)
    TextView dialogLoginForgetText;
    @BindView(R.id.dialog_login_forget_view)
    LinearLayout dialogLoginForgetView;
    /**
     * Row holding the agreement check image and the two clickable policy links built in
     * setTextStyle.
     */
    @BindView(R.id.dialog_login_protocol_view)
    LinearLayout dialogLoginProtrolView;

    /**
     * 1  验证码登录   2密码登录    3注册    4忘记密码   5完善用户信息  6忘记密码确定
     */
    private int mType = 1;
    private Context mContext;
    private Dialog mDialog;
    /**
     * Receives every validated submission and send-code request; this class only collects and
     * checks input.
     */
    private HomeContract.LoginBottomView mView;
    /**
     * 0 while the password is masked and 1 while it is shown as plain text; setPasswordEmpty sets
     * it back to 0 whenever a password screen is rebuilt.
     */
    private int passwordVisible;
    /**
     * The same 0/1 masking flag for the confirm-password input, reset by setInputagginEmpty.
     */
    private int inputagginVisible;
    /**
     * Ticked state of the agreement box. It is changed by the check button and by isAggreeClick,
     * and set to false on each entry to the sign-up screen.
     */
    private boolean isSelect = false;
    /**
     * Set to 0 on every countdown tick and back to 1 by sendAgginView, so the send-code click is
     * ignored while the countdown runs.
     */
    private int mState=1;   //1表示可以点击发送操作   0表示不能发送获取验证码

    /**
     * Created lazily on the first entry to the sign-up screen and reused after that.
     */
    private UserProtocolDialog userProtocolDialog;

    /**
     * Builds the dialog at once but does not show it; call show afterwards.
     */
    public LoginBottomDialog(Context mContext, HomeContract.LoginBottomView mView) {
        this.mContext = mContext;
        this.mView = mView;
        initView();
    }


    /**
     * Binding must come before setTypeView and setTextStyle because both write to the injected
     * views. Touch-outside cancel is off, so only the close icon or cancel() dismisses the sheet.
     * The first screen is mType's default of 1, the code-login screen.
     */
    private void initView() {
        View dialogView = View.inflate(mContext, R.layout.dialog_login, null);
        ButterKnife.bind(this, dialogView);
        mDialog = new Dialog(mContext, R.style.transparent_dialog);
        mDialog.setContentView(dialogView);
        mDialog.setCanceledOnTouchOutside(false);
        setTypeView(mType);
        setTextStyle();
    }

    /**
     * 文本点击事件
     */
    private void setTextStyle() {
        String signUp = "忘记密码？找回密码";
        SpannableStringBuilder textStr = new SpannableStringBuilder(signUp);
        ForegroundColorSpan textColor = new ForegroundColorSpan(0xff5391a7);
        // The span runs from index 5 to 9, the four characters after the full-width question mark,
        // so only that part is drawn in the accent colour.
        textStr.setSpan(textColor, 5, signUp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        dialogLoginForgetText.setText(textStr);

        // Each policy phrase gets its own builder, so its ClickableSpan covers exactly that
        // phrase; the two spans differ only in the int and title passed.
        CustomeClickableSpan protocolOne = new CustomeClickableSpan(mContext, 1, "用户协议");
        String protolOne = "用户协议";
        SpannableStringBuilder protocolOneText = new SpannableStringBuilder(protolOne);
        protocolOneText.setSpan(protocolOne, 0, protolOne.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        CustomeClickableSpan protocolTwo = new CustomeClickableSpan(mContext, 2, "隐私政策");
        String protolTwo = "隐私政策";
        SpannableStringBuilder protocolTwoText = new SpannableStringBuilder(protolTwo);
        protocolTwoText.setSpan(protocolTwo, 0, protolTwo.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // These calls append to the view's current text, so this method must run only once;
        // initView is its only caller.
        dialogLoginProtocolText.append(protocolOneText);
        dialogLoginProtocolText.append("   和   ");
        dialogLoginProtocolText.append(protocolTwoText);
        // LinkMovementMethod makes the ClickableSpans react to taps, and the transparent highlight
        // stops a tapped link from showing a coloured background.
        dialogLoginProtocolText.setMovementMethod(LinkMovementMethod.getInstance());
        dialogLoginProtocolText.setHighlightColor(Color.parseColor("#00000000"));


    }

    /**
     * 注册  验证码登录的BottomView
     */
    private void setRegisterCodeLogin() {
        // Clears any stale code left from an earlier visit to a code screen.
        if (!TextUtils.isEmpty(dialogLoginRegistercodeEdit.getText().toString())) {
            dialogLoginRegistercodeEdit.setText("");
        }
        dialogLoginTitle.setVisibility(View.VISIBLE);
        dialogLoginTitle.setText("免密码登录");
        // The shared link is labelled for password login here; onViewClicked switches to that
        // screen when mType is 1.
        dialogLoginRegisterText.setText("密码登录");
        dialogFinishBtn.setText("完成");
        dialogLoginHaveregisterText.setText("还没有账号");
        dialogLoginGoregisterText.setText("马上注册");
        dialogLoginAgreeText.setText("我已阅读");

        // Every optional row is set explicitly because these same views still carry whatever state
        // the previous screen left.
        dialogLoginMobileView.setVisibility(View.VISIBLE);
        dialogLoginRegisterText.setVisibility(View.VISIBLE);
        dialogLoginRegistercodeView.setVisibility(View.VISIBLE);
        dialogLoginGoregisterView.setVisibility(View.VISIBLE);
        dialogLoginProtrolView.setVisibility(View.VISIBLE);

        dialogLoginNameView.setVisibility(View.GONE);
        dialogLoginConfirmagginView.setVisibility(View.GONE);
        dialogLoginPasswordView.setVisibility(View.GONE);
        // INVISIBLE keeps the tip's space in the layout, unlike GONE.
        dialogLoginPasswordtipsText.setVisibility(View.INVISIBLE);
        dialogLoginForgetView.setVisibility(View.GONE);
    }


    public void show() {
        if (mDialog != null) {
            mDialog.show();
            // Window attributes are changed after show(). Decor padding is removed, width is set
            // to match the parent and gravity to bottom, so the sheet spans the full width along
            // the bottom edge.
            Window window = mDialog.getWindow();
            if (window != null) {
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                window.setAttributes(lp);
            }
            // Entering sign-up while hidden leaves the protocol dialog unshown, because
            // setRegisterLogin shows it only when mDialog is visible. It is brought up here
            // instead.
            if (mType == 3 && mDialog.isShowing()) {
                if (!userProtocolDialog.isShowing()) {
                    if (userProtocolDialog == null) {
                        userProtocolDialog = new UserProtocolDialog(mContext, LoginBottomDialog.this);
                    }
                    userProtocolDialog.show();
                }
            }

        }
    }

    /**
     * Only dismisses the dialog; the countdown keeps running unless cancelTimer is called.
     */
    public void cancel() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }


    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        // mContext must be an Activity or the cast throws ClassCastException. peekDecorView
        // returns null when the window has no decor yet, and then nothing is hidden.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        Activity activity = (Activity) mContext;
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @OnClick({R.id.dialog_login_visible_text, R.id.dialog_login_close, R.id.dialog_finish_btn,
            R.id.dialog_login_register_text, R.id.dialog_login_send_text, R.id.dialog_login_goregister_text,
            R.id.dialog_login_checkbtn, R.id.dialog_login_inputaggin_visible_text,R.id.dialog_login_forget_view})
    public void onViewClicked(View view) {
        // Every bound clickable id ends up in this switch. For the finish button, each check shows
        // its toast and returns at the first failure, so the order of checks decides which message
        // the user sees.
        switch (view.getId()) {

            case R.id.dialog_login_forget_view:
                // Has the same effect as setTypeView(4), done inline.
                mType = 4;
                setForgetSendLogin();
                break;
            case R.id.dialog_login_close:
                cancel();
                break;

            /**
             * 注册   密码登录
             */
            case R.id.dialog_login_register_text:
                // This shared link means something different on each screen. Type 1 goes to
                // password login (2) and type 2 goes back to code login (1). Type 5 skips profile
                // completion by starting MainActivity with 0, without closing this dialog. On any
                // other screen the tap does nothing.
                if (mType == 1) {
                    setPasswordLogin();
                    mType = 2;
                } else if (mType == 2) {   //密码登录
                    setRegisterCodeLogin();
                    mType = 1;
                } else if (mType == 5) {   //完善用户信息页 跳过
                    Intent intent = MainActivity.newIntent(mContext, 0);
                    mContext.startActivity(intent);
                }
                break;

            /**
             * 查看密码
             */
            case R.id.dialog_login_visible_text:
                // Toggles plain and masked display. The cursor is then placed at the text length,
                // so for an 8-character password it sits after the eighth character.
                if (passwordVisible == 0) {
                    dialogLoginPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = 1;
                    dialogLoginVisibleText.setText("隐藏");
                } else {
                    dialogLoginPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordVisible = 0;
                    dialogLoginVisibleText.setText("显示");
                }
                dialogLoginPasswordEdit.setSelection(dialogLoginPasswordEdit.getText().toString().length());
                break;

            /**
             * 注册   验证码登录
             */
            case R.id.dialog_login_goregister_text:
                // Any type other than 1, including sign-up (3), returns to code login.
                if (mType == 1) {  //验证码登录
                    setRegisterLogin();
                    mType = 3;
                } else {  //注册
                    setRegisterCodeLogin();
                    mType = 1;
                }

                break;

            /**
             * 查看密码
             */
            case R.id.dialog_login_inputaggin_visible_text:
                // The same toggle as the password field, applied to the confirmation field and its
                // own flag.
                if (inputagginVisible == 0) {
                    dialogLoginInputagginEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    inputagginVisible = 1;
                    dialogLoginInputagginVisibleText.setText("隐藏");
                } else {
                    dialogLoginInputagginEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    inputagginVisible = 0;
                    dialogLoginInputagginVisibleText.setText("显示");
                }
                dialogLoginInputagginEdit.setSelection(dialogLoginInputagginEdit.getText().toString().length());
                break;

            /**
             * 选中按钮
             */
            case R.id.dialog_login_checkbtn:
                // Keeps isSelect and the image's selected state in step; isAggreeClick writes both
                // the same way.
                if (!isSelect) {
                    dialogLoginCheckbtn.setSelected(true);
                    isSelect = true;
                } else {
                    dialogLoginCheckbtn.setSelected(false);
                    isSelect = false;
                }

                break;

            /**
             *  发送验证码
             */
            case R.id.dialog_login_send_text:
                // Checks run in order: empty number, then format. A valid number is sent only
                // while mState is 1, so taps during the countdown are silently ignored. This click
                // does not start the countdown; the caller does that with startTimer.
                if (TextUtils.isEmpty(dialogLoginMobileEdit.getText().toString())) {
                    ToastUtils.showShort("请填写手机号");
                } else if (!BodyReaderUtil.isPhone(dialogLoginMobileEdit.getText().toString())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                } else {
                    if (mState==1){
                        mView.SendCodeClick(dialogLoginMobileEdit.getText().toString());
                    }
                }
                break;

            /**
             *  完成
             */
            case R.id.dialog_finish_btn:
                // Password login checks the mobile number, the password, the number's format and
                // then the agreement.
                if (mType == 2) {  // 账号登录
                    if (TextUtils.isEmpty(dialogLoginMobileEdit.getText().toString())) {
                        ToastUtils.showShort("请填写手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(dialogLoginPasswordEdit.getText().toString())) {
                        ToastUtils.showShort("请填写密码");
                        return;
                    }
                    if (!BodyReaderUtil.isPhone(dialogLoginMobileEdit.getText().toString())) {
                        ToastUtils.showShort("请填写正确的手机号码");
                        return;
                    }
                    if (!isSelect) {
                        ToastUtils.showShort("请认真阅读用户协议和隐私政策");
                        return;
                    }
                    mView.finishPasswordClick(dialogLoginMobileEdit.getText().toString(),
                            dialogLoginPasswordEdit.getText().toString());
                } else if (mType == 5) {  //完善信息
                    // The mobile row is hidden on this screen, yet its text is still sent. It
                    // holds the number entered on the earlier code step, because setConfirmAggin
                    // does not clear it.
                    String passwordStr = dialogLoginPasswordEdit.getText().toString();
                    if (TextUtils.isEmpty(dialogLoginNameEdit.getText().toString())) {
                        ToastUtils.showShort("请输入昵称");
                        return;
                    }
                    if (TextUtils.isEmpty(passwordStr)) {
                        ToastUtils.showShort("请填写密码");
                        return;
                    }
                    if (TextUtils.isEmpty(dialogLoginInputagginEdit.getText().toString())) {
                        ToastUtils.showShort("请填写再次确认密码");
                        return;
                    }
                    // A true result from isError rejects the password. The format check runs
                    // before the two entries are compared.
                    if (BodyReaderUtil.isError(passwordStr)) {
                        ToastUtils.showShort("密码格式不正确");
                        return;
                    }
                    if (!dialogLoginInputagginEdit.getText().toString().equals(passwordStr)) {
                        ToastUtils.showShort("两次密码输入不一致");
                        return;
                    }
                    mView.finishInputConfirmClick(dialogLoginMobileEdit.getText().toString(),
                            dialogLoginNameEdit.getText().toString(), dialogLoginPasswordEdit.getText().toString());
                } else if (mType == 6) {
                    // The reset screen runs the same password checks as profile completion without
                    // the nickname, and again sends the number kept in the hidden mobile field.
                    String passwordStr = dialogLoginPasswordEdit.getText().toString();
                    if (TextUtils.isEmpty(passwordStr)) {
                        ToastUtils.showShort("请填写密码");
                        return;
                    }
                    if (TextUtils.isEmpty(dialogLoginInputagginEdit.getText().toString())) {
                        ToastUtils.showShort("请填写再次确认密码");
                        return;
                    }
                    if (BodyReaderUtil.isError(passwordStr)) {
                        ToastUtils.showShort("密码格式不正确");
                        return;
                    }
                    if (!dialogLoginInputagginEdit.getText().toString().equals(passwordStr)) {
                        ToastUtils.showShort("两次密码输入不一致");
                        return;
                    }
                    mView.finishForgetPasswordClick(dialogLoginMobileEdit.getText().toString(),
                            dialogLoginPasswordEdit.getText().toString());
                } else {  //验证码
                    if (TextUtils.isEmpty(dialogLoginMobileEdit.getText().toString())) {
                        ToastUtils.showShort("请填写手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(dialogLoginRegistercodeEdit.getText().toString())) {
                        ToastUtils.showShort("请填写验证码");
                        return;
                    }
                    if (!BodyReaderUtil.isPhone(dialogLoginMobileEdit.getText().toString())) {
                        ToastUtils.showShort("请填写正确的手机号码");
                        return;
                    }
                    // The agreement is required except for type 4, whose forgot-password screen
                    // hides the agreement row.
                    if (!isSelect && mType != 4) {
                        ToastUtils.showShort("请认真阅读用户协议和隐私政策");
                        return;
                    }
                    if (mType == 3){
                        if (!isSelect) {
                            ToastUtils.showShort("请认真阅读用户协议和隐私政策");
                            return;
                        }
                    }
                    mView.finishRegisterCodeClick(mType, dialogLoginMobileEdit.getText().toString(),
                            dialogLoginRegistercodeEdit.getText().toString());
                }
                break;
        }
    }

    /**
     * 发送验证码之后的页面
     */
    public void sendAgginView(){
        // Stops any running countdown and gives the send button its enabled look with resend text.
        // Setting mState to 1 allows requests again. onFinish also runs this.
        if (timer!=null){
            timer.cancel();
        }
        dialogLoginSendText.setBackgroundResource(R.drawable.shape_solid_195092_16);
        dialogLoginSendText.setTextColor(Color.WHITE);
        dialogLoginSendText.setText("重新发送");
        mState=1;
    }


    /**
     * Does nothing once cancelTimer has nulled the timer; no new timer is ever created.
     */
    public void startTimer(){
        if (timer!=null){
            timer.start();
        }
    }

    /**
     * After this call, startTimer and the cancel in sendAgginView do nothing for the rest of this
     * object's life.
     */
    public void cancelTimer(){
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
    }


    /**
     * Field initializers run before the constructor body, so the timer already exists when
     * initView runs even though it is declared here. It counts down 60000 ms in 1000 ms steps.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            // Integer division truncates, so 59,400 ms remaining shows as "59s".
            int timerNumber = (int) (l / 1000);
            dialogLoginSendText.setBackgroundResource(R.drawable.shape_solid_f5effa_16);
            dialogLoginSendText.setTextColor(0xfffe666f);
            dialogLoginSendText.setText(timerNumber+"s");
            // While this is 0, send-code taps in onViewClicked are ignored until onFinish restores
            // it.
            mState=0;
        }

        @Override
        public void onFinish() {
           sendAgginView();
        }
    };


    /**
     * 设置登录View的显示
     */
    public void setTypeView(int type) {
        // mType is stored before the switch. A value outside 1–6 is still stored but leaves the
        // layout unchanged.
        mType = type;
        switch (mType) {
            case 1:    //注册  验证码登录
                setRegisterCodeLogin();
                break;

            case 2:   //账号密码登录
                setPasswordLogin();
                break;

            case 3:   //注册
                setRegisterLogin();
                break;

            case 4:   //忘记密码发送验证码
                setForgetSendLogin();
                break;
            case 5:   //确认密码
                setConfirmAggin();
                break;

            case 6:  //忘记密码确定
                setForgetConfirmLogin();
                break;
        }
    }


    private void setForgetConfirmLogin() {
        // Both password inputs are emptied and masked again, so the reset screen starts from
        // blank, hidden fields.
        setPasswordEmpty();
        setInputagginEmpty();
        dialogLoginTitle.setVisibility(View.VISIBLE);
        dialogLoginTitle.setText("忘记密码");
        dialogFinishBtn.setText("完成");
        dialogLoginPasswordEdit.setHint("密码");
        dialogLoginPasswordView.setVisibility(View.VISIBLE);
        dialogLoginConfirmagginView.setVisibility(View.VISIBLE);

        // The password tip is visible on the three screens that take a password: 2, 5 and 6.
        dialogLoginPasswordtipsText.setVisibility(View.VISIBLE);

        dialogLoginNameView.setVisibility(View.GONE);
        dialogLoginRegisterText.setVisibility(View.GONE);
        dialogLoginMobileView.setVisibility(View.GONE);
        dialogLoginGoregisterView.setVisibility(View.GONE);
        dialogLoginRegistercodeView.setVisibility(View.GONE);
        dialogLoginForgetView.setVisibility(View.GONE);
        dialogLoginProtrolView.setVisibility(View.INVISIBLE);
    }

    /**
     * Profile-completion screen (type 5). The shared link becomes the skip action, which
     * onViewClicked handles by starting MainActivity.
     */
    private void setConfirmAggin() {
        setPasswordEmpty();
        setInputagginEmpty();
        dialogLoginTitle.setVisibility(View.VISIBLE);
        dialogLoginTitle.setText("注册");
        dialogFinishBtn.setText("完成");
        dialogLoginRegisterText.setText("跳过");
        dialogLoginPasswordEdit.setHint("密码");
        dialogLoginRegisterText.setVisibility(View.VISIBLE);
        dialogLoginNameView.setVisibility(View.VISIBLE);
        dialogLoginPasswordView.setVisibility(View.VISIBLE);
        dialogLoginConfirmagginView.setVisibility(View.VISIBLE);

        dialogLoginPasswordtipsText.setVisibility(View.VISIBLE);

        dialogLoginMobileView.setVisibility(View.GONE);
        dialogLoginGoregisterView.setVisibility(View.GONE);
        dialogLoginRegistercodeView.setVisibility(View.GONE);
        dialogLoginForgetView.setVisibility(View.GONE);
        dialogLoginProtrolView.setVisibility(View.INVISIBLE);
    }

    /**
     * 清空密码框和显示样式
     */
    private void setPasswordEmpty() {
        // setText is skipped when the field is already empty.
        if (!TextUtils.isEmpty(dialogLoginPasswordEdit.getText().toString())) {
            dialogLoginPasswordEdit.setText("");
        }
        // The flag, the transformation and the label are reset together, so the next visibility
        // tap starts from the masked state.
        if (passwordVisible == 1) {
            dialogLoginPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordVisible = 0;
            dialogLoginVisibleText.setText("显示");
        }
    }

    /**
     * 清空确认密码框和显示样式
     */
    private void setInputagginEmpty() {
        if (!TextUtils.isEmpty(dialogLoginInputagginEdit.getText().toString())) {
            dialogLoginInputagginEdit.setText("");
        }
        if (inputagginVisible == 1) {
            dialogLoginInputagginEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            inputagginVisible = 0;
            dialogLoginInputagginVisibleText.setText("显示");
        }
    }

    /**
     * Forgot-password code screen (type 4): only the mobile and code rows are shown. The agreement
     * row is invisible, and the finish branch skips its agreement check for this type.
     */
    private void setForgetSendLogin() {
        if (!TextUtils.isEmpty(dialogLoginRegistercodeEdit.getText().toString())) {
            dialogLoginRegistercodeEdit.setText("");
        }
        dialogLoginTitle.setVisibility(View.VISIBLE);
        dialogLoginTitle.setText("忘记密码");
        dialogFinishBtn.setText("完成");

        dialogLoginMobileView.setVisibility(View.VISIBLE);
        dialogLoginRegistercodeView.setVisibility(View.VISIBLE);

        dialogLoginNameView.setVisibility(View.GONE);
        dialogLoginConfirmagginView.setVisibility(View.GONE);
        dialogLoginRegisterText.setVisibility(View.GONE);
        dialogLoginGoregisterView.setVisibility(View.GONE);
        dialogLoginPasswordView.setVisibility(View.GONE);
        dialogLoginPasswordtipsText.setVisibility(View.INVISIBLE);
        dialogLoginForgetView.setVisibility(View.INVISIBLE);
        dialogLoginProtrolView.setVisibility(View.INVISIBLE);
    }

    /**
     * 注册登录bottomView
     */
    private void setRegisterLogin() {
        // The agreement is cleared on every entry, so the user must agree again; the protocol
        // dialog reports the choice back through isAggreeClick.
        isSelect = false;
        if (userProtocolDialog == null) {
            userProtocolDialog = new UserProtocolDialog(mContext, LoginBottomDialog.this);
        }
        // Shown only if the sheet is already visible; otherwise show() brings it up when mType is
        // 3.
        if (mDialog.isShowing()) {
            userProtocolDialog.show();
        }
        if (!TextUtils.isEmpty(dialogLoginRegistercodeEdit.getText().toString())) {
            dialogLoginRegistercodeEdit.setText("");
        }
        dialogLoginTitle.setVisibility(View.VISIBLE);
        dialogLoginTitle.setText("注册");
        dialogFinishBtn.setText("完成");
        dialogLoginHaveregisterText.setText("已有账号");
        dialogLoginGoregisterText.setText("马上登录");
        dialogLoginAgreeText.setText("我已阅读");

        dialogLoginMobileView.setVisibility(View.VISIBLE);
        dialogLoginRegistercodeView.setVisibility(View.VISIBLE);
        dialogLoginGoregisterView.setVisibility(View.VISIBLE);
        dialogLoginCheckbtn.setVisibility(View.VISIBLE);
        dialogLoginProtrolView.setVisibility(View.VISIBLE);

        dialogLoginNameView.setVisibility(View.GONE);
        dialogLoginConfirmagginView.setVisibility(View.GONE);
        dialogLoginRegisterText.setVisibility(View.GONE);
        dialogLoginPasswordView.setVisibility(View.GONE);
        dialogLoginPasswordtipsText.setVisibility(View.INVISIBLE);
        dialogLoginForgetView.setVisibility(View.GONE);
    }

    /**
     * 设置密码登录  bottomView
     */
    private void setPasswordLogin() {
        // Password-login screen (type 2). The title is hidden and the shared link points back to
        // code-free login.
        setPasswordEmpty();
        dialogLoginTitle.setVisibility(View.GONE);
        dialogLoginRegisterText.setText("免密码登录");
        dialogFinishBtn.setText("登录");
        dialogLoginAgreeText.setText("我已阅读");
        dialogLoginPasswordEdit.setHint("请填写密码");

        dialogLoginMobileView.setVisibility(View.VISIBLE);
        dialogLoginRegisterText.setVisibility(View.VISIBLE);
        dialogLoginPasswordView.setVisibility(View.VISIBLE);

        dialogLoginProtrolView.setVisibility(View.VISIBLE);
        dialogLoginPasswordtipsText.setVisibility(View.VISIBLE);
        // This is the only screen where the forget row is visible, and it is the way into type 4.
        dialogLoginForgetView.setVisibility(View.VISIBLE);

        dialogLoginNameView.setVisibility(View.GONE);
        dialogLoginConfirmagginView.setVisibility(View.GONE);
        dialogLoginRegistercodeView.setVisibility(View.GONE);
        dialogLoginGoregisterView.setVisibility(View.GONE);
    }

    /**
     *
     * @param isAgree 接收用户协议的回调
     */
    @Override
    public void isAggreeClick(boolean isAgree) {
        // UserProtocolDialog calls this with the user's choice. It sets both the image and
        // isSelect so the finish checks reflect that choice.
        if (!isAgree) {
            dialogLoginCheckbtn.setSelected(false);
            isSelect = false;
        }else {
            dialogLoginCheckbtn.setSelected(true);
            isSelect = true;
        }
    }
}
