/*
 * Hub screen with four clickable views: back, share, photo and question. Every action except back
 * needs a non-empty "sso_tk" value and otherwise opens LoginActivity. Share dims the window, shows
 * a bottom popup with two WeChat targets, and each target both shares a fixed web page and posts a
 * share record through RetrofitRequest. Dismissing the popup restores full opacity through the lp
 * field, which is shared by the share branch and the dismiss listener.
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

public class FunctionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.photo)
    LinearLayout photo;
    @BindView(R.id.quest)
    LinearLayout quest;
    /**
     * Holds the window attributes captured when the share popup opens; the dismiss listener writes
     * them back, so it is only set once share has been opened.
     */
    private WindowManager.LayoutParams lp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(this);
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Runs whenever the popup closes, including from an outside touch, and returns the window
     * alpha from 0.3 to 1.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            FunctionActivity.this.lp.alpha = 1f;
            FunctionActivity.this.getWindow().setAttributes(FunctionActivity.this.lp);
        }
    };

    /**
     * Routes the four bound ids to their actions by view id; any other id does nothing.
     */
    @OnClick({R.id.buck, R.id.share, R.id.photo, R.id.quest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buck:
                finish();
                break;
            case R.id.share:
                //分享
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    // Dims the screen behind the popup to 30% opacity; touchoutsidedismiss undoes
                    // this.
                    lp = this.getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    this.getWindow().setAttributes(lp);
                    final View vView = LayoutInflater.from(this).inflate(R.layout.sharepup, null);
                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the popup spans
                    // the full width at its natural height; true makes it focusable.
                    PopupWindow pop = new PopupWindow(vView, -1, -2, true);
                    pop.setBackgroundDrawable(new ColorDrawable(0));
                    pop.setOnDismissListener(touchoutsidedismiss);
                    // Outside touches close the popup, which fires the dismiss listener and
                    // restores the alpha.
                    pop.setOutsideTouchable(true);
                    pop.setBackgroundDrawable(new BitmapDrawable());

                    // The popup sits at the bottom edge with zero offsets; vView only serves to
                    // supply a window token.
                    pop.showAtLocation(vView, Gravity.BOTTOM, 0, 0);
                    ImageView weixin = vView.findViewById(R.id.weixin);
                    ImageView pyq = vView.findViewById(R.id.pyq);

                    // The shared page, its title and its description are fixed and do not depend
                    // on the user.
                    final UMWeb web = new UMWeb("http://app.nutrition.example/pages/body-test/nutrition-test?pageSource=2");
                    web.setTitle("功能测评");//标题
                    web.setDescription("行功能评测能够很好地评估身体情况。");//描述
                    // One record is built per popup and shared by both buttons; each tap sets the
                    // channel before posting, so the record carries the latest choice.
                    final UserShareBeen userShareBeen=new UserShareBeen();
                    userShareBeen.setHref("http://app.nutrition.example/pages/body-test/nutrition-test?pageSource=2");
                    userShareBeen.setModule(10);
                    userShareBeen.setShareContent("行功能评测能够很好地评估身体情况。");
                    userShareBeen.setShareTitle("功能测评");
                    userShareBeen.setShareType(0);
                    // The user id is read from "uid" when the popup opens, not when a button is
                    // tapped.
                    userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                    weixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share is started and the record is posted right away, without
                            // waiting for the share result.
                            new ShareAction(FunctionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(WXshare.shareListener)
                                    .share();
                            userShareBeen.setShareChannel("微信好友");
                            // Both callbacks are empty, so neither success nor an error changes
                            // the screen.
                            RetrofitRequest.usersharingrecord( userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                                @Override
                                public void onSuccess(DoctorPayBeen data) {
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }
                    });

                    pyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same flow as the friend button, but it targets WeChat Moments and
                            // labels the record with that channel.
                            new ShareAction(FunctionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(WXshare.shareListener)
                                    .share();
                            userShareBeen.setShareChannel("微信朋友圈");
                            RetrofitRequest.usersharingrecord( userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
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
                break;
            case R.id.photo:
                //拍照
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    startActivity(new Intent(this, FunctionPhotoActivity.class));
                }
                break;
            case R.id.quest:
                //问题咨询
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }else {
                    startActivity(new Intent(this, FunctionQuestActivity.class));
                }
                break;
            default:
                break;
        }
    }
}
