package com.valnedor.nutrition.aMain.presenter;

import android.app.Activity;

import com.valnedor.nutrition.aMain.view.MainView;
import com.valnedor.nutrition.base.presenter.BodyReaderPresenter;
import com.valnedor.nutrition.util.RefreshEvent;
import com.valnedor.nutrition.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * MainActivity's presenter: keeps the screen it starts on, and handles the settings drawer items
 * (0 = log out: the stored session and user are dropped, screens showing the login state are told,
 * and the view closes the drawer).
 */
public class MainPresenterImpl implements BodyReaderPresenter {
    private static final String[] USER_KEYS = {"sso_tk", "refresh_token", "uid", "username", "avatar",
            "mobile", "detectionUserId", "WXUserInfo"};
    private MainView mainView;
    private Activity mActivity;

    public MainPresenterImpl(MainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void getInfo(Activity activity, boolean is) {
        mActivity = activity;
    }

    public void setSettingClick(int type) {
        if (type == 0) {
            for (String key : USER_KEYS) {
                SPUtils.getInstance().put(key, "", true);
            }
            SPUtils.getInstance().put("vip", 0);
            EventBus.getDefault().post(RefreshEvent.REFRESH_LOGIN_INFO);
            mainView.updateLoginOutSuccess();
        }
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }
}
