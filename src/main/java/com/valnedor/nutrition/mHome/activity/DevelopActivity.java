/*
 * Growth-and-development assessment screen: it shows one tester's name, sex, age, height, weight
 * and birthday, lets the user pick a school grade, and submits the tester's values with the text
 * of the wait field to create a paid assessment order. initView wires the controls and starts
 * background requests for tracking, a click count, the price and VIP status. initData or onResume
 * fills the tester card, from the default tester or from one picked in TesterListActivity, whose
 * id reaches onResume through id and testerSelected. Account actions first check the stored sso_tk
 * token and open LoginActivity when it is empty.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.been.BodydevelopBeen;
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 生长发育测评
 */
public class DevelopActivity extends BaseActivity {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.addtext)
    LinearLayout addtext;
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
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.textname) //姓名
            TextView textname;
    @BindView(R.id.textsex) //性别
            TextView textsex;
    @BindView(R.id.textage) //年龄
            TextView textage;
    @BindView(R.id.textheight) //身高
            TextView textheight;
    @BindView(R.id.textweight) //体重
            TextView textweight;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.grade)
    TextView grade;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.wait)
    EditText wait;
    @BindView(R.id.look)
    Button look;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.custsever)
    TextView custsever;
    /**
     * Window attributes taken when the share popup opens; touchoutsidedismiss writes alpha back
     * into this same object, so it is always set before any popup can be dismissed.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Tester id returned by TesterListActivity; onResume reads it only while testerSelected is 1.
     */
    private String id;
    private String deptuserid;
    /**
     * 1 after a tester was picked in TesterListActivity, 0 otherwise; onResume branches on it and
     * resets it to 0 when the picked tester no longer loads.
     */
    private int testerSelected;
    /**
     * Price from the first entry of the pricemanage reply; stays 0.0 until that request succeeds
     * and is used only for the two labels.
     */
    private double pricea;

    /**
     * Passed to both share buttons; every callback is empty, so the share outcome never changes
     * this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Every id looked up by DevelopActivity_ViewBinding must exist in this layout, since each
     * lookup is a required one.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_develop;
    }

    /**
     * Wires each control, then fires four requests (tracking, click count, price, VIP status)
     * whose callbacks update views whenever their replies arrive, in any order.
     */
    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        share.setVisibility(View.VISIBLE);
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the customer-service chat intent from the chat SDK and opens it; no login
                // check is made here.
                Intent intent = new MQIntentBuilder(DevelopActivity.this).build();
                startActivity(intent);
            }
        });
        // Sets up the grade picker; the grade chosen there is shown but not sent with the order
        // request.
        initdats();
        //埋点
        RetrofitRequest.buryingpoint(new BurypointBeen("生长发育测评",
                SPUtils.getInstance().getString("uid"),
                SystemUtil.getSystemModel(),1),new ApiDataCallBack<LabelSuccessBeen>() {
            // The tracking reply is ignored; a failure changes nothing on screen either.
            @Override
            public void onSuccess(LabelSuccessBeen data) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        // Without a stored sso_tk token the tap opens login instead of submitting anything.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Reads the current text of the plain tester fields, so it sends whatever
                    // initData or onResume last put there, plus the wait field and deptuserid; the
                    // label and the numbers 1 and 8 are passed unchanged.
                    RetrofitRequest.bodydevelopmenttestinfo(new BodydevelopBeen(datas.getText().toString(),height.getText().toString(),name.getText().toString(),
                            sex.getText().toString(),"生长发育测评",1,8, SPUtils.getInstance().getString("uid")
                            ,wait.getText().toString(),weight.getText().toString(),deptuserid),
                            new ApiDataCallBack<DoctorPayBeen>() {
                                @Override
                                public void onSuccess(DoctorPayBeen data) {
                                    // Code 1 means an order was created and must be paid. Code 0
                                    // goes straight to the records page. Any other code leaves the
                                    // user on this screen with no feedback; an error shows its message.
                                    if (data.getCode()==1){
                                        // Passes order number, order id and the total amount,
                                        // turned into a string by concatenation, to PayActivity
                                        // with fixed body and subject labels.
                                        DoctorPayBeen.DataBean data1 = data.getData();
                                        Intent intent=new Intent(getActivity(), PayActivity.class);
                                        intent.putExtra("ordernum",data1.getOrderNum());
                                        intent.putExtra("totalamout",""+data1.getTotalAmount());
                                        intent.putExtra("orderid",data1.getOrderId());
                                        intent.putExtra("body","发育评估");
                                        intent.putExtra("subject","生长发育测评");
                                        startActivity(intent);

                                    } else if (data.getCode()==0){
                                        // Same destination and same extra as the look button, so a
                                        // code of 0 lands on the records screen.
                                        Intent intent=new Intent(DevelopActivity.this,HealthRecorActivity.class);
                                        intent.putExtra("module ",5);
                                        startActivity(intent);
                                    }




                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    // Only a failed request gives feedback: the error message
                                    // appears in a short toast.
                                    Toast.makeText(DevelopActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                }
                            });
                }

            }
        });
        // Opens the records screen with the extra "module " set to 5, after the same token check
        // as the pay button.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(DevelopActivity.this, HealthRecorActivity.class);
                    intent.putExtra("module ", 5);
                    startActivity(intent);
                }


            }
        });
        //点击统计
        RetrofitRequest.clicks(1,2,11,new ApiDataCallBack<DoctorPayBeen>() {
            // The click-count reply is ignored.
            @Override
            public void onSuccess(DoctorPayBeen data) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //获取价表
        RetrofitRequest.pricemanage(3,new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen data) {
                // Takes the first list entry as the price; a price of 9.9 shows as 需要支付 ¥9.9 on
                // the price label and 开始测评  ¥9.9 on the pay button, since the double is appended
                // with Java's default double-to-text form.
                List<PricemanageBeen.DataBean.ListBean> list = data.getData().getList();
                pricea = list.get(0).getPrice();
                price.setText("需要支付 ¥"+pricea);
                pay.setText("开始测评  ¥"+pricea);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        //获取vip信息
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen data) {
                // A vip value of 0 keeps the open-VIP button and gives it a click handler; any
                // other value hides it. Until this reply arrives the button has no listener, so
                // taps on it do nothing.
                if (data.getData().getVip()==0){
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                // Signed-in non-members go to MynoVipActivity.
                                Intent   intent=new Intent(getActivity(),MynoVipActivity.class);
                                startActivity(intent);
                            }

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

        // Each tap builds a fresh popup, dims the window and wires the two share buttons inside
        // it.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Dims the whole window to 30% opacity while the popup is open;
                    // touchoutsidedismiss brings it back to full opacity.
                    lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    View popupView = LayoutInflater.from(DevelopActivity.this).inflate(R.layout.sharepup, null);
                    // The last argument makes the popup focusable, so it receives back presses and
                    // outside taps.
                    PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOnDismissListener(touchoutsidedismiss);
                    popupWindow.setOutsideTouchable(true);
                    // This background replaces the transparent ColorDrawable set a few lines
                    // above.
                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                    ImageView weixin = popupView.findViewById(R.id.weixin);
                    ImageView pyq = popupView.findViewById(R.id.pyq);
                    // The same link, title and description go both to the share SDK and to the
                    // share record built below.
                    UMWeb web = new UMWeb("http://share.example/pages/body-test/growth-test");
                    web.setTitle("生长发育测评");//标题
                    web.setDescription("通过在线检测，检测个人体姿发育情况。");//描述


                    // One record object serves both buttons; each tap sets its channel just before
                    // sending it, so the channel held is always that of the last tap.
                    UserShareBeen userShareBeen = new UserShareBeen();
                    userShareBeen.setHref("http://share.example/pages/body-test/growth-test");
                    userShareBeen.setModule(8);
                    userShareBeen.setShareContent("通过在线检测，检测个人体姿发育情况。");
                    userShareBeen.setShareTitle("生长发育测评");
                    userShareBeen.setShareType(0);
                    userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));

                    weixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends to WeChat friends and logs the share with channel 微信好友 right
                            // away, without waiting for the share result.
                            new ShareAction(DevelopActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            userShareBeen.setShareChannel("微信好友");

                            RetrofitRequest.usersharingrecord(userShareBeen,new ApiDataCallBack<DoctorPayBeen>() {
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
                            // Same flow for WeChat Moments, logged with channel 微信朋友圈.
                            new ShareAction(DevelopActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(shareListener)
                                    .share();
                            userShareBeen.setShareChannel("微信朋友圈");
                            RetrofitRequest.usersharingrecord(userShareBeen,new ApiDataCallBack<DoctorPayBeen>() {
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

            }
        });

    }




    //弹窗关闭时恢复背景透明度
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        // lp is the object the share handler dimmed, so setting alpha back to 1 and applying it
        // again undoes the dimming when the popup closes.
        @Override
        public void onDismiss() {

            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };


    /**
     * Builds a fixed list of 14 labels whose first entry is a prompt, and shows a one-level picker
     * on every tap of grade.
     */
    private void initdats() {
        final List<String> list = new ArrayList<>();
        list.add("请选择您的年级");
        list.add("一年级");
        list.add("二年级");
        list.add("三年级");
        list.add("四年级");
        list.add("五年级");
        list.add("六年级");
        list.add("初一");
        list.add("初二");
        list.add("初三");
        list.add("高一");
        list.add("高二");
        list.add("高三");
        list.add("大学");
        grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView pvOptions = new OptionsPickerBuilder(DevelopActivity.this, new OnOptionsSelectListener() {
                    // options1 indexes the list directly, so picking index 0 writes the prompt
                    // text itself into grade; option2 and options3 are unused.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        grade.setText(list.get(options1));
                    }
                }).build();
                // Only the first level gets data, so only options1 carries a choice.
                pvOptions.setPicker(list);//一级选择器

                pvOptions.show();

            }
        });
    }

    /**
     * Loads the default tester. With none, the card is hidden and the add row opens
     * NewTesterActivity or login; otherwise the card and the plain fields read by the pay button
     * are filled.
     */
    @Override
    protected void initData() {

        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen data) {
                if (data.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(DevelopActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    name.setText(data.getData().getMemberName());
                    textname.setText(data.getData().getMemberName());
                    // Any sex value other than 1 is shown as female.
                    if (data.getData().getMemberSex() == 1) {
                        sex.setText("男");
                        textsex.setText("性别：男");
                    } else {
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }
                    // deptuserid is set here and for a picked tester in onResume; it is sent with the pay request.
                    deptuserid = data.getData().getId();
                    // The plain fields hold bare values that the pay request sends, while the card
                    // versions add labels and CM or KG units.
                    height.setText(data.getData().getHeight() + "");
                    textheight.setText("身高" + data.getData().getHeight() + "CM");
                    weight.setText(data.getData().getWeight() + "");
                    textweight.setText("体重" + data.getData().getWeight() + "KG");
                    // Age comes from the server here, while onResume works it out from the
                    // birthday year.
                    textage.setText("年龄：" + data.getData().getAge() + "岁");
                    datas.setText(data.getData().getBirthday());

                    // The modify link is wired only when a default tester exists; it opens
                    // TesterListActivity with request code 1, answered in onActivityResult.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(DevelopActivity.this, TesterListActivity.class);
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

    /**
     * Result code 2 for request 1 marks a picked tester, whose id comes in the returned intent.
     * This callback runs before the next onResume, so that resume loads the picked tester instead
     * of the default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            testerSelected = 1;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so this screen adds no step of its own for this hook.
     */
    @Override
    protected void statusIconCollor() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Once a tester has been picked, every resume loads that tester, until he is gone
        // (deleted, or signed out). Otherwise the resume reloads the default tester through
        // initData.
        if (testerSelected == 1) {
            // Loads the picked tester by the id saved in onActivityResult; a failed request leaves
            // the card as it was.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen data) {
                    if (data.getData() == null) {
                        testerSelected = 0;
                        initData();
                        return;
                    }
                    // The picked tester's id replaces the default one, so the pay request is sent
                    // for this tester.
                    deptuserid = data.getData().getId();
                    name.setText(data.getData().getMemberName() + "");
                    textname.setText(data.getData().getMemberName() + "");
                    datas.setText(data.getData().getBirthday() + "");
                    height.setText(data.getData().getHeight() + "");
                    weight.setText(data.getData().getWeight() + "");
                    textheight.setText("身高" + data.getData().getHeight() + "CM");
                    // Age is the current calendar year minus the number in the first four
                    // characters of the birthday text; it counts whole calendar years only,
                    // ignoring month and day.
                    String substring = data.getData().getBirthday().substring(0, 4);
                    Integer integers = Integer.valueOf(substring);
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    int age = year - integers;
                    textage.setText("年龄：" + age + "岁");
                    textweight.setText("体重" + data.getData().getWeight() + "KG");
                    if (data.getData().getMemberSex() == 1) {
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
            // Without a pick, every resume reloads the default tester, so the card shows fresh
            // data after returning from another screen.
            initData();
        }

    }
}
