/*
 * Sets up and launches one kind of physical-fitness test for one tester, with the kind chosen by
 * the "type" extra. initView reads the extras, wires the back, chat, VIP and share buttons, and
 * calls initdatas. initdatas loads the default tester, fills the profile, buckets the age into
 * adultage, and sets the title, background, group picker and pay-button state for the chosen type.
 * After onActivityResult stores a tester id picked in TesterListActivity, onResume loads that
 * tester instead and repeats the per-type setup. The pay handler reads the shared fields these
 * loaders last wrote (birthday, sex, adultage, addsource, testid, heights, weights), posts them to
 * sporttestviewtest and opens ConstitionTemplateActivity with the result.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.adapter.PhyAutoAdapter;
import com.valnedor.nutrition.mHome.been.AssessGjbzBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.PhysicalDetailsBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.MynoVipActivity;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.valnedor.nutrition.view.AutoPollRecyclerView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ConstitionDetailsActivity extends BaseActivity {
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.titlename)
    TextView titlename;
    @BindView(R.id.textpeo)
    LinearLayout textpeo;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recyclerview)
    AutoPollRecyclerView recyclerview;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.group)
    TextView group;
    @BindView(R.id.lineargroup)
    LinearLayout lineargroup;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.custserver)
    TextView custserver;
    /**
     * Test kind from the "type" extra, 0 when the extra is missing; only values 1 to 6 match a
     * setup branch, so any other value leaves the page with just the tester profile.
     */
    private int type;
    /**
     * Page title taken from the "name" extra; for type 4 the pay handler overwrites it from the
     * group text.
     */
    private String dictname;
    /**
     * Birthday of the loaded tester, copied as-is from the server and sent with the test request.
     */
    private String birthday;
    /**
     * Tester id returned by TesterListActivity; onResume reads it only while needRefresh is 1.
     */
    private String id;
    /**
     * Age computed in onResume from the birth year alone; initdatas uses the server-supplied age
     * and never writes this field.
     */
    private int age;
    /**
     * Set to 1 by onActivityResult when a tester was picked, and back to 0 when that tester can no
     * longer be loaded.
     */
    private int needRefresh;
    /**
     * sex holds one of the two display strings chosen from memberSex; addsource is the standard
     * name sent with the test, or the picked city for type 3.
     */
    String addsource,sex;
    /**
     * Id of the tester whose data is on screen; the pay handler sends it with the test request.
     */
    private String testid;
    private double pricea;
    /**
     * Age bucket sent to assessgroupgjbz and sporttestviewtest and passed on as the "adultages"
     * extra; it keeps its last value when no bucket matches.
     */
    private int adultage;
    /**
     * Window attributes captured when the share popup opens, so touchoutsidedismiss can restore
     * the same object's alpha.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Height and weight of the loaded tester as strings built by concatenation; they are passed on
     * as extras.
     */
    private String heights;
    private String weights;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_constition_details;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        // The share icon is made visible here before its click handler is wired further down.
        share.setVisibility(View.VISIBLE);
        //客服
        custserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MQIntentBuilder builds the intent for the customer-service chat screen, which is
                // started directly.
                Intent intent = new MQIntentBuilder(ConstitionDetailsActivity.this).build();
                startActivity(intent);
            }
        });
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //接受上一个界面的传值
        Intent intent = getIntent();
        //接受检测的名称
        dictname = intent.getStringExtra("name");
        //接受检测的类型
        type = intent.getIntExtra("type", 0);
        // Starts the default-tester load; the per-type setup happens inside its callback, so the
        // title, background and pay state change only once the server answers.
        initdatas();
        //点击计数
        RetrofitRequest.clicks(1,2, 8, new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(DoctorPayBeen data) {

            }
        });
        titlename.setText(dictname);
        // Looks up the user's VIP flag: 0 makes the open-VIP button send the user to login when no
        // "sso_tk" token is stored, or to MynoVipActivity otherwise; any other value hides the
        // button; on error the button stays visible with no listener.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen data) {
                if (data.getData().getVip()==0){
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(getActivity(), MynoVipActivity.class);
                                startActivity(intent);
                            }
                       }
                    });
                }else {
                    openvip.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a stored token the user goes to login and the method returns before the
                // window is dimmed, so no popup or dim state is left behind.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }else {
                    lp = getWindow().getAttributes();
                }
                // Dims the whole activity window to 30% while the share popup is up;
                // touchoutsidedismiss puts it back to full opacity on dismiss.
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                // 用于PopupWindow的View
                View contentView = LayoutInflater.from(ConstitionDetailsActivity.this).inflate(R.layout.sharepup, null, false);
                // 创建PopupWindow对象，指定宽度和高度
                PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // 设置背景颜色
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置点击外部事件
                window.setOnDismissListener(touchoutsidedismiss);
                //允许点击外部区域
                window.setOutsideTouchable(true);

                // This replaces the transparent ColorDrawable set a few lines above, so only this
                // background is in effect.
                window.setBackgroundDrawable(new BitmapDrawable());

                // 设置好参数之后再show
                window.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);


                ImageView weixin = (ImageView) contentView.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) contentView.findViewById(R.id.pyq);
                // The switch is on a constant, so its default branch always runs; the link, the
                // share record and both button listeners are built fresh each time the popup
                // opens.
                switch (0) {
                    default:
                        // The shared page title comes from the title view, which holds the
                        // per-type text written by the tester load.
                        UMWeb web = new UMWeb("http://app.example/pages/body-test/body-test?standard="+0);
                            web.setTitle(title.getText().toString());//标题
                            web.setDescription("通过在线测试，测试个人体质发育情况。");//描述
                        // Share record posted after each share: module 2, share type 0, the same
                        // link and text as the web share, and the user id stored under "uid".
                        UserShareBeen userShareBeen = new UserShareBeen();
                        userShareBeen.setHref("http://app.example/pages/body-test/body-test?standard="+0);
                        userShareBeen.setModule(2);
                        userShareBeen.setShareContent("通过在线测试，测试个人体质发育情况。");
                        userShareBeen.setShareTitle(title.getText().toString());
                        userShareBeen.setShareType(0);
                     userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                        weixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hands the web link to the share SDK for the WEIXIN platform with
                                // WXshare.shareListener as callback, then posts the share record
                                // straight away, whatever the share outcome.
                                new ShareAction(ConstitionDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(WXshare.shareListener)
                                        .share();
                                // Both buttons write the channel into the same record object, so
                                // each post carries the channel of the button just tapped.
                                userShareBeen.setShareChannel("微信好友");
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
                        pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same as the friend share above, but on the WEIXIN_CIRCLE
                                // platform and recorded with the moments channel.
                                new ShareAction(ConstitionDetailsActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(WXshare.shareListener)
                                        .share();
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
            }
        });
    }

    /**
     * Loads the default tester with getdetectionUserAdd. With no tester it shows the add row and
     * returns before any per-type setup; otherwise it fills the profile and shared fields, buckets
     * the age, and configures the page for type. Errors are ignored. The pay listener and the
     * price request sit outside the callback, so each call replaces the pay listener and fetches
     * the price again.
     */
    private void initdatas() {
        RetrofitRequest.getdetectionUserAdd(new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen data) {
                // A null data object means the user has no tester yet, which selects the
                // add-tester branch below.
                if (data.getData() != null) {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    //接受生日的值
                    birthday = data.getData().getBirthday();
                    //接受测试者的姓名
                    textname.setText(data.getData().getMemberName());
                    //接受测试者的id值
                    testid = data.getData().getId();
                    // memberSex 1 is shown as male; any other value, including 0 or an unknown
                    // code, is shown as female, and sex is set the same way below.
                    if (data.getData().getMemberSex()==1){
                        textsex.setText("性别：男");
                    }else {
                        textsex.setText("性别：女");
                    }
                    if (data.getData().getMemberSex()==1){
                        sex="男";
                    }else {
                        sex="女";
                    }
                    //接受身高的值
                    heights = ""+data.getData().getHeight();
                    weights = ""+data.getData().getWeight();
                    textheight.setText("身高"+data.getData().getHeight()+"CM");
                    //接受体重的值
                    textweight.setText("体重" + data.getData().getWeight() + "KG");
                    //接受年龄的值
                    textage.setText("年龄：" + data.getData().getAge() + "岁");
                    // Opens the tester list with request code 1; onActivityResult only reacts when
                    // that screen returns result code 2.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ConstitionDetailsActivity.this, TesterListActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    // With no tester, tapping the add row goes to login without a token, or to
                    // NewTesterActivity; on return onResume calls initdatas again while
                    // needRefresh is 0, so a newly added tester then shows.
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(ConstitionDetailsActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }

                        }
                    });
                    // Returning here skips the age buckets and every type branch, so the pay
                    // button keeps whatever state the layout or an earlier load gave it.
                    return;
                }
                // Maps the age to the top of its age group. Ages up to 17 are kept as they are.
                // 18–24 gives 24, 25–29 gives 29, and so on in steps of five up to 65–69, which
                // gives 69. For example, age 27 gives 29. Ages of 70 or more match no branch, so
                // adultage keeps its previous value, which is 0 on first load.
                if (data.getData().getAge()<18){
                  adultage=  data.getData().getAge() ;
                }if (data.getData().getAge()>17&&data.getData().getAge()<25){
                    adultage= 24 ;
                }if (data.getData().getAge()>24&&data.getData().getAge()<30){
                    adultage=29 ;
                }if (data.getData().getAge()>29&&data.getData().getAge()<35){
                    adultage= 34;
                }if (data.getData().getAge()>34&&data.getData().getAge()<40){
                    adultage=39 ;
                }if (data.getData().getAge()>39&&data.getData().getAge()<45){
                    adultage=44 ;
                }if (data.getData().getAge()>44&&data.getData().getAge()<50){
                    adultage=49 ;
                }if (data.getData().getAge()>49&&data.getData().getAge()<55){
                    adultage=54 ;
                }if (data.getData().getAge()>54&&data.getData().getAge()<60){
                    adultage=59;
                }if (data.getData().getAge()>59&&data.getData().getAge()<65){
                    adultage=64 ;
                }
                if (data.getData().getAge()>64&&data.getData().getAge()<70){
                    adultage=69 ;
                }
                // Type 1 enables pay only for server ages 3 to 6 inclusive; for example age 7
                // shows the age tip and disables pay.
                if (type == 1) {


                    if (data.getData().getAge() <= 6&&data.getData().getAge() >= 3) {
                         tips.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.weighttext);
                        pay.setEnabled(true);
                    }else {
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是3-6岁，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    }
                    // The group row is hidden for type 1 whatever the age, because the pay handler
                    // sends a fixed group text for this type.
                    lineargroup.setVisibility(View.GONE);
                    title.setText("从身体形态、身体机能、身体素质和运动能力等方面综合评定学生的体质健康水平，是促进学生体质健康发展、激励学生积极进行身体锻炼。本测试适用于幼儿园。");
                    linear.setBackgroundResource(R.mipmap.constionblueback);
                    addsource="国民体质测定标准";
                } else if (type == 2) {
                    tips.setVisibility(View.GONE);
                    title.setText("从身体形态、身体机能、身体素质和运动能力等方面综合评定学生的体质健康水平，是促进学生体质健康发展、激励学生积极进行身体锻炼;本测试适用于小学。");
                    linear.setBackgroundResource(R.mipmap.constionsoilback);
                    List<String> list = new ArrayList<>();
                    list.add("小学一年级");
                    list.add("小学二年级");
                    list.add("小学三年级");
                    list.add("小学四年级");
                    list.add("小学五年级");
                    list.add("小学六年级");
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A single-level options picker, so only options1 matters: it is the
                            // index of the chosen item in list.
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ConstitionDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    edit.setText(list.get(options1));
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }
                            }).build();
                            pvOptions.setPicker(list);
                            pvOptions.show();
                        }
                    });
                    addsource="国家学生体质健康标准";
                } else if (type == 3) {
                    tips.setVisibility(View.GONE);
                    title.setText("中考体育是通过统一测试的形式对应届初中毕业生作出体质评价的统一测评模式；考试成绩和中考挂钩，直接会影响学生的高中录取。\u00a0体育中考的时间一般在每年3月份到5月份期间，各地时间不同。");
                    linear.setBackgroundResource(R.mipmap.constionredback);
                    group.setText("城市");
                     String[] city = getActivity().getResources().getStringArray(R.array.city);
                    List<String> list = new ArrayList<>();
                    for (int i=0;i<city.length;i++){
                        list.add(city[i]);
                    }
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ConstitionDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    edit.setText(list.get(options1));
                                    // Until a city is picked, addsource keeps its earlier value,
                                    // which is null on first load.
                                    addsource = list.get(options1);
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }
                            }).build();
                            pvOptions.setPicker(list);
                            pvOptions.show();
                        }
                    });

                } else if (type == 4) {
                    tips.setVisibility(View.GONE);
                    title.setText("从身体形态、身体机能、身体素质和运动能力等方面综合评定学生的体质健康水平，是促进学生体质健康发展、激励学生积极进行身体锻炼;本测试适用于高中；");
                    linear.setBackgroundResource(R.mipmap.constionpowderback);
                    List<String> list = new ArrayList<>();
                    list.add("高中一年级");
                    list.add("高中二年级");
                    list.add("高中三年级");
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ConstitionDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    edit.setText(list.get(options1));
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }
                            }).build();
                            pvOptions.setPicker(list);
                            pvOptions.show();
                        }
                    });
                    addsource="国家学生体质健康标准";
                } else if (type == 5) {
                    tips.setVisibility(View.GONE);
                    title.setText("从身体形态、身体机能、身体素质和运动能力等方面综合评定学生的体质健康水平，是促进学生体质健康发展、激励学生积极进行身体锻炼;本测试适用于大学；");
                    linear.setBackgroundResource(R.mipmap.constionpurcleback);
                    List<String> list = new ArrayList<>();
                    list.add("大学一年级");
                    list.add("大学二年级");
                    list.add("大学三年级");
                    list.add("大学四年级");
                    edit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            OptionsPickerView pvOptions = new OptionsPickerBuilder(ConstitionDetailsActivity.this, new OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    edit.setText(list.get(options1));
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }
                            }).build();
                            pvOptions.setPicker(list);
                            pvOptions.show();
                        }
                    });
                    addsource="国家学生体质健康标准";
                } else if (type == 6) {
                    // Ages 19 through 69 inclusive show the group row and look the group up; any
                    // other age hides it and disables pay.
                    if (data.getData().getAge() >= 19&&data.getData().getAge() <= 69) {
                        tips.setVisibility(View.GONE);
                        lineargroup.setVisibility(View.VISIBLE);
                    // Asks the server for the assessment group of the age bucket and sex; for
                    // example server age 27 sends bucket 29. Success writes the returned group
                    // into edit and enables pay; an error leaves pay as it was.
                    RetrofitRequest.assessgroupgjbz( adultage,sex, new ApiDataCallBack<AssessGjbzBeen>() {
                        @Override
                        public void onSuccess(AssessGjbzBeen data) {
                          edit.setText(""+data.getData().getAssessGroup());
                            pay.setBackgroundResource(R.drawable.weighttext);
                            pay.setEnabled(true);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                        }
                    });
                    }else {
                        tips.setVisibility(View.VISIBLE);
                        tips.setText("年龄应该是20岁至69岁，请修改年龄后重试");
                        lineargroup.setVisibility(View.GONE);
                        pay.setBackgroundResource(R.drawable.physicalback);
                        pay.setEnabled(false);
                    }
                    // Title and background for type 6 are set whether or not the age passed the
                    // check above.
                    title.setText("从身体形态、身体机能、身体素质和运动能力等方面综合评定成人的体质健康水平，是促进成人体质健康发展、激励成人积极进行身体锻炼;本测试适用于成人；");
                    linear.setBackgroundResource(R.mipmap.constiongreenback);
                    addsource="国民体质测定标准";
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
      // Pay handler: without a token it goes to login; otherwise it sends the group text from
      // edit, replaced by a fixed children's group label for type 1 and by an empty string for
      // type 3, together with the shared tester fields and addsource.
      pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    String edittext = edit.getText().toString();
                    if (type==1){
                        edittext="儿童一组";
                    }
                    if (type==3){
                        edittext="";
                    }
                    if (type==4){
                        // For type 4 one group name maps to a fixed title; any other text gets the
                        // strengthening suffix appended to it.
                        if (edit.getText().toString().equals("青年组")){
                            dictname ="青年体能增强";
                        }else {
                            dictname = edit.getText().toString()+"体能增强";
                        }
                    }
                    // Every value comes from the shared fields, so the request uses the tester,
                    // bucket and source from the most recent load or pick, with username read from
                    // SPUtils.
                    RetrofitRequest.sporttestviewtest(birthday, textname.getText().toString(), sex,adultage , edittext, sex, SPUtils.getInstance().getString("username"), addsource, testid,null, new ApiDataCallBack<SporeTestBeen>() {
                        @Override
                        public void onSuccess(SporeTestBeen data) {
                          List<SporeTestBeen.DataBean> data1 = data.getData();
                            Intent intent = new Intent(ConstitionDetailsActivity.this,ConstitionTemplateActivity.class);
                            // The result list travels as a Serializable extra, and the next screen
                            // is always opened with type 13, whatever this page's own type is.
                            intent.putExtra("data", (Serializable) data1);
                            intent.putExtra("sex",sex);
                            intent.putExtra("adultages",adultage);
                            intent.putExtra("type",13);
                            intent.putExtra("heights",heights);
                            intent.putExtra("weights",weights);
                            startActivity(intent);
                        }
                        @Override
                        public void onError(String errorCode, String errorMessage) {
                        }
                    });
                }
        }
      });
        //获取当前的支付金额
        RetrofitRequest.pricemanage( 9, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen data) {
                // Takes the price of the first entry for price id 9; the double is concatenated
                // as-is, so 9.9 shows as "9.9" and 10 as "10.0" after the yuan sign.
                pricea= data.getData().getList().get(0).getPrice();
                pay.setText("开始测评  ¥"+ pricea);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    /**
     * Restores full window opacity when the share popup closes; lp is always assigned in the share
     * handler before the popup with this listener is shown.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };
    @Override
    protected void initData() {
        // Fetches the list for the auto-scrolling recycler view; the layout manager and adapter
        // are set only on success, so after an error the list stays empty and never starts
        // scrolling.
        RetrofitRequest.getTestViewByTestIdList( new ApiDataCallBack<PhysicalDetailsBeen>() {
            @Override
            public void onSuccess(PhysicalDetailsBeen data) {
                List<PhysicalDetailsBeen.DataBean> data1 = data.getData();
                recyclerview.setLayoutManager(new LinearLayoutManager(ConstitionDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                PhyAutoAdapter phyAutoAdapter = new PhyAutoAdapter(ConstitionDetailsActivity.this,data1);
                recyclerview.setAdapter(phyAutoAdapter);
                recyclerview.start();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the superclass has created it.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // needRefresh is 1 once a tester was picked from TesterListActivity; that tester is then
        // loaded by id on every resume until he is gone. Otherwise the default tester is reloaded
        // through initdatas.
        if (needRefresh == 1) {
            // Loads the picked tester by id; the profile, shared fields and per-type setup below
            // mirror initdatas but use the age computed here.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen data) {
                    if (data.getData() != null) {
                        textpeo.setVisibility(View.VISIBLE);
                        addtext.setVisibility(View.GONE);
                        //接受测试者姓名的值
                        textname.setText(data.getData().getMemberName());
                        //接受测试者性别的值
                        if (data.getData().getMemberSex()==1){
                            textsex.setText("性别：男");
                        }else {
                            textsex.setText("性别：女");
                        }
                        if (data.getData().getMemberSex()==1){
                            sex="男";
                        }else {
                            sex="女";
                        }
                        testid = data.getData().getId();
                        //接受测试者生期的值
                        birthday = data.getData().getBirthday();
                        heights = ""+data.getData().getHeight();
                        weights = ""+data.getData().getWeight();
                        //接受测试者身高的值
                        textheight.setText("身高"+data.getData().getHeight()+"CM");
                        //接受测试者的体重
                        textweight.setText("体重" + data.getData().getWeight() + "KG");
                        //截取年份
                        String bir = data.getData().getBirthday().substring(0, 4);
                        // 得到当前的年份
                        int i = Calendar.getInstance().get(Calendar.YEAR);
                        int biryear = Integer.valueOf(bir);
                        //计算年龄
                        age = i - biryear;
                        textage.setText("年龄：" + age + "岁");
                        modify.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ConstitionDetailsActivity.this, TesterListActivity.class);
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else {
                        // With the picked tester gone, the page falls back to the default tester.
                        needRefresh = 0;
                        initdatas();
                        return;
                    }
                    // Same grouping as in initdatas, but applied to the year-only age computed
                    // above rather than the age the server returned. Ages of 70 or more again leave
                    // adultage unchanged.
                    if (age<18){
                         adultage=age ;
                        }
                    if (age>17&&age<25){
                            adultage=24 ;
                    }
                    if (age>24&&age<30){
                        adultage=29 ;
                    }
                    if (age>29&&age<35){
                        adultage=34 ;
                    }
                    if (age>34&&age<40){
                        adultage=39 ;
                    }
                    if (age>39&&age<45){
                        adultage=44 ;
                    }
                    if (age>44&&age<50){
                        adultage=49 ;
                    }
                    if (age>49&&age<55){
                        adultage=54;
                    }
                    if (age>54&&age<60){
                        adultage=59;
                    }
                    if (age>59&&age<65){
                        adultage=64;
                    }
                    if (age>64&&age<70){
                        adultage=69;
                    }
                    // Type 1 repeats the 3 to 6 check, but with a shorter title and a different
                    // background from the initdatas path.
                    if (type == 1) {


                        if (age <= 6&&age>= 3) {
                            tips.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.weighttext);
                            pay.setEnabled(true);
                        }else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是3-6岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }
                        title.setText("本测试适用于幼儿园。");
                        linear.setBackgroundResource(R.mipmap.blueback);
                        addsource="国民体质测定标准";
                    } else if (type == 2) {
                        // Unlike the initdatas path, type 2 here checks ages 6 to 11 inclusive and
                        // enables pay without waiting for a grade pick.
                        if (age<=11&&age>=6) {
                            tips.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.weighttext);
                            pay.setEnabled(true);
                        }else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是6-11岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }
                        title.setText("本测试适用于小学生。");
                        linear.setBackgroundResource(R.mipmap.greenback);
                        addsource="国家学生体质健康标准";
                    } else if (type == 3) {
                        // Type 3 here accepts ages 12 to 17 and enables pay once the group lookup
                        // succeeds, without writing the returned group into edit.
                        if (age<=17&&age>=12) {
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.VISIBLE);
                            RetrofitRequest.assessgroupgjbz( adultage,sex, new ApiDataCallBack<AssessGjbzBeen>() {
                                @Override
                                public void onSuccess(AssessGjbzBeen data) {
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                }
                            });

                        }else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是12-17岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }
                        title.setText("本测试适用于初中生和高中生。");
                        linear.setBackgroundResource(R.mipmap.redback);
                        // On this path type 3 keeps the source set by the city picker, as in
                        // initdatas.
                    } else if (type == 4) {
                        addsource="国家学生体质健康标准";

                          }else if (type == 5){
                        addsource="国家学生体质健康标准";
                    } else if (type == 6) {
                        // Type 6 repeats the initdatas check and lookup, using the bucket computed
                        // from the year-only age.
                        if (age>=19&&age<=69) {
                            tips.setVisibility(View.GONE);
                            lineargroup.setVisibility(View.VISIBLE);
                            RetrofitRequest.assessgroupgjbz( adultage,sex, new ApiDataCallBack<AssessGjbzBeen>() {
                                @Override
                                public void onSuccess(AssessGjbzBeen data) {
                                    edit.setText(""+data.getData().getAssessGroup());
                                    pay.setBackgroundResource(R.drawable.weighttext);
                                    pay.setEnabled(true);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                }
                            });

                        }else {
                            tips.setVisibility(View.VISIBLE);
                            tips.setText("年龄应该是20岁至69岁，请修改年龄后重试");
                            lineargroup.setVisibility(View.GONE);
                            pay.setBackgroundResource(R.drawable.physicalback);
                            pay.setEnabled(false);
                        }
                        title.setText("本测试适用于成年人。");
                        linear.setBackgroundResource(R.mipmap.purpleback);
                        addsource="国民体质测定标准";
                    }

                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        } else {
            initdatas();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Android delivers this result before onResume runs, so setting needRefresh here makes
        // that onResume load the picked tester; any other request or result code changes nothing.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            needRefresh = 1;
        }
    }

}
