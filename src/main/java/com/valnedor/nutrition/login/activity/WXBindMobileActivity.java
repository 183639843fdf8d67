/*
 * Screen shown after WeChat authorization so the user can attach a phone number. initData takes
 * the WeChat user data and the target-page flag from the launching intent. The get-code button
 * checks the typed number, then hands it to WXBindPresenterImpl with both values to send a
 * verification code. The back arrow just closes the screen.
 */
package com.valnedor.nutrition.login.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.valnedor.nutrition.util.BodyReaderUtil;
import com.valnedor.nutrition.util.ToastUtils;

/**
 * 微信授权后绑定手机号
 */
public class WXBindMobileActivity extends BaseActivity {

    @BindView(R.id.m_title_left_image)
    ImageView mTitleLeftImage;
    @BindView(R.id.m_title_center_text)
    TextView mTitleCenterText;
    @BindView(R.id.m_title_view)
    RelativeLayout mTitleView;
    @BindView(R.id.m_bind_title)
    TextView mBindTitle;
    @BindView(R.id.m_bind_mobile_title)
    TextView mBindMobileTitle;
    @BindView(R.id.m_bind_mobile_head)
    TextView mBindMobileHead;
    @BindView(R.id.m_bind_mobile_getcode)
    TextView mBindMobileGetcode;
    @BindView(R.id.m_bind_mobile_line)
    View mBindMobileLine;
    @BindView(R.id.m_bind_mobile_et)
    EditText mBindMobileEt;
    private WXBindPresenterImpl wxBindPresenter;
    /**
     * WeChat user data from the previous screen. It is null when the intent has no
     * "userinfo_response" extra and is passed to the presenter unchanged.
     */
    private WXResponse mUserInfoResponse;
    /**
     * Defaults to 4 when the intent has no "page" extra.
     */
    private int mPage = 4;  //跳转页面标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void statusIconCollor() {
        // Gives the status bar a solid colour from the a_fff resource instead of laying it over
        // content.
        ImmersionBar.with(this).statusBarColor(R.color.a_fff).init();
        changStatusIconCollor(true);
    }

    @Override
    protected void initData() {
        // Created once, so repeated initData calls keep the same presenter.
        if (wxBindPresenter == null) {
            wxBindPresenter = new WXBindPresenterImpl();
        }

        if (getIntent() != null) {
            mUserInfoResponse = (WXResponse) getIntent().getSerializableExtra("userinfo_response");
            //判断跳转地址
            mPage = getIntent().getIntExtra("page", 4);
        }
    }


    @OnClick({R.id.m_title_left_image, R.id.m_bind_mobile_getcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_title_left_image:
                // The back arrow closes the screen without sending anything.
                finish();
                break;
            case R.id.m_bind_mobile_getcode:
                // An empty field and a number that BodyReaderUtil.isPhone rejects each show their
                // own toast and return before any request; only a number that passes both checks
                // reaches the presenter.
                if (TextUtils.isEmpty(mBindMobileEt.getText().toString())) {
                    ToastUtils.showShort("请填写手机号码");
                    return;
                } else if (!BodyReaderUtil.isPhone(mBindMobileEt.getText().toString())) {
                    ToastUtils.showShort("请填写正确的手机号码");
                    return;
                }

                //发送验证码
                wxBindPresenter.sendMoblieCode(this, true, mBindMobileEt.getText().toString(), mUserInfoResponse, mPage);
                break;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }
}
