/*
 * Shows a tester's profile card above a two-column grid of items, and sends a tapped item to
 * ClinicalActivity or, with the item and profile fields as extras, to NutritionAnswerActivity.
 * initView sends two requests: getdetectionUserAdd answers into showTester, which fills the card
 * and the fields the item click reads, and nutritoonass builds the grid. A tester picked in
 * TesterListActivity comes back through onActivityResult and is then fetched in onResume, which
 * reuses showTester. initData makes the share icon open a popup that dims the window, shares a
 * UMWeb page and records the share. The look, add, item and share clicks open LoginActivity when
 * no sso_tk is stored.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.adapter.NutritionAdapter;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.NutritionBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.valnedor.nutrition.view.GridSpacingItemDecoration;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.math.BigDecimal;
import java.util.List;

public class NutritionActivity extends BaseActivity {
    /**
     * Filled by NutritionActivity_ViewBinding when ButterKnife.bind runs in onCreate; they cannot
     * be private because that class assigns them directly.
     */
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.look)
    LinearLayout look;
    /**
     * Taken from the window when the share popup opens and dimmed to 0.3, then written back with
     * alpha 1 by touchoutsidedismiss; reusing the same object is what lets the restore undo that
     * dim.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Filled by the profile callback (showTester, for a picked tester too) and read by the list
     * click. Until that callback succeeds, the ints stay 0 and the strings stay null. For example,
     * ids+"" then sends the text "null" and height+"" sends "0".
     */
    private int memberSex;
    private String birthday;
    private int height;
    private String ids;
    private BigDecimal price;
    private int weight;
    private int age;
    private int testerSelected;/*用于判断是否从TesterListActivity中传递了数据过来*/
    private String id;/*从TesterListActivity中传过来的数据*/
    /** Shows a tester in the card and keeps what the questionnaire takes (set in initView). */
    private ApiDataCallBack<PostoreBeen> showTester;
    /** True while the last profile request failed, so the questionnaire has no tester data. */
    private boolean testerLoadFailed;

    /**
     * Only request 1 with result 2 is taken, and request 1 is the TesterListActivity started by
     * modify. The id is only stored here, because Android calls onActivityResult before onResume,
     * which does the fetch.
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
    protected void onResume() {
        super.onResume();
        // A tester picked in TesterListActivity is loaded into the card and the fields the
        // questionnaire takes.
        if (testerSelected == 1) {
            // Cleared before the request so one pick gives one reload; later resumes without a new
            // pick fetch nothing.
            testerSelected = 0;
            // The response is wrapped in a PostoreBeen so that showTester fills the card and the
            // fields the same way as the first load. showTester is already set here, because the
            // only startActivityForResult call sits inside it. On error nothing changes and the
            // previous tester stays shown.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen data) {
                    showTester.onSuccess(new PostoreBeen(data.getData()));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nutrition;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field is null until this binding runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The share icon is made visible here; its click handler is attached in initData.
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
                // Login is judged only by whether the stored sso_tk string is empty; the add row,
                // the item click and the share icon use the same check.
                if(TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Intent intent =new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(NutritionActivity.this, HealthRecorActivity.class);
                    intent.putExtra("module ", 12);
                    startActivity(intent);
                }
            }
        });
        // With null data the account has no tester yet: the card hides, and the add row opens
        // NewTesterActivity, or LoginActivity when signed out. With data, the card and the fields
        // sent to the questionnaire are all filled from that one object.
        showTester = new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(final PostoreBeen postoreBeen) {
                // Cleared on any success, even one with null data, so item clicks go on; in that
                // case the profile fields keep their earlier or default values.
                testerLoadFailed = false;
                if (postoreBeen.getData()==null){
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    // setOnClickListener replaces any earlier listener, so repeated null responses
                    // do not stack handlers.
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                                Intent intent =new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }else {
                                Intent intent = new Intent(NutritionActivity.this, NewTesterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                }else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(postoreBeen.getData().getMemberName());
                    memberSex = postoreBeen.getData().getMemberSex();
                    birthday = postoreBeen.getData().getBirthday();
                    // Sex 1 picks the first label; any other value, including the default 0, picks
                    // the second.
                    if (postoreBeen.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                    height = postoreBeen.getData().getHeight();
                    ids = postoreBeen.getData().getId();
                    weight = postoreBeen.getData().getWeight();
                    weight = postoreBeen.getData().getWeight();
                    // Height and weight are ints shown with unit suffixes, so 170 and 65 show as
                    // 170CM and 65KG after their labels.
                    textheight.setText("身高" + height + "CM");
                    textweight.setText("体重" + weight + "KG");
                    age = postoreBeen.getData().getAge();
                    textage.setText("年龄：" + postoreBeen.getData().getAge() + "岁");
                    // Starts TesterListActivity with request code 1, the code onActivityResult
                    // checks; the chosen tester's id comes back under the extra "id" with result
                    // code 2.
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //修改
                            Intent intent = new Intent(NutritionActivity.this, TesterListActivity.class);
                            startActivityForResult(intent, 1);
                        }
                    });
                }
            }
            @Override
            public void onError(String errorCode, String errorMessage) {
                // Setting this makes the next item tap retry the profile request instead of
                // opening the questionnaire.
                testerLoadFailed = true;
                Toast.makeText(NutritionActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        };
        // First profile request; item-tap retries and onResume reuse the same showTester callback.
        RetrofitRequest.getdetectionUserAdd(showTester);
        // The grid is built only once the item list arrives: the layout manager, the spacing
        // decoration and the RecyclerAdapterWithHF wrapper are all set inside onSuccess, and an
        // error leaves the recycler without an adapter.
        RetrofitRequest.nutritoonass(new ApiDataCallBack<NutritionBeen>() {
            @Override
            public void onSuccess(final NutritionBeen nutritionBeen) {
                // Final so the click listener can index it by position.
                final List<NutritionBeen.DataBean> data=nutritionBeen.getData();
                recycler.setLayoutManager(new GridLayoutManager(NutritionActivity.this, 2));
                NutritionAdapter nutritionAdapter=new NutritionAdapter(NutritionActivity.this,data);
                recycler.addItemDecoration(new GridSpacingItemDecoration(2, 30,true));
                RecyclerAdapterWithHF recyclerAdapterWithHF=new RecyclerAdapterWithHF(nutritionAdapter);
                recycler.setAdapter(recyclerAdapterWithHF);
                recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, final int position) {
                        // Checks run in order: login, then a failed profile load (retried instead
                        // of going on), then price and routing.
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                            Intent intent=new Intent(getActivity(),LoginActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // Without the tester's profile the questionnaire cannot start, so the
                        // profile is requested again instead.
                        if (testerLoadFailed){
                            RetrofitRequest.getdetectionUserAdd(showTester);
                            return;
                        }
                        // A non-null preferential price wins: a price of 99 with a preferential
                        // price of 59 sends 59, while a null preferential price sends 99.
                        // totalAmount carries it as the BigDecimal's string.
                        if (data.get(position).getPreferentialPrice()==null){
                            price=data.get(position).getPrice();
                        }else {
                            price=data.get(position).getPreferentialPrice();
                        }
                        // Only this exact group name goes to ClinicalActivity, with no extras;
                        // every other group opens the questionnaire.
                        if (data.get(position).getGroupName().equals("专家一对一问答指导")){
                            Intent intent=new Intent(NutritionActivity.this,ClinicalActivity.class);
                            startActivity(intent);
                        }else {
                            NutritionBeen.DataBean dataBean=data.get(position);
                            // The whole item also travels as Gson JSON under datainfo, next to the
                            // separate fields below.
                            String datainfo=new Gson().toJson(dataBean);
                            Intent intent=new Intent(NutritionActivity.this,NutritionAnswerActivity.class);
                            intent.putExtra("groupName",data.get(position).getGroupName());
                            intent.putExtra("groupCode",data.get(position).getGroupCode());
                            intent.putExtra("describe",data.get(position).getDescribe());
                            intent.putExtra("remark",data.get(position).getRemark());
                            // Types differ per key: height, weight, ids and totalAmount go as
                            // strings, memberSex and ages as ints, and birthday as a string that
                            // is null until a tester loads; the reader must use matching getters.
                            intent.putExtra("birthday",birthday);
                            intent.putExtra("height",height+"");
                            intent.putExtra("ids",ids+"");
                            // The name is read back from the card's TextView rather than from a
                            // field, so it is whatever the card last showed.
                            intent.putExtra("memberName",textname.getText().toString());
                            intent.putExtra("weight",weight+"");
                            intent.putExtra("memberSex",memberSex);
                            intent.putExtra("totalAmount",price+"");
                            intent.putExtra("ages",age);
                            intent.putExtra("datainfo",datainfo);
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Restores full window opacity when the share popup closes; it reads lp, which the share click
     * sets before creating any popup.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            //popupwindow消失时恢复窗口透明度
            lp.alpha=1f;
            getWindow().setAttributes(lp);

        }
    };

    @Override
    protected void initData() {
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signed-out users go to LoginActivity and get no popup; only the signed-in branch
                // captures lp.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Intent intent=new Intent(getActivity(),LoginActivity.class);
                    startActivity(intent);
                    return;
                    }else {
                    lp=getWindow().getAttributes();
                }
                // Dims the activity behind the popup; touchoutsidedismiss undoes this.
                lp.alpha=0.3f;
                getWindow().setAttributes(lp);
                //加载布局文件
                View pupupwindwos= LayoutInflater.from(NutritionActivity.this).inflate(R.layout.sharepup,null);
                //获取popupwindwos对象
                final PopupWindow popupWindow=new PopupWindow(pupupwindwos, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());//必须和这个属性一起用，否则点击外部无法让pop消失
                //展示
                popupWindow.showAtLocation(pupupwindwos, Gravity.BOTTOM,0,0);
                ImageView weixinView=pupupwindwos.findViewById(R.id.weixin);
                ImageView pyqView=pupupwindwos.findViewById(R.id.pyq);
                // The page and the share record are built once per popup and shared by both
                // buttons; each button sets the record's channel just before sending it.
                final UMWeb web = new UMWeb("http://app.share.example/pages/body-test/FoodNutrition-share");
                web.setTitle("膳食营养测评");//标题
                web.setDescription("通过在线测试，测试个人膳食营养测评情况。");
                final UserShareBeen userShareBeen=new UserShareBeen();
                userShareBeen.setHref("http://app.share.example/pages/body-test/FoodNutrition-share");
                userShareBeen.setModule(9);
                userShareBeen.setShareContent("通过在线测试，测试个人膳食营养测评情况。");
                userShareBeen.setShareTitle("膳食营养测评");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixinView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // share() starts the share and the record request is sent right after it,
                        // without waiting for WXshare.shareListener; the record's result is
                        // ignored.
                        new ShareAction(NutritionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia( web )
                                .setCallback(WXshare.shareListener)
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
                pyqView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the weixin button but for WEIXIN_CIRCLE, with its own channel
                        // label on the shared record.
                        new ShareAction(NutritionActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia( web )
                                .setCallback(WXshare.shareListener)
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
    }
}
