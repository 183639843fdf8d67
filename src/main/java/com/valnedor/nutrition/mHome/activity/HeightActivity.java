/*
 * Shows a height assessment screen for one tester and lets a signed-in user pay for the
 * assessment, open past records, contact customer service, open a membership or share a link.
 * initView wires the click handlers and sends the click-count, price and membership requests.
 * onResume then fills the tester views in one of two ways: through initData, which loads the
 * default tester, or, after a pick in TesterListActivity, through getdetectionuser with the
 * returned id. The name, sex, birthday and height TextViews double as the order form that the pay
 * button sends. The share popup dims the window through the shared lp field, and
 * touchoutsidedismiss restores it.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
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
import com.valnedor.nutrition.util.WXshare;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.Calendar;
import java.util.List;

public class HeightActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Restores full window opacity when the share popup closes. It writes through lp, which is
     * only assigned in the share click handler just before a popup is shown, so this listener
     * depends on being attached to that popup alone.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };
    /**
     * Attributes object of this window, fetched again on each share tap; null until the first tap.
     */
    private WindowManager.LayoutParams lp;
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
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.openvip)
    Button openvip;
    /**
     * Price taken from the first entry of the pricemanage reply and shown on the pay button; stays
     * 0 until that reply arrives.
     */
    private double pricea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        share.setVisibility(View.VISIBLE);
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored sso_tk is treated as signed out. The look, pay and share buttons
                // and the add-tester panel all send the user to LoginActivity instead of doing
                // their work.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HeightActivity.this, HealthRecorActivity.class);
                    intent.putExtra("module ", 6);
                    startActivity(intent);
                }
            }
        });
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service chat screen built by MQIntentBuilder; this is the
                // only button here that needs no sign-in.
                Intent intent = new MQIntentBuilder(HeightActivity.this).build();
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
                    // Sends the tester form exactly as the four TextViews show it, so they must be
                    // filled by initData or onResume first; otherwise their current text is sent
                    // as is.
                    RetrofitRequest.heightdetection(name.getText().toString(), sex.getText().toString(), datas.getText().toString(), height.getText().toString(),
                            new ApiDataCallBack<DoctorPayBeen>() {
                                @Override
                                public void onSuccess(DoctorPayBeen doctorPayBeen) {
                                    // Code 1 means an order was created: its number, amount and id
                                    // go to PayActivity, with the amount turned into a string.
                                    // Code 0 opens the records screen instead, and any other code
                                    // does nothing.
                                    if (doctorPayBeen.getCode() == 1) {
                                        DoctorPayBeen.DataBean data = doctorPayBeen.getData();
                                        Intent intent = new Intent(getActivity(), PayActivity.class);
                                        intent.putExtra("ordernum", data.getOrderNum());
                                        intent.putExtra("totalamout", data.getTotalAmount() + "");
                                        intent.putExtra("orderid", data.getOrderId());
                                        intent.putExtra("body", "身高评估");
                                        intent.putExtra("subject", "生长发育测评");
                                        startActivity(intent);
                                    } else if (doctorPayBeen.getCode() == 0) {
                                        Intent intent = new Intent(HeightActivity.this, HealthRecorActivity.class);
                                        intent.putExtra("module ", 6);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    // Only a failed request shows a message; an unexpected code in
                                    // a successful reply stays silent.
                                    Toast.makeText(HeightActivity.this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        });


                    // Fire-and-forget request sent once per initView; both callbacks ignore the
                    // outcome.
                    RetrofitRequest.clicks(1,2,17, new ApiDataCallBack<DoctorPayBeen>() {
                        @Override
                        public void onSuccess(DoctorPayBeen doctorPayBeen) {

                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });

        // On error the pay button keeps its layout text and pricea stays 0.
        RetrofitRequest.pricemanage(7, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen pricemanageBeen) {
                List<PricemanageBeen.DataBean.ListBean> list = pricemanageBeen.getData().getList();
                PricemanageBeen.DataBean.ListBean listBean = list.get(0);
                pricea = listBean.getPrice();
                pay.setText("开始测评  ¥"+pricea);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        // Membership check: vip 0 gives openvip a click that opens MynoVipActivity, and any other
        // value hides the button. Until this reply arrives, or if it fails, this class sets no
        // click handler on openvip.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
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
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    // lp is the live attributes object of this window. Lowering its alpha to 0.3
                    // dims the activity behind the popup until touchoutsidedismiss sets it back to
                    // 1.
                    lp = getWindow().getAttributes();
                }
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View view2 = LayoutInflater.from(HeightActivity.this).inflate(R.layout.sharepup, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; passing true makes the
                // popup focusable so it takes input while open.
                PopupWindow popupWindow = new PopupWindow(view2, -1, -2, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                // Touching outside closes the popup, and closing it runs touchoutsidedismiss.
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                // Gravity value 80 is Gravity.BOTTOM, so the sheet opens along the bottom edge of
                // the window.
                popupWindow.showAtLocation(view2, 80, 0, 0);
                ImageView imageView = (ImageView) view2.findViewById(R.id.weixin);
                ImageView imageView1 = (ImageView) view2.findViewById(R.id.pyq);
                UMWeb web = new UMWeb("http://app.measure.example/pages/body-test/HeightWeightMeasurement?source=6");
                web.setTitle("身高达标检测");//标题
                web.setDescription("通过在线检测，检测个人身高体重发育情况。");//描述
                // One share record serves both buttons. Each tap sets its channel just before
                // sending, so every request carries the channel of the button tapped.
                final UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://app.measure.example/pages/body-test/HeightWeightMeasurement?source=6");
                userShareBeen.setModule(11);
                userShareBeen.setShareContent("通过在线检测，检测个人身高体重发育情况。");
                userShareBeen.setShareTitle("身高达标检测");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share and its record are independent: the record request goes out
                        // right after the share starts, whatever the share's outcome, and its
                        // reply is ignored.
                        new ShareAction(HeightActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)//分享内容
                                .setCallback(WXshare.shareListener)//回调监听器
                                .share();
                        userShareBeen.setShareChannel("微信好友");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {//分享记录
                            @Override
                            public void onSuccess(DoctorPayBeen userShareBeens) {

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                });

                imageView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same flow as the friend share, but it targets WEIXIN_CIRCLE and records
                        // the other channel.
                        new ShareAction(HeightActivity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)//分享内容
                                .setCallback(WXshare.shareListener)//回调监听器
                                .share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {//分享记录
                            @Override
                            public void onSuccess(DoctorPayBeen userShareBeens) {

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
    protected void initData() {
        // Loads the default tester. A null data object shows the add panel, whose click opens
        // NewTesterActivity for a signed-in user. Otherwise the summary texts and the form fields
        // that pay sends are both filled from the same data.
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen detectionuserBeen) {
                if (detectionuserBeen.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(HeightActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    name.setText(detectionuserBeen.getData().getMemberName());
                    textname.setText(detectionuserBeen.getData().getMemberName());
                    // Sex 1 is shown as male; every other value, including 0, is shown as female.
                    if (detectionuserBeen.getData().getMemberSex() == 1) {
                        sex.setText("男");
                        textsex.setText("性别：男");
                    } else {
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }
                    // Appending "" turns the number into text. The form field gets the bare value,
                    // while the summary adds the unit.
                    height.setText(detectionuserBeen.getData().getHeight() + "");
                    textheight.setText("身高" + detectionuserBeen.getData().getHeight() + "CM");
                    textweight.setText("体重" + detectionuserBeen.getData().getWeight() + "KG");
                    // Here the age comes from the server, whereas onResume works it out from the
                    // birthday.
                    textage.setText("年龄：" + detectionuserBeen.getData().getAge() + "岁");
                    datas.setText(detectionuserBeen.getData().getBirthday());
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(HeightActivity.this, TesterListActivity.class);
                            // Request code 1 pairs with the check in onActivityResult, which also
                            // needs result code 2 from TesterListActivity.
                            startActivityForResult(intent, 1);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    private int testerSelected;/*用于判断是否从TesterListActivity中传递了数据过来*/
    private String id;/*从TesterListActivity中传过来的数据*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other pair of codes, such as a pick that was backed out of, leaves the previous
        // selection and id in place.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            // onResume, which runs after this callback when returning, loads this tester from now on.
            testerSelected = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A selected tester is loaded again on every resume. Once he is gone (deleted, or signed
        // out), the flag is reset and initData shows the default tester.
        if (testerSelected == 1) {
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen detectionuserBeen) {
                    if (detectionuserBeen.getData() == null) {
                        testerSelected = 0;
                        initData();
                        return;
                    }
                    // Unlike initData, values here are appended to "", so a null name or birthday
                    // is shown as the text null.
                    name.setText(detectionuserBeen.getData().getMemberName() + "");
                    textname.setText(detectionuserBeen.getData().getMemberName() + "");
                    datas.setText(detectionuserBeen.getData().getBirthday() + "");
                    height.setText(detectionuserBeen.getData().getHeight() + "");
                    textheight.setText("身高" + detectionuserBeen.getData().getHeight() + "CM");
                    textweight.setText("体重" + detectionuserBeen.getData().getWeight() + "KG");
                    // The age is the difference in calendar years. The first four characters of
                    // the birthday are parsed as the year, so month and day are ignored: a birth
                    // year 7 below the current year shows 7 even before this year's birthday.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    String substring = detectionuserBeen.getData().getBirthday().substring(0, 4);
                    int ages = year - Integer.valueOf(substring);
                    textage.setText("年龄：" + ages + "岁");
                    if (detectionuserBeen.getData().getMemberSex() == 1) {
                        sex.setText("男");
                        textsex.setText("性别：男");
                    } else {
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        } else {
            initData();
        }

    }

    @Override
    protected void statusIconCollor() { }
}
