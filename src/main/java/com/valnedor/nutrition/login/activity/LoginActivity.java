/*
 * Login screen offering account login, registration and WeChat sign-in. Login and registration
 * clicks go to LoginPresenterImpl as dialog modes 1 and 3. The WeChat button sends an
 * authorization request through the shared API object on MyApplication. The authorization code
 * comes back as an "authlogin" broadcast, which a receiver registered in onResume catches and
 * hands to the presenter. The "page" extra is read before the presenter is built and tells the
 * presenter where to go afterwards.
 */
package com.valnedor.nutrition.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.application.MyApplication;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.dialog.LoginBottomDialog;
import com.valnedor.nutrition.login.presenter.LoginPresenterImpl;
import com.valnedor.nutrition.login.view.LoginView;
import com.valnedor.nutrition.util.ToastUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.m_login_pic)
    ImageView mLoginPic;
    @BindView(R.id.m_login_text_en)
    TextView mLoginTextEn;
    @BindView(R.id.m_login_dl_btn)
    TextView mLoginDlBtn;
    @BindView(R.id.m_login_zc_btn)
    TextView mLoginZcBtn;
    @BindView(R.id.m_login_view)
    LinearLayout mLoginView;
    private ReceiveBroadCast mReceiveBroadCast;
    /**
     * Target-page flag passed to the presenter; it stays 4 when the launching intent has no "page"
     * extra.
     */
    private int mPage = 4;   //跳转页面标识

    private LoginPresenterImpl loginPresenter;
    private LoginBottomDialog loginBottomDialog;

    @Override
    protected void statusIconCollor() {
        // Lays the status bar over mLoginView, which acts as the title bar.
        ImmersionBar.with(this).titleBar(mLoginView).init();
        changStatusIconCollor(false);
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mPage = getIntent().getIntExtra("page", 4);
        }

        // The guard keeps one presenter per activity, so getInfo runs only on the first initData
        // call.
        if (loginPresenter == null) {
            // mPage must already hold the intent value here, because the presenter receives it
            // only at construction.
            loginPresenter = new LoginPresenterImpl(this, mPage);
            loginPresenter.getInfo(this, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.m_login_dl_btn, R.id.m_login_wx, R.id.m_login_zc_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //登录
            case R.id.m_login_dl_btn:
                // Mode 1 opens the login dialog and mode 3 below opens the registration dialog;
                // the presenter decides what each mode shows.
                loginPresenter.setLoginDialog(1);
                break;

            //注册
            case R.id.m_login_zc_btn:
                loginPresenter.setLoginDialog(3);
                break;
            case R.id.m_login_wx:  //微信登录
                wxLogin();
                break;
        }

    }


    public void wxLogin() {
        //判断微信是否安装
        boolean wxInstalled = MyApplication.mWxApi.isWXAppInstalled();
        // Without the WeChat client installed, no request is sent and the user only sees a toast.
        if (!wxInstalled) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }

        // The request asks for the user-info scope and carries a fixed state string that is sent
        // along with it.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_tiyu_login";
        MyApplication.mWxApi.sendReq(req);

    }

    /**
     * 微信授权登入
     */
    @Override
    public void onResume() {
        super.onResume();
        //避免重复注册广播
        if (mReceiveBroadCast == null) {
            // onResume runs on every return to this screen, so registering only while the field is
            // null avoids a second receiver that would deliver each code twice.
            mReceiveBroadCast = new ReceiveBroadCast();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("authlogin");
            // On Android 13 and later the receiver is registered as not exported, so other apps
            // cannot reach it. Older versions instead require senders to hold the app's AUTH_LOGIN
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getActivity().registerReceiver(mReceiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.getActivity().registerReceiver(mReceiveBroadCast, intentFilter, "com.valnedor.nutrition.permission.AUTH_LOGIN", null);
            }
        }
    }

    //接收广播
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //code  微信登录 授权成功返回的授权码
            String code = intent.getStringExtra("code");
            // A broadcast without a code, or with an empty one, is ignored and no user-info
            // request is made.
            if (!TextUtils.isEmpty(code)) {
                //获取用户信息
                loginPresenter.getUserInfo(LoginActivity.this, true, code);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the single registration made in onResume.
        super.onDestroy();
        //取消广播
        this.getActivity().unregisterReceiver(mReceiveBroadCast);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
