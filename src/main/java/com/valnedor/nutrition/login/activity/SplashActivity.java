/*
 * Launch screen that moves on to MainActivity after a one-second delay. On the first run, marked
 * by the "isFirstUse" preference, it requests permissions first and starts the delay only when the
 * permission result arrives. Later runs start the delay at once. Pending jumps on mHandler are
 * dropped in onDestroy.
 */
package com.valnedor.nutrition.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.util.ActivityUtils;
import com.valnedor.nutrition.util.SPUtils;

import easypermission.davidinchina.com.easylibrary.EasyPermission;

public class SplashActivity extends BaseActivity {


    private Handler mHandler;
    private boolean isJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //已在运行的任务被带到前台时直接关闭
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // When the launcher only brings an existing task forward, this activity closes without
            // reading preferences or scheduling a jump.
            finish();
            return;
        }

        //判断是否第一次使用软件
        boolean isFirstUse = SPUtils.getInstance().getBoolean("isFirstUse", true);
        // The flag is cleared right after the request is made, so the permission path runs only
        // once, even if the user leaves before answering.
        if (isFirstUse) {
            //无权限时，申请权限
            EasyPermission.with(this)
                    .code(100)
                    .request();//发送申请权限的动作
            //将是否第一次使用变为false
            SPUtils.getInstance().put("isFirstUse", false);
        }else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    JudgeJump();
                }
            }, 1000);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //权限处理结果
        EasyPermission.handleResult(this, requestCode, permissions, grantResults);
        Log.i("Awdadawd","11111111");
        // The jump is scheduled whatever the permission outcome, so a denial still leads to
        // MainActivity.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                JudgeJump();
            }
        }, 1000);
    }

    @Override
    protected void statusIconCollor() {
        changStatusIconCollor(false);
    }

    @Override
    protected void initData() {
        mHandler = new Handler();
    }

    /**
     * 校验跳转
     */
    private void JudgeJump() {
        //跳转到主页面
        ActivityUtils.startActivity(MainActivity.class);

        finish();
    }



    @Override
    protected void initView() {

    }


    @Override
    protected void onDestroy() {
        // Removing all callbacks keeps a jump queued within the last second from starting
        // MainActivity after this screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
