/*
 * Shows a weight-check screen for one tester and lets the user pay for the check, open past
 * records, chat with support, open VIP or share the page. initView wires the buttons, fires
 * analytics calls and starts a price fetch. On each resume, onResume fills a summary card and a
 * form with either the account's default tester or the tester picked in TesterListActivity;
 * onActivityResult sets the picked id and the testerChanged flag that decide which lookup runs.
 * The pay button sends the form's current text and the loaded price, so it is blocked until
 * loadPrice has set priceLoaded. The look, pay, share, add-tester and modify actions first check
 * the sso_tk preference and send the user to LoginActivity when it is empty.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeightActivity extends BaseActivity {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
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
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    /**
     * Bound to R.id.data; it holds the tester's birthday string, which the pay request sends as
     * the date argument.
     */
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.openvip)
    Button openvip;
    /**
     * Window attributes captured when the share popup opens; they are dimmed while it shows and
     * restored by touchoutsidedismiss.
     */
    private WindowManager.LayoutParams wl;
    // 1 when a tester was picked in TesterListActivity and must be loaded on resume
    private int testerChanged = 0;
    /**
     * Tester id returned by TesterListActivity. It is read on every onResume after the pick.
     */
    private String id;
    /**
     * Holds the first four characters of the picked tester's birthday, taken as the birth year for
     * the age shown in onResume.
     */
    private String lastdata;
    SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Price from the first entry of pricemanage(7). The pay request waits until it has arrived.
     */
    private double pricea;
    /**
     * Set to true only by a successful loadPrice and never reset in this class; until then pricea
     * is still 0.0.
     */
    private boolean priceLoaded;
    /**
     * popwindows的Dismiss监听
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // Undoes the 0.3 dimming set when the share popup opened. wl is non-null here because
            // this listener is attached only to popups created after wl was assigned.
            wl.alpha = 1;
            getWindow().setAttributes(wl);
        }
    };

    /**
     * Left empty, so this screen adds nothing at this BaseActivity hook.
     */
    @Override
    protected void statusIconCollor() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight;
    }

    @Override
    protected void initView() {
        // Analytics event with the stored uid, the device model and 1; both callbacks are empty,
        // so a failure leaves the screen unaffected.
        RetrofitRequest.buryingpoint(new BurypointBeen("体重达标检测", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1), new ApiDataCallBack<LabelSuccessBeen>(){


            @Override
            public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share.setVisibility(View.VISIBLE);
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty sso_tk means no signed-in user, so the records screen is replaced by
                // the login screen.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {

                    Intent intent = new Intent(WeightActivity.this, HealthRecorActivity.class);
                    // Passes 7 under the same key that the pay path uses when the server answers
                    // with code 0.
                    intent.putExtra("module ",7);
                    startActivity(intent);

                }
            }
        });

        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service chat built by MQIntentBuilder; unlike the other
                // actions, no login check is made.
                Intent intent =new  MQIntentBuilder(WeightActivity.this).build();
                startActivity(intent);
            }
        });


        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Until the price arrives, a tap only shows a wait toast and re-requests the
                    // price. If the first fetch in initView failed, each later tap retries it.
                    if (!priceLoaded) {
                        Toast.makeText(WeightActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                        loadPrice();
                        return;
                    }
                    // Sends the form's text exactly as displayed (sex as the 男/女 label, height and
                    // weight as text) plus pricea, so the order matches what the user sees.
                    RetrofitRequest.weightdetection( name.getText().toString(), sex.getText().toString(),  datas.getText().toString(),  height.getText().toString(),  weight.getText().toString(), pricea, new ApiDataCallBack<DoctorPayBeen>(){

                        @Override
                        public void onSuccess(DoctorPayBeen doctorPayBeen) {
                            // Code 1 means an order was created and the user goes to PayActivity
                            // with its number, amount and id. Code 0 goes straight to the records
                            // screen. Any other code, and any error, leaves the user on this
                            // screen.
                            if (doctorPayBeen.getCode()==1){
                                DoctorPayBeen.DataBean beens=doctorPayBeen.getData();
                                Intent intent = new Intent(WeightActivity.this.getActivity(), PayActivity.class);
                                intent.putExtra("ordernum",beens.getOrderNum());
                                // The amount is sent as a string, so PayActivity must read it with
                                // getStringExtra.
                                intent.putExtra("totalamout",beens.getTotalAmount()+"");
                                intent.putExtra("orderid",beens.getOrderId());
                                intent.putExtra("body", "体重评估");
                                intent.putExtra("subject", "体重达标检测");
                                startActivity(intent);
                            }else if (doctorPayBeen.getCode()==0){
                                Intent intent = new Intent(WeightActivity.this, HealthRecorActivity.class);
                                intent.putExtra("module ",7);
                                startActivity(intent);

                            }


                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });

                }



            }
        });

        // Click-count request with fixed arguments 1, 2 and 18; its result is ignored.
        RetrofitRequest.clicks(1, 2, 18, new ApiDataCallBack<DoctorPayBeen>() {


            @Override
            public void onSuccess(DoctorPayBeen doctorPayBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Starts the first price fetch; the pay button's label changes only when it succeeds.
        loadPrice();
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                // Non-VIP users (vip 0) get a button that opens MynoVipActivity, and any other
                // value hides it. On error the button stays visible with no listener set here.
                if (vipsBeen.getData().getVip() == 0) {
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MynoVipActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    openvip.setVisibility(View.GONE);

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Share opens a bottom popup with two targets, and each tap both shares the page and
        // records the share on the server.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    // Captured only after the login check passes, because the return in the branch
                    // above skips the dimming.
                    wl = getWindow().getAttributes();
                }

                // Dims the activity to 30% opacity behind the popup until touchoutsidedismiss
                // restores it.
                wl.alpha = 0.3f;
                getWindow().setAttributes(wl);
                //获取一个布局文件的view，用于显示PopupWindow内容
                View popview = LayoutInflater.from(WeightActivity.this).inflate(R.layout.sharepup, null);
                // 创建一个PopuWidow对象
                PopupWindow mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The later setBackgroundDrawable call replaces this transparent background with
                // an empty BitmapDrawable.
                mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mPopWindow.setOnDismissListener(touchoutsidedismiss);
                //支持触摸
                mPopWindow.setOutsideTouchable(true);
                //设置背景
                mPopWindow.setBackgroundDrawable(new BitmapDrawable());

                //显示位置
                mPopWindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
                // Both icons belong to the freshly inflated popup view, so each time the popup
                // opens, its listeners are set again.
                ImageView weixin = (ImageView) popview.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) popview.findViewById(R.id.pyq);
                // web and userShareBeen are built once per popup and captured by both share
                // listeners.
                UMWeb web = new UMWeb("http://app.health-test.example/pages/body-test/HeightWeightMeasurement?source=7");
                web.setTitle("体重达标检测");//标题
                web.setDescription("通过在线检测，检测个人身高体重发育情况。");//描述
                // Share record with module 12, share type 0 and the stored uid; each button sets
                // only the channel before sending it.
                UserShareBeen userShareBeen= new UserShareBeen();
                userShareBeen.setHref("http://app.health-test.example/pages/body-test/HeightWeightMeasurement?source=7");
                userShareBeen.setModule(12);
                userShareBeen.setShareContent("通过在线检测，检测个人身高体重发育情况。");
                userShareBeen.setShareTitle("体重达标检测");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record request is sent right after share() is called rather than
                        // from the share callback, so it is posted whatever the share result.
                        new ShareAction(WeightActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(WXshare.shareListener).share();

                        userShareBeen.setShareChannel("微信好友");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>(){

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
                        // Same flow as the WEIXIN button, but it uses the WEIXIN_CIRCLE platform
                        // and the moments channel label.
                        new ShareAction(WeightActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>(){

                            @Override
                            public void onSuccess(DoctorPayBeen doctorPayBeen) {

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

    /**
     * Each call sends a new pricemanage(7) request and uses the first list entry's price. A
     * success stores it and writes it into the pay label by string concatenation, so a price of
     * 9.9 shows "开始测评  ¥9.9" and 10.0 shows "¥10.0".
     */
    private void loadPrice() {
        RetrofitRequest.pricemanage(7, new ApiDataCallBack<PricemanageBeen>(){


            @Override
            public void onSuccess(PricemanageBeen pricemanageBeen) {
                pricea=pricemanageBeen.getData().getList().get(0).getPrice();
                pay.setText("开始测评  ¥"+pricea);
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the default tester. With no data, it shows the add-tester prompt; otherwise it fills
     * both the summary and the form fields. onResume calls this on every resume unless a tester
     * was picked.
     */
    @Override
    protected void initData() {
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen postoreBeen) {

                // Null data means the account has no default tester, so the summary is hidden and
                // the add-tester prompt is shown instead.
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
                                Intent intent = new Intent(WeightActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }

                        }
                    });

                } else {
                    // Fills both the form fields (sent by the pay request) and the summary labels
                    // from the same record.
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    name.setText(postoreBeen.getData().getMemberName());
                    textname.setText(postoreBeen.getData().getMemberName());
                    // A memberSex of 1 shows 男; every other value, including 0, shows 女.
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        //男
                        sex.setText("男");
                        textsex.setText("性别：男");

                    } else {
                        //女
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }
                    height.setText(postoreBeen.getData().getHeight() + "");
                    textheight.setText("身高"+ postoreBeen.getData().getHeight() + "CM");
                    weight.setText(postoreBeen.getData().getWeight() + "");
                    textweight.setText("体重"+ postoreBeen.getData().getWeight() + "KG");
                    // Here the age comes from the server, while the picked-tester path in onResume
                    // computes it from the birth year.
                    textage.setText("年龄：" + postoreBeen.getData().getAge() + "岁");
                    datas.setText(postoreBeen.getData().getBirthday());

                    // Opens the tester list with request code 1; its answer is handled in
                    // onActivityResult.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WeightActivity.this, TesterListActivity.class);
                                startActivityForResult(intent, 1);
                            }
                        }
                    });
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 2 counts as a pick. Any other result, such as
        // backing out, keeps the previous pick and flag.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            // The flag stays 1 across later resumes until a lookup by this id returns no data.
            testerChanged = 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the bound fields are null until this call
        // returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A picked tester is loaded by id on every resume instead of reloading the default,
        // until he is gone (deleted, or signed out).
        if (testerChanged == 1) {
            // Looks up the picked tester by id in place of the default.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {


                @Override
                public void onSuccess(DetectionuserBeen detectionuserBeen) {
                    // When the picked tester no longer exists, the flag is cleared and the default
                    // tester is loaded instead, so later resumes take the initData path.
                    if (detectionuserBeen.getData() == null) {
                        testerChanged = 0;
                        initData();
                        return;
                    }
                    name.setText(detectionuserBeen.getData().getMemberName() + "");
                    textname.setText(detectionuserBeen.getData().getMemberName() + "");
                    datas.setText(detectionuserBeen.getData().getBirthday() + "");
                    height.setText(detectionuserBeen.getData().getHeight() + "");
                    textheight.setText("身高"+detectionuserBeen.getData().getHeight() + "CM");
                    weight.setText(detectionuserBeen.getData().getWeight() + "");
                    textweight.setText("体重" + detectionuserBeen.getData().getWeight() + "KG");
                    // Age uses only the year part of the birthday, so a tester whose birthday
                    // falls later this year is shown one year older than their exact age.
                    lastdata = detectionuserBeen.getData().getBirthday().substring(0, 4);
                    int nowdata = Calendar.getInstance().get(Calendar.YEAR);
                    int rel = nowdata - Integer.valueOf(lastdata);
                    textage.setText("年龄：" + rel + "岁");

                    // Uses the same sex mapping as initData: 1 shows 男, and anything else shows 女.
                    if (detectionuserBeen.getData().getMemberSex() == 1) {
                        //男
                        sex.setText("男");
                        textsex.setText("性别：男");

                    } else {
                        //女
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }

                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });

        } else {
            // Runs when no tester has been picked, and again after onActivityResult if the pick
            // was not accepted.
            initData();
        }


    }
}
