/*
 * Shows one physical-fitness test, chosen by the "type" extra (1 to 4), for the current tester,
 * and starts that test once the tester's age fits it. Tester details come from the server through
 * initdatas(), or, after a tester is picked in TesterListActivity, through the id that
 * onActivityResult() stores and onResume() reloads. Each load fills the shared fields (sex,
 * birthday, testid, heights, weights, adultage, addsource), decides whether the pay button is
 * enabled, and may ask the server for an assessment group. The pay button sends those fields to
 * the server and opens PhysucalDetailsActivity with the result. Side features share the
 * window-dimming field lp: a popup for sharing to WeChat and a popup that plays a demo video.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.controller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.application.MyApplication;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.adapter.PhyAutoAdapter;
import com.valnedor.nutrition.mHome.adapter.PhysicalAdapter;
import com.valnedor.nutrition.mHome.been.AssessGjbzBeen;
import com.valnedor.nutrition.mHome.been.CommunalBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.PhysicalDetailsBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.ProgressManagerImpl;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.valnedor.nutrition.view.AutoPollRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Screen hooks come from BaseActivity: getLayoutId() supplies the layout, and initView() and
 * initData() hold the setup that runs once.
 */
public class PhysicalDetailsActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.play)
    TextView play;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.lineargroup)
    LinearLayout lineargroup;
    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView recyclerview;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.custsever)
    TextView custsever;
    /**
     * Window attributes shared by the share and video popups and by touchoutsidedismiss; a popup
     * assigns it before showing, so it is set by the time any dismiss listener reads it.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Starts as the "name" extra and is shown as the page title and sent to communal(); for type 4
     * the pay button overwrites it with a name built from the assessment group.
     */
    private String dictname;
    /**
     * The "type" extra, default 0. Values 1 to 4 pick the test and its age range; any other value
     * matches none of the type branches, so title, tips and pay keep their layout state.
     */
    private int type;
    /**
     * Tester fields filled by each tester load and sent unchanged with the pay request.
     */
    private String testid;
    /**
     * Age value sent to the server, derived from the tester's age by the banding steps in
     * initdatas() and onResume().
     */
    private int adultage;
    private String birthday;
    private String sex;
    private String heights;
    private String weights;
    private double pricea;
    /**
     * Age computed in onResume() from the birth year of a picked tester; initdatas() uses the
     * server's age instead and never writes this field.
     */
    private int age;
    /**
     * Source label sent with the pay request; each of the four type branches sets it, and it stays
     * null if no branch runs.
     */
    String addsource;
    @Override
    protected void statusIconCollor() {

    }

    /**
     * Restores full window opacity after a popup dimmed it to 0.3; the type-1 video popup calls it
     * from its own dismiss listener so the dimming is undone there too.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };
    /**
     * Video path or text for the play popup: the first communal entry by default, replaced by the
     * entry the user taps, and cleared for type 4.
     */
    private String viedeopath;
/**
 * Set to 1 only by onActivityResult() and back to 0 when the picked tester no longer exists;
 * onResume() compares it against 1 to choose which tester to load.
 */
private double needReload;
/**
 * Id of the tester picked in TesterListActivity, read by onResume() while needReload is 1.
 */
private String id;
private StandardVideoController mController;
/**
 * The player currently shown in the video popup, or null when none is open, so that onPause(),
 * onResume() and onDestroy() can act on it.
 */
private IjkVideoView mVideoPlayer;
    @Override
    protected void initView() {
        // Opens the customer-service chat screen built by the MQIntentBuilder SDK class.
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new MQIntentBuilder(PhysicalDetailsActivity.this).build();
                startActivity(intent);
            }
        });
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras are read before initdatas() runs, because its callback branches on type.
        Intent intent = getIntent();
        dictname = intent.getStringExtra("name");
        type = intent.getIntExtra("type", 0);
        initdatas();
        titlename.setText(dictname);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty "sso_tk" value means no one is signed in; each guarded action then
                // opens LoginActivity instead.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PhysicalDetailsActivity.this, HealthRecorActivity.class);
                    intent.putExtra("module ",9);
                    startActivity(intent);
                }


            }
        });
        /**
         * 分享
         */
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Signed-out users go to login and return early, so lp is only reassigned and the
                // window only dimmed when the popup is really shown.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    lp = getWindow().getAttributes();
                }
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View vs = LayoutInflater.from(PhysicalDetailsActivity.this).inflate(R.layout.sharepup, null);
                // The popup is focusable, spans the screen width and is anchored to the bottom;
                // the BitmapDrawable set below replaces the ColorDrawable, and outside touches
                // dismiss it through touchoutsidedismiss.
                PopupWindow popupWindow = new PopupWindow(vs, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(vs, Gravity.BOTTOM, 0, 0);
                ImageView weixin = vs.findViewById(R.id.weixin);
                ImageView pyq = vs.findViewById(R.id.pyq);
                // The switch value is the constant 0, so control always reaches the default
                // branch.
                switch (0) {
                    default:
                        // The link opened by the shared card; the same link and texts are copied
                        // into the sharing record below.
                        UMWeb web = new UMWeb("http://app.fitness-test.example/pages/body-test/body-test?standard=" + 0);
                        web.setTitle(title.getText().toString());
                        web.setDescription("通过在线测试，测试个人体能发育情况。");
                        // Sharing record for the server, filled once per popup; each button only
                        // adds its channel before sending it.
                        UserShareBeen userShareBeen = new UserShareBeen();
                        userShareBeen.setHref("http://app.fitness-test.example/pages/body-test/body-test?standard=" + 0);
                        userShareBeen.setModule(13);
                        userShareBeen.setShareContent("通过在线测试，测试个人体能发育情况。");
                        userShareBeen.setShareTitle(title.getText().toString());
                        userShareBeen.setShareType(0);
                        userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                        weixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the WeChat friend share and sends the sharing record
                                // right away, without waiting for the share callback; the server
                                // response is ignored.
                                new ShareAction(PhysicalDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web)
                                        .setCallback(WXshare.shareListener).share();
                                userShareBeen.setShareChannel("微信好友");
                                RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                                    @Override
                                    public void onSuccess(DoctorPayBeen doctorPayBeen) {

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
                                // Same as the friend button, but shares to WeChat Moments and
                                // records that channel.
                                new ShareAction(PhysicalDetailsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web)
                                        .setCallback(WXshare.shareListener).share();
                                userShareBeen.setShareChannel("微信朋友圈");
                                RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                                    @Override
                                    public void onSuccess(DoctorPayBeen doctorPayBeen) {

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {

                                    }
                                });
                            }

                        });
                        break;
                }
            }

        });
        /**
         * 查看视频
         */
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // No popup at all for type 4, whose load clears viedeopath and hides the video
                    // list.
                    if (type != 4) {
                        lp = getWindow().getAttributes();
                        lp.alpha = 0.3f;
                        getWindow().setAttributes(lp);
                        View vs = LayoutInflater.from(PhysicalDetailsActivity.this).inflate(R.layout.videoplay, null);
                        // Wraps its content and is centred; the window is dimmed to 0.3 first, as
                        // in the share popup.
                        PopupWindow popupWindow = new PopupWindow(vs, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow.setOnDismissListener(touchoutsidedismiss);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());
                        popupWindow.showAtLocation(vs, Gravity.CENTER, 0, 0);
                        // Only type 1 plays the path as a video; other types show viedeopath as
                        // plain text in the popup.
                        if (type == 1) {
                            IjkVideoView mEvaluateVideoPlayer = vs.findViewById(R.id.m_evaluate_video_player);
                            mVideoPlayer = mEvaluateVideoPlayer;
                            // Replaces touchoutsidedismiss set above, so this listener calls it
                            // itself, then releases the player and clears mVideoPlayer so the
                            // lifecycle hooks stop using it.
                            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    touchoutsidedismiss.onDismiss();
                                    mEvaluateVideoPlayer.release();
                                    mVideoPlayer = null;
                                }
                            });
                            mEvaluateVideoPlayer.setVisibility(View.VISIBLE);
                            mController = new StandardVideoController(getActivity());
                            // The path is played through the application's proxy URL, not
                            // directly.
                            mEvaluateVideoPlayer.setUrl(MyApplication.getProxy(getActivity()).getProxyUrl(viedeopath));
                            mEvaluateVideoPlayer.setVideoId(mEvaluateVideoPlayer.hashCode());
                            mEvaluateVideoPlayer.setVideoId(mEvaluateVideoPlayer.hashCode());
                            mEvaluateVideoPlayer.setVideoController(mController);
                            // A new StandardVideoController is made for each popup, so controls
                            // never carry over from an earlier video.
                            mEvaluateVideoPlayer.addToVideoViewManager();
                            mEvaluateVideoPlayer.setAutoRotate(true);
                            mEvaluateVideoPlayer.setProgressManager(new ProgressManagerImpl());
                            // Uses an IjkPlayer subclass whose setOptions() sets player, format
                            // and codec options on the ijk media player before it plays.
                            mEvaluateVideoPlayer.setCustomMediaPlayer(new IjkPlayer(getActivity()) {
                                @Override
                                public void setOptions() {
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                                    // 48：跳过环路过滤，画面质量稍差，解码开销小
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzemaxduration", 50);
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 3072);
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1);

                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5);
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 5);
                                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max-fps", 30);

                                }
                            });
                        } else {
                            // The popup layout's text view receives the raw path string.
                            TextView text = vs.findViewById(R.id.text);
                            text.setText(viedeopath);
                        }
                    }
                }


            }
        });
// Sets up the VIP button from the user's membership: a vip value of 0 makes it open
// MynoVipActivity, any other value hides it. Until the response arrives the button has no
// listener; on error nothing changes.
RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
    @Override
    public void onSuccess(VipsBeen vipsBeen) {
        if(vipsBeen.getData().getVip()==0){
            openvip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(),MynoVipActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            openvip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {

    }
});
        //点击量
        RetrofitRequest.clicks(1,2,13, new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen doctorPayBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Uses the price of the first list entry; for a price of 9.9 the labels read "价格：¥9.9/次"
        // and "开始测评  ¥9.9". An empty list makes get(0) throw inside the callback.
        RetrofitRequest.pricemanage(9, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen pricemanageBeen) {
                pricea = pricemanageBeen.getData().getList().get(0).getPrice();
                price.setText("价格：¥" + pricea+"/次");
                pay.setText("开始测评  ¥" + pricea);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the tester that getdetectionUserAdd returns, fills the tester fields, checks the age
     * against the current type and sets the pay listener. It runs from initView(), from onResume()
     * whenever no tester is picked, and when a picked tester turns out to be gone.
     */
    private void initdatas() {
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen postoreBeen) {
                // With no tester, only the add-tester link is shown and the method returns before
                // banding and type setup, so pay keeps its layout state.
                if (postoreBeen.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(PhysicalDetailsActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }


                        }
                    });
                    // Leaves the callback early; the pay listener below is still set, because it
                    // sits outside this callback.
                    return;

                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(postoreBeen.getData().getMemberName());
                    // A sex code of 1 gives 男; any other value, including 0, gives 女.
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                    // These fields are read later by the pay request and by the extras passed to
                    // the result screen.
                    testid = postoreBeen.getData().getId();
                    birthday = postoreBeen.getData().getBirthday();
                    heights = postoreBeen.getData().getHeight()+"";
                    weights = postoreBeen.getData().getWeight()+"";
                    textheight.setText("身高" + postoreBeen.getData().getHeight() + "CM");
                    textweight.setText("体重" + postoreBeen.getData().getWeight() + "KG");
                    textage.setText("年龄：" + postoreBeen.getData().getAge() + "岁");
                    // Opens the tester list with request code 1, which onActivityResult() matches.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PhysicalDetailsActivity.this, TesterListActivity.class);

                            startActivityForResult(intent, 1);
                        }
                    });
                }
                // Maps the tester's age to the value sent as adultage. Ages up to 17 pass through
                // unchanged, so 12 becomes 12. Ages 18 to 69 collapse to the top of their band:
                // 18–24 gives 18, 25–29 gives 29, and so on up to 65–69, which gives 69. For
                // example, age 27 gives 29. An age of 70 and above matches no branch, so adultage
                // keeps whatever value it held before.
                if (postoreBeen.getData().getAge() < 18) {
                    adultage = postoreBeen.getData().getAge();
                }
                if (postoreBeen.getData().getAge() > 17 && postoreBeen.getData().getAge() < 25) {
                    adultage = 18;
                }
                if (postoreBeen.getData().getAge() > 24 && postoreBeen.getData().getAge() < 30) {
                    adultage = 29;
                }
                if (postoreBeen.getData().getAge() > 29 && postoreBeen.getData().getAge() < 35) {
                    adultage = 34;
                }
                if (postoreBeen.getData().getAge() > 34 && postoreBeen.getData().getAge() < 40) {
                    adultage = 39;
                }
                if (postoreBeen.getData().getAge() > 39 && postoreBeen.getData().getAge() < 45) {
                    adultage = 44;
                }
                if (postoreBeen.getData().getAge() > 44 && postoreBeen.getData().getAge() < 50) {
                    adultage = 49;
                }
                if (postoreBeen.getData().getAge() > 49 && postoreBeen.getData().getAge() < 55) {
                    adultage = 54;
                }
                if (postoreBeen.getData().getAge() > 54 && postoreBeen.getData().getAge() < 60) {
                    adultage = 59;
                }
                if (postoreBeen.getData().getAge() > 59 && postoreBeen.getData().getAge() < 65) {
                    adultage = 64;
                }
                if (postoreBeen.getData().getAge() > 64 && postoreBeen.getData().getAge() < 70) {
                    adultage = 69;
                }
                // Type 1 accepts ages 3 to 6 inclusive: age 5 enables pay, age 7 disables it and
                // shows the tip. No group row is shown for this type.
                if (type == 1) {
                    if(postoreBeen.getData().getAge()<=6&&postoreBeen.getData().getAge()>=3){
                        tips.setVisibility(View.GONE);
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.weighttext);
                        pay.setEnabled(true);
                    }
                    else{
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是3-6岁，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    }

                    title.setText("本测试适用于幼儿园。");
                    linear.setBackgroundResource(R.mipmap.blueback);
                    addsource = "幼儿体能测试";
                } else if (type == 2) {
                    // Type 2 accepts ages 6 to 11, so age 6 fits both type 1 and type 2. The group
                    // is the fixed label 儿童一组, without a server call.
                    if(postoreBeen.getData().getAge()<=11&&postoreBeen.getData().getAge()>=6){
                        tips.setVisibility(View.GONE);
                        lineargroup.setVisibility(View.VISIBLE);
                        edit.setText("儿童一组");
                        pay.setBackgroundResource(R.drawable.weighttext);
                        pay.setEnabled(true);
                    }
                    else{
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是6-11岁，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    }

                    title.setText("本测试适用于小学生。");
                    linear.setBackgroundResource(R.mipmap.greenback);
                    addsource = "国家体育锻炼标准";
                } else if (type == 3) {
                    // Type 3 accepts ages 12 to 17; adultage here equals the age itself. Pay is
                    // enabled only in the success callback, so on an error or before the reply it
                    // keeps its previous state.
                    if(postoreBeen.getData().getAge()<=17&&postoreBeen.getData().getAge()>=12){
                        tips.setVisibility(View.GONE);
                        lineargroup.setVisibility(View.VISIBLE);
                        RetrofitRequest.assessgroupgjbz(adultage, sex, new ApiDataCallBack<AssessGjbzBeen>() {
                            @Override
                            public void onSuccess(AssessGjbzBeen assessGjbzBeen) {
                                edit.setText(assessGjbzBeen.getData().getAssessGroup() + "");
                                pay.setBackgroundResource(R.drawable.weighttext);
                                pay.setEnabled(true);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                    else{
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是12-17岁，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    }

                    title.setText("本测试适用于初中生和高中生。");
                    linear.setBackgroundResource(R.mipmap.redback);
                    addsource = "国家体育锻炼标准";
                } else if (type == 4) {
                    // Type 4 never shows the video list or the video popup, because viedeopath is
                    // cleared and the play handler skips this type.
                    recycler.setVisibility(View.GONE);
                    viedeopath = "";
                    // Under 18 blocks the test; 18 and above asks the server for a group using the
                    // banded adultage.
                    if (postoreBeen.getData().getAge() < 18) {
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是18岁以上，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    } else {
                        tips.setVisibility(View.GONE);
                        lineargroup.setVisibility(View.VISIBLE);
                        RetrofitRequest.assessgroupgjbz(adultage, sex, new ApiDataCallBack<AssessGjbzBeen>() {
                            @Override
                            public void onSuccess(AssessGjbzBeen assessGjbzBeen) {
                                edit.setText(assessGjbzBeen.getData().getAssessGroup() + "");
                                pay.setBackgroundResource(R.drawable.weighttext);
                                pay.setEnabled(true);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }

                    title.setText("本测试适用于成年人。");
                    linear.setBackgroundResource(R.mipmap.purpleback);
                    addsource = "国家体育锻炼标准";
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Assigned each time initdatas() runs; a new listener replaces the old one, and it reads
        // the fields as they are at click time.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For type 4 the test name comes from the group label: 青年组 gives 青年体能增强, and any
                // other label T gives T followed by 体能增强.
                if(type==4){
                    if(edit.getText().toString().equals("青年组")){
                    dictname="青年体能增强";
                    }
                    else{
                        dictname=edit.getText().toString()+"体能增强";
                    }
                }
                // Sends the tester fields, the group label, the signed-in username, addsource,
                // testid and dictname; sex is passed in two argument positions. Errors are
                // ignored, so a failed request leaves the user on this screen.
                RetrofitRequest.sporttestviewtest(birthday, textname.getText().toString(), sex,
                        adultage, edit.getText().toString(), sex, SPUtils.getInstance().getString("username"), addsource, testid, dictname, new ApiDataCallBack<SporeTestBeen>() {
                            @Override
                            public void onSuccess(SporeTestBeen sporeTestBeen) {
                                List<SporeTestBeen.DataBean> data = sporeTestBeen.getData();
                                // Passes the returned list, sex, adultage, height and weight to
                                // PhysucalDetailsActivity, with the type extra fixed at 12.
                                Intent intent = new Intent(PhysicalDetailsActivity.this, PhysucalDetailsActivity.class);
                                intent.putExtra("data", (Serializable) data);
                                intent.putExtra("sex", sex);
                                intent.putExtra("adultages", adultage);
                                intent.putExtra("type", 12);
                                intent.putExtra("heights",heights);
                                intent.putExtra("weights",weights);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
            }
        });
    }

    /**
     * Fills the two lists: an auto-scrolling vertical list from getTestViewByTestIdList, and a
     * horizontal list of videos for dictname from communal.
     */
    @Override
    protected void initData() {

        RetrofitRequest.getTestViewByTestIdList(new ApiDataCallBack<PhysicalDetailsBeen>() {
            @Override
            public void onSuccess(PhysicalDetailsBeen physicalDetailsBeen) {

                List<PhysicalDetailsBeen.DataBean> data = physicalDetailsBeen.getData();
                // start() is called after the adapter is set, so the list has data to scroll.
                recyclerview.setLayoutManager(new LinearLayoutManager(PhysicalDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                PhyAutoAdapter dataBeenAdapter = new PhyAutoAdapter(PhysicalDetailsActivity.this, data);

                recyclerview.setAdapter(dataBeenAdapter);
                recyclerview.start();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Requests entries by dictname, so dictname must already be set from the intent for the
        // right list to load.
        RetrofitRequest.communal(dictname, new ApiDataCallBack<CommunalBeen>() {
            @Override
            public void onSuccess(CommunalBeen communalBeen) {
                final List<CommunalBeen.DataBean> data = communalBeen.getData();
                     // The first entry is the default video; an empty list makes get(0) throw.
                     viedeopath=data.get(0).getRemark();
                recycler.setLayoutManager(new LinearLayoutManager(PhysicalDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                PhysicalAdapter adapter=new PhysicalAdapter(PhysicalDetailsActivity.this,data);
                recycler.setAdapter(adapter);
                // Tapping an item only changes viedeopath; the video plays when the play button is
                // pressed.
                adapter.setOnPlayClickListener(new PhysicalAdapter.OnPlayClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        viedeopath=data.get(position).getRemark();

                    }

                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Resumes a video that onPause() paused, then reloads the tester so that edits made on other
     * screens show up.
     */
    @Override
    protected void onResume() {

        super.onResume();
        if (mVideoPlayer != null) {
            mVideoPlayer.resume();
        }
        // onActivityResult() runs before onResume() when TesterListActivity returns, so needReload
        // is already 1 here after a tester is picked. Once a tester has been picked, that tester is
        // reloaded on every resume until he is gone (deleted, or signed out); otherwise the default
        // tester is loaded through initdatas().
        if(needReload == 1){ // 从成员列表选择成员返回后按所选成员刷新页面
            // Loads the picked tester by id and runs the same type checks as initdatas(), but with
            // an age worked out here.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen detectionuserBeen) {
                    // With the picked tester gone, the page falls back to the default tester.
                    if(detectionuserBeen.getData()==null){
                        needReload=0;
                        initdatas();
                        return;

                    }else{
                        // Shows the tester row and fills the same shared fields as initdatas(), so
                        // a later pay click uses the picked tester.
                        textpeo.setVisibility(View.VISIBLE);
                        addtext.setVisibility(View.GONE);
                        textname.setText(detectionuserBeen.getData().getMemberName());
                        if(detectionuserBeen.getData().getMemberSex()==1){
                            textsex.setText("性别：男");
                        }
                        else{
                            textsex.setText("性别：女");
                        }
                        if(detectionuserBeen.getData().getMemberSex()==1){
                            sex="男";
                        }else{
                            sex="女";
                        }
                        testid=detectionuserBeen.getData().getId();
                        birthday=detectionuserBeen.getData().getBirthday();
                        heights=detectionuserBeen.getData().getHeight()+"";
                        weights=detectionuserBeen.getData().getWeight()+"";
                        textheight.setText("身高"+detectionuserBeen.getData().getHeight()+"CM");
                        textweight.setText("体重"+detectionuserBeen.getData().getWeight()+"KG");
                        // Age is the current year minus the first four characters of the birthday,
                        // ignoring month and day: a birth year 12 before the current one gives 12
                        // even if the birthday has not yet come. A birthday shorter than four
                        // characters, or one not starting with digits, throws.
                        String substring = detectionuserBeen.getData().getBirthday().substring(0, 4);
                        int year=Calendar.getInstance().get(Calendar.YEAR);
                        Integer integer=Integer.valueOf(substring);
                        age=year-integer;
                        textage.setText("年龄："+age+"岁");
                        modify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(PhysicalDetailsActivity.this,TesterListActivity.class);

                                startActivityForResult(intent,1);
                            }
                        });
                    }

                    // Same banding as in initdatas(): up to 17 passes through, and 18–69 map to
                    // 18, 29, 34 … 69.
                    if(age<18){
                        adultage=age;
                    }
                    if(age>17&&age<25){
                        adultage=18;
                    }
                    if(age>24&&age<30){
                        adultage=29;
                    }
                    if(age>29&&age<35){
                        adultage=34;
                    }
                    if(age>34&&age<40){
                        adultage=39;
                    }
                    if(age>39&&age<45){
                        adultage=44;
                    }
                    if(age>44&&age<50){
                        adultage=49;
                    }
                    if(age>49&&age<55){
                        adultage=54;
                    }
                    if(age>54&&age<60){
                        adultage=59;
                    }
                    if(age>59&&age<65){
                        adultage=64;
                    }
                    if(age>64&&age<70){
                        adultage=69;
                    }
                    // Same type rules as initdatas(), except that the type 2 branch here does not
                    // set the group label, so edit keeps whatever text it had.
                    if(type==1){
                        if(age<=6&&age>=3){
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.weighttext);
                            pay.setEnabled(true);
                        }
                        else{
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是3-6岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }

                        title.setText("本测试适用于幼儿园。");
                        linear.setBackgroundResource(R.mipmap.blueback);
                        addsource = "幼儿体能测试";
                    } else if (type == 2) {
                        if(age<=11&&age>=6){
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.VISIBLE);
                            pay.setBackgroundResource(R.drawable.weighttext);
                            pay.setEnabled(true);
                        }
                        else{
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是6-11岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }

                        title.setText("本测试适用于小学生。");
                        linear.setBackgroundResource(R.mipmap.greenback);
                        addsource = "国家体育锻炼标准";
                    } else if (type == 3) {
                        if(age<=17&&age>=12){
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.VISIBLE);
                            RetrofitRequest.assessgroupgjbz(adultage, sex, new ApiDataCallBack<AssessGjbzBeen>() {
                                @Override
                                public void onSuccess(AssessGjbzBeen assessGjbzBeen) {
                                    edit.setText(assessGjbzBeen.getData().getAssessGroup()+"");
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }
                        else{
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是12-17岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }

                        title.setText("本测试适用于初中生和高中生。");
                        linear.setBackgroundResource(R.mipmap.redback);
                        addsource = "国家体育锻炼标准";
                    } else if (type == 4) {
                        recycler.setVisibility(View.GONE);
                        viedeopath="";
                        if (age < 18) {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是18岁以上，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        } else {
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.VISIBLE);
                            RetrofitRequest.assessgroupgjbz(adultage, sex, new ApiDataCallBack<AssessGjbzBeen>() {
                                @Override
                                public void onSuccess(AssessGjbzBeen assessGjbzBeen) {
                                  edit.setText(assessGjbzBeen.getData().getAssessGroup()+"");
                                  pay.setBackgroundResource(R.drawable.weighttext);
                                  pay.setEnabled(true);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                        }

                        title.setText("本测试适用于成年人。");
                        linear.setBackgroundResource(R.mipmap.purpleback);
                        addsource = "国家体育锻炼标准";
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        }
        else{ // 否则正常加载
            initdatas();
        }

    }
    /**
     * Pauses only the video currently held in mVideoPlayer.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
        }
    }

    /**
     * Releases the player before the base class tears down the activity.
     */
    @Override
    protected void onDestroy() {
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Stores the tester picked in TesterListActivity; the reload itself happens in the onResume()
     * that follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 from the modify link, together with result code 2, counts as a pick;
        // the returned intent must then carry an "id" extra.
        if(requestCode == 1 && resultCode == 2){
            id = data.getStringExtra("id");
            needReload=1;
        }
    }

    /**
     * Layout used for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_physical_details;
    }
}
