/*
 * Shows the vision-check home screen. On every resume it requests the free-evaluation count, logs
 * a page visit and a click, loads the price, loads the current tester and the latest eye results,
 * and rewires the buttons. Async callbacks write invitationSurplus, pricea with priceLoaded, and
 * data1, and the start button later reads these and forwards them to VisionDetailsActivity.
 * Picking another tester goes through TesterListActivity with request code 1: onActivityResult
 * stores the returned id and a flag, and the next onResume loads that tester instead of the
 * default one. The share, records and start actions send users with no stored sso_tk to
 * LoginActivity.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.been.AvailBeen;
import com.valnedor.nutrition.mHome.been.AvailableBeen;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mHome.been.VisionPageBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Describe:视力达标检测主页面
 */
public class VisionActivity extends BaseActivity {

    protected static final float FLIP_DISTANCE = 50;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.starteval)
    LinearLayout starteval;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.leftls)
    TextView leftls;
    @BindView(R.id.reghtls)
    TextView reghtls;
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.freecount)
    TextView freecount;
    /**
     * Remaining free evaluations from the request in initView. It stays 0 until that request
     * answers and is forwarded to VisionDetailsActivity as invitationSurplus.
     */
    private int invitationSurplus;
    /**
     * Price shown on screen and sent as totalAmount. It holds a real price only once priceLoaded
     * is true.
     */
    private double pricea;
    /**
     * Set to true only by a successful loadPrice and never cleared, so the start button waits for
     * at least one price answer.
     */
    private boolean priceLoaded;
    /**
     * Window attributes captured when the share popup opens. The dismiss listener writes alpha
     * back through this same object.
     */
    private WindowManager.LayoutParams lp;
    GestureDetector mDetector;
    /**
     * Tester shown on the card, set only when a member request returns data. While it is null, a
     * logged-in tap on the start button does nothing.
     */
    private PostoreBeen.DataBean data1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vision;
    }

    /**
     * Runs from onResume, so each resume repeats every request below and replaces each click
     * listener. setOnClickListener keeps one listener per view, so listeners are replaced rather
     * than stacked.
     */
    @Override
    protected void initView() {
        Log.i("Adwwadawd", SPUtils.getInstance().getString("uid"));
        //免费次数
        RetrofitRequest.getAvailableNumber(new AvailBeen(SPUtils.getInstance().getString("uid"), 7), new ApiDataCallBack<AvailableBeen>() {
            @Override
            public void onSuccess(AvailableBeen data) {
                // The count feeds both the start button's extra and the label; for example, 3
                // shows "可用免费测评次数:3".
                invitationSurplus = data.getData().getAvailableNumber();
                freecount.setText("可用免费测评次数:"+data.getData().getAvailableNumber());
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //埋点
        RetrofitRequest.buryingpoint(new BurypointBeen("视力达标检测", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onSuccess(LabelSuccessBeen data) {
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //显示分享按钮
        share.setVisibility(View.VISIBLE);
        //返回
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击
        RetrofitRequest.clicks(1, 2, 13, new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen data) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //获取价格
        loadPrice();

        // Loads the tester. On the picked-tester path it also requests the eye results through
        // initData.
        initDatas();
        //开始测评
        starteval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断用户登陆状态是否登陆了
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else if (data1 != null) {
                    // Requires data1, which is set only after the member request returns a member.
                    if (!priceLoaded) {
                        // Without a price, the details screen would receive totalAmount "0.0". The
                        // tap therefore retries loadPrice and stops, and the user must tap again
                        // once the price arrives.
                        Toast.makeText(VisionActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                        loadPrice();
                        return;
                    }
                    Intent intent = new Intent(VisionActivity.this, VisionDetailsActivity.class);
                    intent.putExtra("name", data1.getMemberName() + "");
                    // Concatenating a double always keeps a decimal part, so 10.0 is sent as
                    // "10.0" and 9.9 as "9.9".
                    intent.putExtra("totalAmount", pricea + "");
                    intent.putExtra("memberSex", data1.getMemberSex());
                    intent.putExtra("memberId", data1.getId());
                    intent.putExtra("memberAge", data1.getAge());
                    intent.putExtra("invitationSurplus", invitationSurplus);
                    startActivity(intent);
                }
            }
        });

        //查看
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断用户登陆状态是否登陆了
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Opens the records screen with module 8.
                    Intent intent = new Intent(VisionActivity.this, HealthRecorActivity.class);
                    intent.putExtra("module ", 8);
                    startActivity(intent);
                }
            }
        });

        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 判断用户登陆状态是否登陆了
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    // lp is captured only here, after the login check, so every popup whose
                    // dismiss listener reads lp has it set.
                    lp = getWindow().getAttributes();
                }
                // Dims the activity to 30% opacity behind the popup; touchoutsidedismiss restores
                // it to 1.
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View view1 = LayoutInflater.from(VisionActivity.this).inflate(R.layout.sharepup, null);
                // The true argument makes the popup focusable, so the back key and outside touches
                // can close it and fire the dismiss listener.
                PopupWindow popupWindow = new PopupWindow(view1, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                popupWindow.setOutsideTouchable(true);
                // This second background replaces the transparent one. A non-null background is
                // what lets outside touches dismiss the popup.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);

                ImageView weixin = (ImageView) view1.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) view1.findViewById(R.id.pyq);

                final UMWeb web = new UMWeb("http://app.vision-share.example/pages/body-test/eyesight");
                web.setTitle("视力测评");//标题
                web.setDescription("通过在线测试，测试个人视力情况。");//描述

                // One record object per popup, shared by both buttons. Each tap overwrites
                // shareChannel before posting it.
                final UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://app.vision-share.example/pages/body-test/eyesight");
                userShareBeen.setModule(7);
                userShareBeen.setShareContent("通过在线测试，测试个人视力情况。");
                userShareBeen.setShareTitle("视力测评");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(VisionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信好友");
                        // The share record is posted as soon as share() starts, without waiting
                        // for the outcome reported to WXshare.shareListener.
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });
                // Same flow as the friends button, but for the timeline channel with its own
                // channel label.
                pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(VisionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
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

    //popupwindow关闭时恢复窗口透明度
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // Reuses lp from the share click. Passing it back to setAttributes is what makes the
            // restored alpha take effect.
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };

    /**
     * Requests prices for item 8 and takes the first list entry; for example, a price of 12.5
     * shows "¥12.5". Errors are ignored, which leaves priceLoaded false so the start button
     * retries.
     */
    private void loadPrice() {
        RetrofitRequest.pricemanage(8, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen data) {
                pricea = data.getData().getList().get(0).getPrice();
                price.setText("¥" + pricea);
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    //用户信息
    private void initDatas() {
        // Shared handler for both member sources. Null data shows the add-tester entry; otherwise
        // it fills the tester card and sets data1.
        final ApiDataCallBack<PostoreBeen> showTester = new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen data) {
                // In this branch data1 keeps whatever value it had before, since only the else
                // branch writes it.
                if (data.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 判断用户登陆状态是否登陆了
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(VisionActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    data1 = data.getData();
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(data.getData().getMemberName());
                    // Only 1 maps to male; any other value, including 0, shows female.
                    if (data.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }

                    textheight.setText("身高" + data.getData().getHeight() + "CM");
                    textweight.setText("体重" + data.getData().getWeight() + "KG");
                    textage.setText("年龄：" + data.getData().getAge() + "岁");
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(VisionActivity.this, TesterListActivity.class);
                            // Request code 1. After TesterListActivity returns, onResume reruns
                            // initView, which loads the picked member (initDatas).
                            startActivityForResult(intent, 1);
                        }
                    });


                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        };
        // A tester picked in TesterListActivity is loaded on every resume, until he is gone
        // (deleted, or signed out), and the last result is read again for him (the list stored
        // his id).
        if (testerSelected == 1) {
            // Loads the picked tester by the id from onActivityResult. The result is wrapped in a
            // PostoreBeen so showTester renders it like the default member.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen data) {
                    if (data.getData() == null) {
                        // The picked tester no longer exists. Clearing the flag makes later
                        // resumes skip this path, and the default member request is used instead.
                        testerSelected = 0;
                        RetrofitRequest.getdetectionUserAdd(showTester);
                        return;
                    }
                    showTester.onSuccess(new PostoreBeen(data.getData()));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
            // Eye results are requested alongside the member request, not after it. They are keyed
            // by the stored detectionUserId preference, not by id.
            initData();
            return;
        }
        // Default path, used when no tester has been picked.
        RetrofitRequest.getdetectionUserAdd(showTester);
    }

    /**
     * Fills the eye labels from the vision page request, keyed by the detectionUserId preference.
     */
    @Override
    protected void initData() {
        //数据
        RetrofitRequest.visionpage(SPUtils.getInstance().getString("detectionUserId"), new ApiDataCallBack<VisionPageBeen>() {
            @Override
            public void onSuccess(VisionPageBeen data) {
                VisionPageBeen.DataBean d = data.getData();
                // Reads only the first record. An empty or null list throws here, and the labels
                // are then cleared.
                try {
                    // Each Is value gets a "/" prefix, so each eye reads as its Cs label followed
                    // by "/" and its Is value.
                    left.setText(d.getList().get(0).getLeftEyeVisionCs());
                    leftls.setText("/" + d.getList().get(0).getLeftEyeVisionIs());
                    right.setText(d.getList().get(0).getRightEyeVisionCs());
                    reghtls.setText("/" + d.getList().get(0).getRightEyeVisionIs());
                    time.setText("最近测试时间:" + d.getList().get(0).getCreateDate());
                } catch (Exception e) {
                    // Clearing all five labels keeps an earlier tester's results from staying on
                    // screen after a switch.
                    left.setText("");
                    leftls.setText("");
                    right.setText("");
                    reghtls.setText("");
                    time.setText("");
                }


            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }


    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate. onResume comes later in the lifecycle and relies on these
        // fields being set.
        ButterKnife.bind(this);
    }


    /**
     * Stays 1 across resumes until initDatas finds the picked tester missing.
     */
    private int testerSelected;/*用于判断是否从TesterListActivity中传递了数据过来*/
    private String id;/*从TesterListActivity中传过来的数据*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 counts. Any other result keeps the previous id and
        // flag, so an earlier pick stays in effect.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            testerSelected = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because initView runs on every return to this screen, a result from TesterListActivity
        // or a new login shows up here.
        initView();
    }

}
