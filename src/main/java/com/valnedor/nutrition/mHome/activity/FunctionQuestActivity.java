/*
 * Runs a paid questionnaire screen. It loads the question list into a RecyclerView, shows the
 * current tester's profile, and loads a per-use price. On the pay click it turns the chosen option
 * of each question into an order request, and the order it gets back opens PayActivity. Network
 * results arrive in ApiDataCallBack callbacks and are kept in shared fields: data holds the
 * questions, pricea and priceLoaded hold the price, and functionDeteBee collects tester fields
 * from whichever profile callback ran last. onActivityResult records a tester picked in
 * TesterListActivity, and onResume then loads that tester instead of the default one.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valnedor.nutrition.mHome.adapter.FunquestAdapter;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.FunQuestBeen;
import com.valnedor.nutrition.mHome.been.FunctionDeteBeen;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FunctionQuestActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.expandablelistview)
    RecyclerView recycler;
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
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.bmi)
    TextView bmi;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.look)
    Button look;
    /**
     * Window attributes captured when the share popup opens. touchoutsidedismiss restores the
     * alpha through this same object, so it is set only after a share click.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Per-use price shown on the pay button. priceLoaded turns true only in loadPrice's success
     * callback and is never reset, so once it is true pricea holds a fetched price.
     */
    private double pricea;
    private boolean priceLoaded;
    /**
     * Question list from the server; the same list object is handed to FunquestAdapter. The pay
     * click reads each option's isSelect flag from it and does nothing while the list is still
     * null.
     */
    private List<FunQuestBeen.DataBean> data;
    /**
     * Order request reused across submits. Member id, sex and birthday are written by whichever
     * tester callback ran last, and the pay click fills the remaining fields just before sending.
     */
    FunctionDeteBeen functionDeteBee = new FunctionDeteBeen();
    /**
     * Answer list attached to functionDeteBee. The pay click clears it and rebuilds it in place.
     */
    final List<FunctionDeteBeen.OptListBean> optLists = new ArrayList<>();
    /**
     * Tester id returned by TesterListActivity and passed to getdetectionuser in onResume.
     */
    private String id;
    /**
     * Set to 1 in onActivityResult after a tester is picked. onResume then loads that tester on
     * every resume, and resets it to 0 once he is gone.
     */
    private int testerChosen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_quest;
    }

    /**
     * Wires the click handlers and starts the price and VIP requests. The question list and the
     * price arrive asynchronously, so the handlers that use them check for them at click time.
     */
    @Override
    protected void initView() {
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new MQIntentBuilder(FunctionQuestActivity.this).build();
                startActivity(intent);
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
                Intent intent = new Intent(FunctionQuestActivity.this, HealthRecorActivity.class);
                intent.putExtra("module ", 15);
                startActivity(intent);
            }
        });
        //功能评测价格管理
        loadPrice();

        //是不是vip
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                // A vip value of 0 keeps the button and makes it open MynoVipActivity; any other
                // value hides the button. If the request fails, no listener is set.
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

        //分享
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出popp

                lp = getWindow().getAttributes();
                // Dims the whole window to 30% opacity while the popup is shown.
                // touchoutsidedismiss sets alpha back to 1 on the same lp.
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View sharepup = LayoutInflater.from(FunctionQuestActivity.this).inflate(R.layout.sharepup, null);
                // Full-width popup sized to its content. The last argument makes it focusable, it
                // is shown at the bottom of the screen, and touches outside it dismiss it.
                PopupWindow popupWindow = new PopupWindow(sharepup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(sharepup, Gravity.BOTTOM, 0, 0);

                ImageView weixin = (ImageView) sharepup.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) sharepup.findViewById(R.id.pyq);

                // One share link is built per popup, and both share buttons use it.
                final UMWeb web = new UMWeb("http://share.example/pages/body-test/find-main?source=5");
                web.setTitle("功能测评问卷");//标题
                web.setDescription("通过在线测试，测试个人功能测评问卷情况。");//描述

                // Share log sent to usersharingrecord after each share. Both buttons use this one
                // object and change only the channel before sending, so module 9, type 0 and the
                // user id stay the same.
                final UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://share.example/pages/body-test/find-main?source=5");
                userShareBeen.setModule(9);
                userShareBeen.setShareContent("通过在线测试，测试个人功能测评问卷情况。");
                userShareBeen.setShareTitle("功能测评问卷");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));

                weixin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the share and sends the log at once. The log does not wait for
                        // the share result, which goes to WXshare.shareListener, and the log's own
                        // response is ignored.
                        new ShareAction(FunctionQuestActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(WXshare.shareListener)//回调监听器
                                .share();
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
                        // Same flow as the friend button, but for WEIXIN_CIRCLE and with a
                        // different channel label.
                        new ShareAction(FunctionQuestActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
                                .setCallback(WXshare.shareListener)//回调监听器
                                .share();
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
            }
        });

        // Checks that questions and price are present, builds one answer per question, then
        // creates the order and opens payment with its result.
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before the question list has loaded there is nothing to submit.
                if (data == null) {
                    return;
                }
                // The price request failed or is still running, so it is sent again and this click
                // ends. A later click submits once priceLoaded has become true.
                if (!priceLoaded) {
                    Toast.makeText(FunctionQuestActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                    loadPrice();
                    return;
                }
                // 每次提交都重新收集答案，避免重复提交时结果累加
                optLists.clear();
                // Builds one answer per question in list order, using the question's getFristClass
                // value as the item.
                for (int i = 0; i < data.size(); i++) {

                    FunctionDeteBeen.OptListBean itemResultBean = new FunctionDeteBeen.OptListBean();
                    List<FunQuestBeen.DataBean.OptListBean> opts = data.get(i).getOptList();
                    itemResultBean.setItem(data.get(i).getFristClass());
                    // Every option is scanned, and each selected one overwrites score and problem.
                    // With two options selected the later one wins. With none selected, the answer
                    // is still added, without a score or problem set by this loop.
                    for (int j = 0; j < opts.size(); j++) {
                        if(opts.get(j).isSelect() != false){
                            itemResultBean.setScore(opts.get(j).getFraction());
                            itemResultBean.setProblem(opts.get(j).getOpt());
                        }
                    }
                    optLists.add(itemResultBean);
                }
                // Name, height and weight are read from the TextViews, so they match the tester on
                // screen. These views hold the bare numbers: a height of 170 appears here as 170,
                // while textheight reads 身高170CM.
                functionDeteBee.setHeight(height.getText().toString());
                functionDeteBee.setMemberName(name.getText().toString());
                functionDeteBee.setOrderSource(1);
                functionDeteBee.setTotalAmount(pricea);
                functionDeteBee.setWeight(weight.getText().toString());
                functionDeteBee.setUserId(SPUtils.getInstance().getString("uid"));
                functionDeteBee.setOptList(optLists);

                //支付
                RetrofitRequest.functiondetectioncom(functionDeteBee, new ApiDataCallBack<DoctorPayBeen>() {

                    @Override
                    public void onSuccess(DoctorPayBeen doctorPayBeen) {

                        // This local data shadows the question-list field and holds the created
                        // order.
                        DoctorPayBeen.DataBean data = doctorPayBeen.getData();

                        // PayActivity gets the order number, the order id and the amount. The
                        // amount is turned into a String by concatenation, so 30.0 is passed as
                        // 30.0.
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", data.getOrderNum());
                        intent.putExtra("totalamout", data.getTotalAmount()
                                + "");
                        intent.putExtra("orderid", data.getOrderId());
                        intent.putExtra("body", "功能测评问卷");
                        intent.putExtra("subject", "功能测评检测");
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // The server's message is shown. optLists and the selections are kept, so
                        // another click rebuilds and resends the order.
                        Toast.makeText(FunctionQuestActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });

    }

    /**
     * Requests the price with the argument 11 and shows the first entry's price on the pay button,
     * so a price of 30.0 reads 价格：30.0/次. initView calls it, and the pay click calls it again
     * while no price has arrived. On error nothing changes, so priceLoaded stays false.
     */
    private void loadPrice() {
        RetrofitRequest.pricemanage(11, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen pricemanageBeen) {
                // Only the first list entry's price is used. The pay click waits until it has arrived.
                pricea = pricemanageBeen.getData().getList().get(0).getPrice();
                pay.setText("价格：" + pricea + "/次");
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Fetches the question list and the default tester profile. onResume calls this whenever no
     * picked tester is active, and again when a picked tester's lookup returns no data.
     */
    @Override
    protected void initData() {
        //功能测评问卷列表
        RetrofitRequest.functiondetection(new ApiDataCallBack<FunQuestBeen>() {
            @Override
            public void onSuccess(FunQuestBeen functionDeteBeen) {
                // The list is loaded once. Later calls keep data and the adapter, so answers
                // picked before leaving the screen stay in the list the pay click reads.
                if (data != null) {
                    return;
                }
                data = functionDeteBeen.getData();
                // The layout manager and adapter are set only on the first successful load. The
                // adapter gets the same list object the pay click reads.
                recycler.setLayoutManager(new LinearLayoutManager(FunctionQuestActivity.this, LinearLayoutManager.VERTICAL, false));
                FunquestAdapter adapter = new FunquestAdapter(FunctionQuestActivity.this, data);
                recycler.setAdapter(adapter);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        //个人详情
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen postoreBeen) {
                // With no profile, the profile block is hidden and the add entry opens
                // NewTesterActivity. The next onResume runs this request again, so a tester added
                // there shows up on return.
                if (postoreBeen.getData() == null) {     //无个人信息
                    //个人信息  隐藏 添加按钮出现
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FunctionQuestActivity.this, NewTesterActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    // Profile fields go to two sets of views: the bare ones the pay click reads
                    // (name, height, weight) and the labelled ones with text and units.
                    name.setText(postoreBeen.getData().getMemberName());
                    textname.setText(postoreBeen.getData().getMemberName());

                    // A sex value of 1 shows male, and any other value, 0 included, shows female.
                    // The raw number is also sent as a String in the order.
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        sex.setText("男");
                        textsex.setText("性别：男");
                    } else {
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }

                    height.setText(postoreBeen.getData().getHeight()
                            + "");
                    textheight.setText("身高" + postoreBeen.getData().getHeight()
                            + "CM");
                    weight.setText(postoreBeen.getData().getWeight() + "");
                    textweight.setText("体重" + postoreBeen.getData().getWeight()
                            + "KG");
                    textage.setText("年龄：" + postoreBeen.getData().getAge()
                            + "岁");
                    age.setText(postoreBeen.getData().getAge()
                            + "");
                    bmi.setText(postoreBeen.getData().getBmiValue());

                    // Request code 1 links this launch to onActivityResult, which accepts only
                    // result code 2 for it.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FunctionQuestActivity.this, TesterListActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    });

                    // The default tester's birthday, id and sex go into the order. The
                    // picked-tester path in onResume overwrites these same three fields.
                    functionDeteBee.setBirthday(postoreBeen.getData().getBirthday());
                    functionDeteBee.setMemberId(postoreBeen.getData().getId());
                    functionDeteBee.setMemberSex(postoreBeen.getData().getMemberSex() + "");
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    //弹窗关闭时恢复窗口透明度
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Dismiss follows a show from the share click, so lp has been set by then.
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result 2 counts; the returned id is stored and testerChosen is set.
        // Android calls this before onResume, so the resume right after returning already loads
        // the picked tester.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            testerChosen = 1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A picked tester is loaded on every resume, until he is gone (deleted, or signed out).
        // Without a picked tester, a resume reloads the default tester.
        if (testerChosen == 1) {
            // Looks up the picked tester by id. Null data falls back to initData, which reloads
            // the default tester; its question fetch changes nothing once data is set.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen detectionuserBeen) {
                    if (detectionuserBeen.getData() == null) {
                        testerChosen = 0;
                        initData();
                        return;
                    }
                    //选择测试人后的所有信息
                    name.setText(detectionuserBeen.getData().getMemberName() + "");
                    textname.setText(detectionuserBeen.getData().getMemberName() + "");
                    height.setText(detectionuserBeen.getData().getHeight() + "");
                    weight.setText(detectionuserBeen.getData().getWeight() + "");
                    textheight.setText("身高" + detectionuserBeen.getData().getHeight() + "CM");

                    // Age is the current calendar year minus the birthday's first four characters
                    // read as an integer. Month and day are not used.
                    String birthday = detectionuserBeen.getData().getBirthday();
                    String substring = birthday.substring(0, 4);
                    int mYear;
                    Calendar mCalendar = Calendar.getInstance(); //用来获取日期和时间
                    mYear = mCalendar.get(Calendar.YEAR);     //获取年份
                    int testerAge = mYear - Integer.valueOf(substring);
                    textage.setText("年龄：" + testerAge + "岁");

                    if (detectionuserBeen.getData().getMemberSex() == 1) {
                        sex.setText("男");
                        textsex.setText("性别：男");
                    } else {
                        sex.setText("女");
                        textsex.setText("性别：女");
                    }
                    age.setText(testerAge + "");
                    bmi.setText(detectionuserBeen.getData().getBmiValue());
                    // Sets the same three order fields as the default-profile path, so the order
                    // goes out for the tester now on screen.
                    functionDeteBee.setBirthday(detectionuserBeen.getData().getBirthday());
                    functionDeteBee.setMemberId(detectionuserBeen.getData().getId());
                    functionDeteBee.setMemberSex(detectionuserBeen.getData().getMemberSex() + "");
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
