/*
 * Runs a nutrition questionnaire one question at a time for a family member, then submits the
 * answers as a report order that may lead to payment. initView reads the member and group details
 * from the launching intent, wires the back, customer-service, previous-question and share
 * controls, and asks the server about membership to set up the pay button. initData loads the
 * questions for the group code and sex and shows them in a horizontal list the user cannot swipe.
 * Each answer callback builds an answer entry, stores it through putAnswer into questionDTOs, and
 * moves number and progress forward. The pay button refuses until choic marks the last question as
 * answered, then sends the report, and on code 1 opens PayActivity with the returned order.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.NutritionAnswerAdapter;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.NutritionAnswBeen;
import com.valnedor.nutrition.mHome.been.QuestionnairBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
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

import java.util.ArrayList;
import java.util.List;

public class NutritionAnswerActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.remark)
    TextView remarks;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.lastquest)
    Button lastquest;
    @BindView(R.id.openvip)
    Button openvip;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.custsever)
    TextView custsever;
    @BindView(R.id.ceping)
    LinearLayout ceping;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Window attributes captured when the share popup opens. touchoutsidedismiss writes alpha back
     * through this same object, and a dismiss can only follow an open, so it is set by then.
     */
    private  WindowManager.LayoutParams lp;
    /**
     * Zero-based position of the question on screen. Every forward step increments it and scrolls
     * the list there, and the previous-question button decrements it.
     */
    private int number = 0;
    /**
     * One-based question number shown in the counter and the bar, kept equal to number + 1. For
     * example, after two answers number is 2, progress is 3 and the counter reads "3/size".
     */
    private int progress = 1;
    /**
     * Questions from the server, null until the load succeeds. The previous-question button reads
     * it only when number > 0, and only answer callbacks on loaded data can raise number.
     */
    private List<NutritionAnswBeen.DataBean> data;
    private String ruleId;
    /**
     * Answers in the order the questions were first answered, one entry per question that a new
     * answer replaces; the report sends the whole list.
     */
    List<QuestionnairBeen.QuestionDTOsBean> questionDTOs = new ArrayList<>();
    /** Question position of each entry in questionDTOs, at the same index. */
    private final List<Integer> answeredPositions = new ArrayList<>();
    /**
     * Set to true when the last question gets an answer through any callback, and checked by the
     * pay button. Nothing sets it back to false, even after going back.
     */
    private boolean choic=false;
    private String groupName;
    private String groupCode;
    private String memberName;
    private int memberSex;
    /**
     * Member id from the intent, sent as memberId in the report.
     */
    private String ids;
    private String height;
    private String birthday;
    /**
     * One-based position of the question where a multi-select option was last tapped, or 0 before
     * any tap. submit compares it with its own position + 1.
     */
    private int choose=0;
    /**
     * Age from the "ages" extra, default 0, used only to choose the age bracket in the report.
     */
    private int age;
    private String weight;
    /**
     * Amount string from the intent. It is appended to the pay label, added to the share link and
     * sent with the report.
     */
    private String totalAmount;

    @Override
    protected void initView() {
        share.setVisibility(View.VISIBLE);
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        custsever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service chat screen that the SDK builder produces for this
                // activity.
                MQIntentBuilder builder = new MQIntentBuilder(NutritionAnswerActivity.this);
                Intent intent = builder.build();
                startActivity(intent);
            }
        });
        // Missing string extras come back as null. memberSex and age default to 0 when absent.
        Intent intent = getIntent();
         groupName = intent.getStringExtra("groupName");
         groupCode = intent.getStringExtra("groupCode");
        String describe = intent.getStringExtra("describe");
        String remark = intent.getStringExtra("remark");
         birthday = intent.getStringExtra("birthday");
         height = intent.getStringExtra("height");
         ids = intent.getStringExtra("ids");
         memberName = intent.getStringExtra("memberName");
        String datainfo = intent.getStringExtra("datainfo");
         weight = intent.getStringExtra("weight");
         totalAmount = intent.getStringExtra("totalAmount");

        Log.i("Adwawdw", totalAmount);
         memberSex = intent.getIntExtra("memberSex", 0);
         age = intent.getIntExtra("ages", 0);

        // Membership query. Vip 0 makes openvip lead to MynoVipActivity. Otherwise openvip is
        // hidden and the pay label is chosen. On error openvip stays visible with no listener.
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                VipsBeen.DataBean data = vipsBeen.getData();
                if (data.getVip()==0){
                    openvip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(getActivity(), MynoVipActivity.class);
                            startActivity(intent);
                        }
                    });
                }else {
                    openvip.setVisibility(View.GONE);
                    List<VipsBeen.DataBean.UserComboSurplusListBean> userComboSurplusList = data.getUserComboSurplusList();
                    // Reads the fifth entry (index 4) of the remaining-combo list. A nonzero
                    // itemValue gives the label without a price, and zero appends the amount, e.g.
                    // totalAmount "9.9" yields the label followed by "  ¥9.9".
                    if (userComboSurplusList.get(4).getItemValue()!=0){
                        pay.setText("开始测评");
                    }else{
                        pay.setText("开始测评  ¥"+totalAmount);
                    }

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        name.setText(groupName);
        remarks.setText(remark);
        title.setText(describe);
        //上一题
        lastquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back only moves the view and the counters. Entries already added to
                // questionDTOs stay, and answering the same question again replaces its entry.
                if (number <= 0) {
                    return;
                }
                number--;
                progress--;
                recycler.scrollToPosition(number);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBarH.setProgress(progress);
                    }
                });
                // Example with 5 questions: after answering all five, progress is 6 and number is
                // 5. Going back gives progress 5, the counter shows "5/5" and ceping is hidden
                // again.
                if (progress <= data.size()) {
                    count.setText(progress + "/" + data.size());
                    ceping.setVisibility(View.GONE);
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Dims the whole window to 30% opacity while the share popup is up.
                 lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View view = LayoutInflater.from(NutritionAnswerActivity.this).inflate(R.layout.sharepup, null);
                // The popup is focusable and outside-touchable, so tapping outside dismisses it
                // and runs touchoutsidedismiss, which restores full opacity.
                PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setOnDismissListener(touchoutsidedismiss);
                popupWindow.setOutsideTouchable(true);
                // This second call replaces the transparent ColorDrawable set above, so the popup
                // keeps the BitmapDrawable as its background.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                ImageView weixin = (ImageView) view.findViewById(R.id.weixin);
                ImageView pyq = (ImageView) view.findViewById(R.id.pyq);

                // The shared web page carries datainfo, memberSex and totalAmount as query
                // parameters. The same address is built again below for the share record.
                UMWeb web = new UMWeb("http://app.share-host.example/pages/body-test/FoodNutritionTopic-share?DataInfo="+datainfo
                            +"&DataSex="+memberSex
                            +"&totalAmount="+totalAmount);
                web.setTitle("膳食营养测评");//标题
                web.setDescription("通过在线测试，测试个人膳食营养测评情况。");
                // Share record with module 9, type 0 and the user id stored under "uid". Both
                // buttons use this one object, and each tap sets the channel before sending.
                final UserShareBeen userShareBeen = new UserShareBeen();
                userShareBeen.setHref("http://app.share-host.example/pages/body-test/FoodNutritionTopic-share?DataInfo="+datainfo
                        +"&DataSex="+memberSex
                        +"&totalAmount="+totalAmount);
                userShareBeen.setModule(9);
                userShareBeen.setShareContent("通过在线测试，测试个人膳食营养测评情况。");
                userShareBeen.setShareTitle("膳食营养测评");
                userShareBeen.setShareType(0);
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                weixin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares to a WeChat friend, then logs the share right after share()
                            // is called, without waiting for the share callback. The server reply
                            // is ignored.
                            new ShareAction(NutritionAnswerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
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
                pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same as the friend button but shares to WeChat moments and records that
                        // channel.
                        new ShareAction(NutritionAnswerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(web)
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

    @Override
    protected void initData() {

        // Loads the questions for this group code and sex. All answer listeners and the list
        // itself are set up only after this succeeds.
        RetrofitRequest.questionnairetestitem(groupCode, memberSex, new ApiDataCallBack<NutritionAnswBeen>() {
            @Override
            public void onSuccess(NutritionAnswBeen nutritionAnswBeen) {
                data = nutritionAnswBeen.getData();
                // The bar's maximum is the question count, and the counter starts at "1/size".
                progressBarH.setMax(data.size());
                count.setText(1 + "/" + data.size());
                // Takes the rule id of the first question, which needs at least one question in
                // the response.
                ruleId = data.get(0).getRuleId();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NutritionAnswerActivity.this,LinearLayoutManager.HORIZONTAL,false){
                    @Override
                    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    @Override
                    public boolean canScrollHorizontally() {
                        //禁止滑动
                        return false;
                    }
                };
                recycler.setLayoutManager(linearLayoutManager);
                // Group code "ssxgjkd" uses adapter mode 2 and handles only single-choice taps.
                // Every other group uses mode 1 with single choice, multi-select taps and a submit
                // button.
                if (groupCode.equals("ssxgjkd")){
                    final NutritionAnswerAdapter nutritionAnswerAdapter = new NutritionAnswerAdapter(NutritionAnswerActivity.this, data,2);
                    recycler.setAdapter(nutritionAnswerAdapter);
                    nutritionAnswerAdapter.setOnChildPositionListener(new NutritionAnswerAdapter.OnChildClickListener() {
                        @Override
                        public void success(final int grouPosition, int childPosition) {
                            // A single-choice tap answers the question and advances one question
                            // at once.
                            number++;
                            progress++;
                            recycler.scrollToPosition(number);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBarH.setProgress(progress);
                                    // Example with 5 questions: answering question 4 makes
                                    // progress 5, so ceping appears while the last question is on
                                    // screen. It is also set visible below on the calling thread.
                                    if (progress == data.size()){
                                        ceping.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                            if (progress <= data.size()) {
                                count.setText(progress + "/" + data.size());

                            }
                            // Reaching the last question redraws the whole list through
                            // notifyDataSetChanged.
                            if (progress == data.size()){
                                ceping.setVisibility(View.VISIBLE);
                                nutritionAnswerAdapter.notifyDataSetChanged();
                            }

                            // Builds an entry for the tapped question holding exactly one item
                            // value, the chosen option's id, value, result, score, sort and level.
                            QuestionnairBeen.QuestionDTOsBean questionDTOsBean = new QuestionnairBeen.QuestionDTOsBean();
                            List<QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean> questionnaireItemValueDTOs = new ArrayList<>();
                            questionDTOsBean.setItemGroup(data.get(grouPosition).getItemGroup());
                            questionDTOsBean.setRuleId(data.get(grouPosition).getRuleId() + "");
                            questionDTOsBean.setQuestionnaireItemValueDTOs(questionnaireItemValueDTOs);
                            QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean questionnaireItemValueDTOsBean = new QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean();
                            questionnaireItemValueDTOsBean.setItemId(data.get(grouPosition).getOptList().get(childPosition).getId());
                            questionnaireItemValueDTOsBean.setItemValue(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontValue());
                            questionnaireItemValueDTOsBean.setItemName(data.get(grouPosition).getItemName());
                            questionnaireItemValueDTOsBean.setResultValue(data.get(grouPosition).getOptList().get(childPosition).getResultValue());
                            questionnaireItemValueDTOsBean.setItemOptiontResult(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontResult());
                            questionnaireItemValueDTOsBean.setScore(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontFraction());
                            questionnaireItemValueDTOsBean.setItemSort(data.get(grouPosition).getItemSort());
                            questionnaireItemValueDTOsBean.setResultLevel(data.get(grouPosition).getOptList().get(childPosition).getResultLevel());
                            questionnaireItemValueDTOs.add(questionnaireItemValueDTOsBean);
                            // Stores the entry, or replaces the earlier one if this question was
                            // answered before.
                            putAnswer(grouPosition, questionDTOsBean);
                            // Only an answer to the final question lets the pay button proceed.
                            if (grouPosition==data.size()-1){
                                choic=true;
                            }
                        }

                        @Override
                        public void multsuccess(int grouPosition, int childPosition, boolean isSelected) {

                        }
                    });

                }else {
                    final NutritionAnswerAdapter nutritionAnswerAdapter = new NutritionAnswerAdapter(NutritionAnswerActivity.this, data,1);
                    recycler.setAdapter(nutritionAnswerAdapter);
//子条目点击回调
                    nutritionAnswerAdapter.setOnChildPositionListener(new NutritionAnswerAdapter.OnChildClickListener() {
                        @Override
                        public void success(final int grouPosition, int childPosition) {
                            // Mode 1 single-choice tap: the same advance and entry building as the
                            // mode 2 listener above.
                            number++;
                            progress++;
                            recycler.scrollToPosition(number);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBarH.setProgress(progress);
                                    if (progress == data.size()){
                                        ceping.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                            if (progress <= data.size()) {
                                count.setText(progress + "/" + data.size());

                            }
                            if (progress == data.size()){
                                ceping.setVisibility(View.VISIBLE);
                                nutritionAnswerAdapter.notifyDataSetChanged();
                            }

                            QuestionnairBeen.QuestionDTOsBean questionDTOsBean = new QuestionnairBeen.QuestionDTOsBean();
                            List<QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean> questionnaireItemValueDTOs = new ArrayList<>();
                            questionDTOsBean.setItemGroup(data.get(grouPosition).getItemGroup());
                            questionDTOsBean.setRuleId(data.get(grouPosition).getRuleId() + "");
                            questionDTOsBean.setQuestionnaireItemValueDTOs(questionnaireItemValueDTOs);
                            QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean questionnaireItemValueDTOsBean = new QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean();
                            questionnaireItemValueDTOsBean.setItemId(data.get(grouPosition).getOptList().get(childPosition).getId());
                            questionnaireItemValueDTOsBean.setItemValue(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontValue());
                            questionnaireItemValueDTOsBean.setItemName(data.get(grouPosition).getItemName());
                            questionnaireItemValueDTOsBean.setResultValue(data.get(grouPosition).getOptList().get(childPosition).getResultValue());
                            questionnaireItemValueDTOsBean.setItemOptiontResult(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontResult());
                            questionnaireItemValueDTOsBean.setScore(data.get(grouPosition).getOptList().get(childPosition).getItemOptiontFraction());
                            questionnaireItemValueDTOsBean.setItemSort(data.get(grouPosition).getItemSort());
                            questionnaireItemValueDTOsBean.setResultLevel(data.get(grouPosition).getOptList().get(childPosition).getResultLevel());
                            questionnaireItemValueDTOs.add(questionnaireItemValueDTOsBean);
                            putAnswer(grouPosition, questionDTOsBean);

                            if (grouPosition==data.size()-1){
                                choic=true;

                            }

                        }
//多选回调
                        @Override
                        public void multsuccess(int grouPosition, int childPosition, boolean isSelected) {
                            // Records the question this tap belongs to, one-based, so submit can
                            // check that the question shown was actually touched.
                            choose=grouPosition+1;

                            // For the last question, which has no submit button, every tap replaces
                            // its entry with the options currently checked and enables pay.
                            if (grouPosition==data.size()-1){
                                choic=true;
                                QuestionnairBeen.QuestionDTOsBean questionDTOsBean = new QuestionnairBeen.QuestionDTOsBean();
                                List<QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean> questionnaireItemValueDTOs = new ArrayList<>();
                                questionDTOsBean.setItemGroup(data.get(grouPosition).getItemGroup());
                                questionDTOsBean.setRuleId(data.get(grouPosition).getRuleId() + "");
                                questionDTOsBean.setQuestionnaireItemValueDTOs(questionnaireItemValueDTOs);
                                List<NutritionAnswBeen.DataBean.OptListBean> optList = data.get(grouPosition).getOptList();
                                for (int i=0;i<optList.size();i++){
                                    if (optList.get(i).isChecked()){
                                        QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean questionnaireItemValueDTOsBean = new QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean();
                                        questionnaireItemValueDTOsBean.setItemId(optList.get(i).getId());
                                        questionnaireItemValueDTOsBean.setItemValue(optList.get(i).getItemOptiontValue());
                                        questionnaireItemValueDTOsBean.setItemName(data.get(grouPosition).getItemName());
                                        questionnaireItemValueDTOsBean.setResultValue(optList.get(i).getResultValue());
                                        questionnaireItemValueDTOsBean.setItemOptiontResult(optList.get(i).getItemOptiontResult());
                                        questionnaireItemValueDTOsBean.setScore(optList.get(i).getItemOptiontFraction());
                                        questionnaireItemValueDTOsBean.setItemSort(data.get(grouPosition).getItemSort());
                                        questionnaireItemValueDTOsBean.setResultLevel(optList.get(i).getResultLevel());
                                        questionnaireItemValueDTOs.add(questionnaireItemValueDTOsBean);
                                    }
                                }
                                putAnswer(grouPosition, questionDTOsBean);
                            }

                        }


                    });
                    //多选提交回调
                    nutritionAnswerAdapter.setOnclickitemListener(new NutritionAnswerAdapter.OnClickItemListener() {
                        @Override
                        public void submit(int position) {
                            // Example: a tap on position 2 sets choose to 3, so submit(2) passes.
                            // submit(3) shows the "please answer" toast until an option on
                            // position 3 is tapped.
                            if (choose!=position+1){
                                Toast.makeText(NutritionAnswerActivity.this, "请答题", Toast.LENGTH_SHORT).show();
                            }else{
                                QuestionnairBeen.QuestionDTOsBean questionDTOsBean = new QuestionnairBeen.QuestionDTOsBean();
                                // The entry lists every option whose checked flag is set at the
                                // moment of submitting.
                                List<NutritionAnswBeen.DataBean.OptListBean> optList = data.get(position).getOptList();
                                questionDTOsBean.setItemGroup(data.get(position).getItemGroup());
                                questionDTOsBean.setRuleId(data.get(position).getRuleId() + "");
                                List<QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean> questionnaireItemValueDTOs = new ArrayList<>();
                                for (int i=0;i<optList.size();i++){
                                    if (optList.get(i).isChecked()){
                                        QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean questionnaireItemValueDTOsBean = new QuestionnairBeen.QuestionDTOsBean.QuestionnaireItemValueDTOsBean();
                                        questionnaireItemValueDTOsBean.setItemId(optList.get(i).getId());
                                        questionnaireItemValueDTOsBean.setItemValue(optList.get(i).getItemOptiontValue());
                                        questionnaireItemValueDTOsBean.setItemName(data.get(position).getItemName());
                                        questionnaireItemValueDTOsBean.setResultValue(optList.get(i).getResultValue());
                                        questionnaireItemValueDTOsBean.setItemOptiontResult(optList.get(i).getItemOptiontResult());
                                        questionnaireItemValueDTOsBean.setScore(optList.get(i).getItemOptiontFraction() + "");
                                        questionnaireItemValueDTOsBean.setItemSort(data.get(position).getItemSort());
                                        questionnaireItemValueDTOsBean.setResultLevel(optList.get(i).getResultLevel());
                                        questionnaireItemValueDTOs.add(questionnaireItemValueDTOsBean);
                                    }

                                }
                                questionDTOsBean.setQuestionnaireItemValueDTOs(questionnaireItemValueDTOs);
                                putAnswer(position, questionDTOsBean);
                                Log.i("1111111111", new Gson().toJson(questionnaireItemValueDTOs));



                                // The counters advance only after the answer is stored, so
                                // pressing submit without a tap leaves the view on the same
                                // question.
                                number++;
                                progress++;

                                recycler.scrollToPosition(number);
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBarH.setProgress(progress);
                                    }
                                });

                                if (progress <= data.size()) {
                                    count.setText(progress + "/" + data.size());

                                }
                                if (progress == data.size()){
                                    ceping.setVisibility(View.VISIBLE);
                                    nutritionAnswerAdapter.notifyDataSetChanged();
                                }
                            }



                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure only a toast appears. data stays null and no adapter is set, so no
                // answer can be given.
                Toast.makeText(NutritionAnswerActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Blocks submission until the last question has been answered.
              if (!choic){
                  Toast.makeText(NutritionAnswerActivity.this, "题目未答完", Toast.LENGTH_SHORT).show();
              }else {
                  QuestionnairBeen questionnairBeen = new QuestionnairBeen();
                  // The city sent is a fixed string, not taken from the device.
                  questionnairBeen.setIpCity("北京");
                  questionnairBeen.setBirthday(birthday);
                  questionnairBeen.setHeight(height);
                  questionnairBeen.setMemberId(ids);
                  questionnairBeen.setMemberName(memberName);
                  questionnairBeen.setOrderSource(1);
                  questionnairBeen.setMemberSex(memberSex + "");
                  questionnairBeen.setUserId(SPUtils.getInstance().getString("uid"));
                  questionnairBeen.setWeight(weight);
                  questionnairBeen.setTotalAmount(totalAmount+"");
                  questionnairBeen.setQuestionDTOs(questionDTOs);
                  questionnairBeen.setItemName(groupName);
                  // An empty group code sends report group "zh". Any other code is sent as it is.
                  if (groupCode.equals("")){
                      questionnairBeen.setReportGroup("zh");
                  }else {
                      questionnairBeen.setReportGroup(groupCode);
                  }
                  // Age brackets: 3–18 gives 1, 19–65 gives 2, and 66 or more gives 3. Age 18
                  // gives 1 and age 19 gives 2. Ages 2 and below, including the default 0, set no
                  // bracket.
                  if (age >2&&age<19){
                      questionnairBeen.setAgeBracket(1);
                  }if (age >18&&age<66){
                      questionnairBeen.setAgeBracket(2);
                  }if (age >=66){
                      questionnairBeen.setAgeBracket(3);
                  }
                  // The order type follows the exact group name, 23 through 27. A name matching
                  // none leaves it unset.
                  if (groupName.equals("膳食结构合理度")){
                      questionnairBeen.setOrderType(23);
                  }
                  if (groupName.equals("膳食种类多样化")){
                      questionnairBeen.setOrderType(24);
                  }
                  if (groupName.equals("膳食习惯健康度")){
                      questionnairBeen.setOrderType(25);
                  }
                  if (groupName.equals("常见营养素缺乏筛查")){
                      questionnairBeen.setOrderType(26);
                  }
                  if (groupName.equals("膳食营养综合测评")){
                      questionnairBeen.setOrderType(27);
                  }
                  // The device brand is sent as the order channel.
                  questionnairBeen.setOrderChannel(SystemUtil.getDeviceBrand());
                  Log.i("awdwda", new Gson().toJson(questionnairBeen));
                  // Sends the member data, every stored answer entry and the pricing fields as one
                  // report request.
                  RetrofitRequest.questionnaireitemreport(questionnairBeen, new ApiDataCallBack<DoctorPayBeen>() {
                      @Override
                      public void onSuccess(DoctorPayBeen doctorPayBeen) {
                          // Code 1 opens payment with the returned order number, amount and id,
                          // and closes this screen. Any other code opens page 2 of the main screen
                          // and keeps this one on the back stack. An error shows a toast.
                          if (doctorPayBeen.getCode()==1){
                              DoctorPayBeen.DataBean data = doctorPayBeen.getData();
                              Intent intent=new Intent(getActivity(), PayActivity.class);
                              intent.putExtra("ordernum",data.getOrderNum());
                              intent.putExtra("totalamout",data.getTotalAmount()+"");
                              intent.putExtra("orderid" ,data.getOrderId());
                              intent.putExtra("body","营养评估");
                              intent.putExtra("subject","膳食营养测评");
                              startActivity(intent);
                              finish();
                          }else {
                              Intent intent=new Intent(NutritionAnswerActivity.this,MainActivity.class);
                              intent.putExtra("page",2);
                              startActivity(intent);
                          }



                      }

                      @Override
                      public void onError(String errorCode, String errorMessage) {
                          Toast.makeText(NutritionAnswerActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                      }
                  });
              }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nutrition_answer;
    }

    /**
     * Keeps questionDTOs and answeredPositions in step: a question already present has its entry
     * replaced at the same index, otherwise both lists grow by one. Example: answering positions
     * 0, 1, then 0 again leaves positions [0, 1] with the new entry first.
     */
    private void putAnswer(int position, QuestionnairBeen.QuestionDTOsBean questionDTOsBean) {
        int index = answeredPositions.indexOf(position);
        if (index >= 0) {
            questionDTOs.set(index, questionDTOsBean);
        } else {
            answeredPositions.add(position);
            questionDTOs.add(questionDTOsBean);
        }
    }
    /**
     * Restores full window opacity through the attributes saved when the popup was opened.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss=new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };


    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife looks the annotated views up in the activity's content, so binding follows
        // super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
