/*
 * Shows an opening splash ad through the com.bytedance openadsdk library, then hands off to
 * MainActivity. initView creates the TTAdNative object from TTAdManagerHolder and calls
 * loadSplashAd, which builds an AdSlot and requests a splash ad with a listener. Errors and the
 * load timeout show a toast and leave at once. A loaded ad's view is placed in splashContainer,
 * and its skip or countdown-end events leave later. Every exit goes through goToMainActivity.
 */
package com.valnedor.nutrition.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.util.TTAdManagerHolder;

public class AdvertActivity extends BaseActivity {

    /**
     * Created in initView and used only by loadSplashAd, so initView must run before any ad
     * request.
     */
    private TTAdNative mTTAdNative;

    @BindView(R.id.splash_container)
    FrameLayout splashContainer;

    private String mCodeId = "YOUR_CODE_ID";
    /**
     * Chooses the AdSlot branch in loadSplashAd; while false, the non-express slot with a
     * 1080x1920 image size is requested.
     */
    private boolean mIsExpress = false;
    /**
     * Load timeout passed as the last argument of loadSplashAd; when it runs out, the listener's
     * onTimeout leaves for MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills splashContainer from the layout; onSplashAdLoad checks it for null before adding
        // the ad view.
        ButterKnife.bind(AdvertActivity.this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //创建TTAdNative对象，用于调用广告请求接口
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {

        AdSlot adSlot;
        // Express slots ask for a view the size of the full screen in pixels, for example 1080 by
        // 2340 on such a display, together with a 350x500 image size.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，这里取屏幕尺寸
            float expressViewWidth = getResources().getDisplayMetrics().widthPixels;
            float expressViewHeight = getResources().getDisplayMetrics().heightPixels;
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setImageAcceptedSize(350, 500)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId("YOUR_SPLASH_CODE_ID")
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // Every listener callback here is annotated to run on the main thread, so it may touch
        // views and start activities directly.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int i, String s) {
                // The SDK's error message is shown as it is, and the app continues to MainActivity
                // instead of waiting.
                showToast(s);
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();

            }

            @MainThread
            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                // A null ad returns without navigating, which leaves this screen open.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only if it exists, the container is bound and the activity
                // is not finishing; otherwise the ad is skipped and MainActivity opens.
                if (view != null && splashContainer != null && !AdvertActivity.this.isFinishing()) {
                    // Clears any earlier content so that only this splash view is shown.
                    splashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    splashContainer.addView(view);
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        showToast("开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                // 4: 下载类广告
                if (ad.getInteractionType() == 4) {
                    // Download progress is reported through toasts, and this listener is attached
                    // only for the download interaction type.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Stops onDownloadActive from showing a toast on every progress update;
                        // only the first update shows one.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long l, long l1, String s, String s1) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }

                        }

                        @Override
                        public void onDownloadPaused(long l, long l1, String s, String s1) {
                            showToast("下载暂停...");

                        }

                        @Override
                        public void onDownloadFailed(long l, long l1, String s, String s1) {
                            showToast("下载失败...");

                        }

                        @Override
                        public void onDownloadFinished(long l, String s, String s1) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String s, String s1) {
                            showToast("安装完成...");

                        }
                    });
                }
            }

        }, AD_TIME_OUT);
    }

    /**
     * Starts MainActivity and then finishes, so pressing back does not return to the ad screen.
     */
    private void goToMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void showToast(String msg) {
        Toast.makeText(AdvertActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

}
