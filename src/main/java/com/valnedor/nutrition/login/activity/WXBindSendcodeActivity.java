/*
 * Screen where the user types the SMS code sent to a mobile number, to bind the account info
 * passed in from the previous screen. initData reads the mobile, the WXResponse and a page value
 * from the intent, then starts a 60-second countdown. Typing exactly four characters sends the
 * bind request through WXBindPresenterImpl. When the countdown ends, sendAgginView enables the
 * resend button, and onViewClicked sends a new code only while mState is 1. onDestroy cancels the
 * timer and drops it, so later startTimer or sendAgginView calls leave the timer alone.
 */
package com.valnedor.nutrition.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.login.module.WXResponse;
import com.valnedor.nutrition.login.presenter.WXBindPresenterImpl;

public class WXBindSendcodeActivity extends BaseActivity {

    @BindView(R.id.m_title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.m_title_center_text)
    TextView mTitleCenterText;
    @BindView(R.id.m_title_view)
    RelativeLayout mTitleView;
    @BindView(R.id.m_sendcode_title1)
    TextView mSendcodeTitle1;
    @BindView(R.id.m_sendcode_title2)
    TextView mSendcodeTitle2;
    @BindView(R.id.m_sendcode_getaggin)
    TextView mSendcodeGetaggin;
    @BindView(R.id.m_bind_sendcode_line)
    View mBindSendcodeLine;
    @BindView(R.id.m_bind_sendcode_et)
    EditText mBindSendcodeEt;
    @BindView(R.id.m_bind_sendcode_text)
    TextView mBindSendcodeText;
    /**
     * Starts at 0, so taps on resend are ignored until the first countdown finishes.
     */
    private int mState;//0 点击后60秒不可点 1 可点
    private String mMobile; //手机号
    private WXResponse mUserInfoResponse;   //微信返回的用户信息
    private WXBindPresenterImpl wxBindPresenter;
    //倒计时
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59500 ms left shows as 59.
            int second = (int) (millisUntilFinished / 1000);
            mBindSendcodeText.setText(second + "秒后重新获取");
            // Set again on every tick, which keeps resend disabled for the whole countdown.
            mSendcodeGetaggin.setEnabled(false);
            mState = 0;
        }

        @Override
        public void onFinish() {
            sendAgginView();
        }
    };
    /**
     * Defaults to 4, and initData overrides it only if the intent carries "page"; it is passed on
     * when a new code is requested.
     */
    private int mPage=4;

    /**
     * Puts the screen in the resend-allowed state; the timer's onFinish runs it, and it can be
     * called directly to end the countdown early.
     */
    public void sendAgginView() {
        if (timer != null) {
            timer.cancel();
        }
        mBindSendcodeText.setText("点击重新获取");
        mSendcodeGetaggin.setEnabled(true);
        mState = 1;
    }

    /**
     * 开始倒计时
     */
    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Nulling the field makes later startTimer and sendAgginView calls skip the timer.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    protected void statusIconCollor() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.a_fff)
                .init();
        changStatusIconCollor(true);
    }

    @Override
    protected void initData() {
        startTimer();
        // Created only once, so running initData again keeps the same presenter.
        if (wxBindPresenter == null) {
            wxBindPresenter = new WXBindPresenterImpl();
        }
        if (getIntent() != null) {
            mMobile = getIntent().getStringExtra("mobile");
            mUserInfoResponse = (WXResponse) getIntent().getSerializableExtra("userinfo_response");
            mPage = getIntent().getIntExtra("page",4);

        }
        mBindSendcodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = mBindSendcodeEt.getText().toString();
                // The request fires each time the text becomes exactly four characters, e.g.
                // typing "1234" sends it, a fifth character does not, and deleting back to four
                // sends it again.
                if (!TextUtils.isEmpty(editStr) && editStr.length() == 4) {
                    //请求后台
                    wxBindPresenter.bindWXInfo(WXBindSendcodeActivity.this, true, mMobile, mUserInfoResponse, editStr);

                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_sendcode;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the callbacks no longer update views after the screen is
        // destroyed.
        cancelTimer();
    }

    @OnClick({R.id.m_title_left_image, R.id.m_sendcode_getaggin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_left_image:
                finish();
                break;
            case R.id.m_sendcode_getaggin:
                // A resend sends a new code but does not restart the countdown here, so mState
                // stays 1 until something calls startTimer.
                if (mState == 1) {
                    wxBindPresenter.sendMoblieCode(this, true, mMobile, mUserInfoResponse, mPage);
                }
                break;
        }
    }
}
