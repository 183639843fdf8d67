/*
 * Shows a menu of four fitness-assessment groups plus a share button. ButterKnife binding through
 * PhysicalActivity_ViewBinding fills the view fields and routes taps on the four group tiles to
 * onClick, which opens PhysicalDetailsActivity with a display name and a type code from 1 to 4.
 * initView wires the back button and reveals the share icon. initData wires sharing: it requires a
 * stored login token, dims the window and shows a bottom popup with WeChat friend and Moments
 * targets. Each tap on a target sends the share through Umeng and records it on the server. The
 * window attributes in lp are shared between the share handler, which dims the window, and
 * touchoutsidedismiss, which restores full opacity.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class PhysicalActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.child)
    LinearLayout child;
    @BindView(R.id.pipil)
    LinearLayout pipil;
    @BindView(R.id.highschool)
    LinearLayout highschool;
    @BindView(R.id.adult)
    LinearLayout adult;
    /**
     * Window attributes captured when the share popup opens; the dismiss listener reuses this same
     * object to undo the dimming, so it must be set before any popup can be dismissed.
     */
    private WindowManager.LayoutParams lp;

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the visibility is set here; the icon's click handler is attached later in initData.
        share.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty sso_tk in SPUtils means no logged-in user, so the tap goes to
                // LoginActivity and no popup is created.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }else {
                    lp = getWindow().getAttributes();
                }
                // Alpha 0.3 dims the whole activity window behind the popup; touchoutsidedismiss
                // sets it back to 1 when the popup closes.
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                final View view = LayoutInflater.from(PhysicalActivity.this).inflate(R.layout.sharepup, null);
                // The final argument true makes the popup focusable, so it takes key and touch
                // input while open and the back key can close it.
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                //设置popwindow的背景,解决pop关闭屏幕不变亮问题
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                // 设置点击窗口外边窗口消失
                popupWindow.setOutsideTouchable(true);
                // This second background replaces the ColorDrawable set above; a popup needs a
                // background for outside touches to close it on older Android releases.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                ImageView weixin = (ImageView) view.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) view.findViewById(R.id.pyq);
                // The page link, title and description are the same for both targets, so both
                // click handlers below reuse this one media object.
                final UMWeb test = new UMWeb("http://app.fitness-app.example/pages/body-test/body-enhance");
                test.setTitle("体能增强");
                test.setDescription("该评测是检测个人情况，以及身体是否达到国家平均水平。");
                //体能增强
                final UserShareBeen share = new UserShareBeen();
                share.setHref("http://app.fitness-app.example/pages/body-test/body-enhance");
                share.setModule(13);
                share.setShareContent("该评测是检测个人情况，以及身体是否达到国家平均水平。");
                share.setShareTitle("体能增强");
                share.setShareType(0);
                share.setUserId(SPUtils.getInstance().getString("uid"));

                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Umeng share starts first, and the server record is sent right after
                        // without waiting for WXshare.shareListener, so the record is sent whether
                        // or not the share completes.
                        new ShareAction(PhysicalActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(test)
                                .setCallback(WXshare.shareListener)
                                .share();
                        share.setShareChannel("微信好友");
                        // Both outcomes of the record request are ignored; the result has no
                        // effect on the screen.
                        RetrofitRequest.usersharingrecord(share, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
                // Same flow as the friend target, using the Moments platform and its channel
                // label.
                pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(PhysicalActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(test)
                                .setCallback(WXshare.shareListener)
                                .share();
                        share.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(share, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical;
    }

    @Override
    protected void statusIconCollor() {
    }
    /**
     * PhysicalActivity_ViewBinding attaches the listeners that call this method for each tile.
     * Tiles map to type 1 to 4 in the order child, pipil, highschool, adult, and the name extra
     * carries the matching title.
     */
    @OnClick({R.id.child, R.id.pipil, R.id.highschool, R.id.adult})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.child:
                Intent intent1 = new Intent(this,PhysicalDetailsActivity.class);
                intent1.putExtra("name","幼儿体能增强");
                intent1.putExtra("type",1);
                startActivity(intent1);
                break;
            case R.id.pipil:
                Intent intent = new Intent(this,PhysicalDetailsActivity.class);
                intent.putExtra("name","小学生体能增强");
                intent.putExtra("type",2);
                startActivity(intent);
                break;
            case R.id.highschool:
                Intent intent2 = new Intent(this,PhysicalDetailsActivity.class);
                intent2.putExtra("name","初高中体能增强");
                intent2.putExtra("type",3);
                startActivity(intent2);
                break;
            case R.id.adult:
                Intent intent3 = new Intent(this,PhysicalDetailsActivity.class);
                intent3.putExtra("name","成人体能增强");
                intent3.putExtra("type",4);
                startActivity(intent3);
                break;
        }
    }
    //设置popwindow的背景,解决pop关闭屏幕不变亮问题
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };

}
