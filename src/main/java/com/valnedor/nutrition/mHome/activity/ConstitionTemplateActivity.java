/*
 * Shows the assessment items passed in through the intent as a two-column grid and collects the
 * user's answers. It then submits them as a paid order. The weight and height rows are pre-filled
 * from extras and the BMI row is dropped. Each answer is recorded in listMap, one entry per item
 * name. A price request is started separately; it sets pricea and priceLoaded whenever it returns.
 * On submit, weight and height rows are added if they are missing, and listMap is sent as a JSON
 * string inside the order request. The result opens either the payment screen or the health-record
 * screen.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.ConstionTempAdapter;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.PricemanageBeen;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;
import com.valnedor.nutrition.mHome.been.SporttextViewBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ConstitionTemplateActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.putquest)
    Button putquest;
    /**
     * Items from the "data" extra, changed in place: weight and height values are overwritten, the
     * BMI row is removed, and answers are written back. The adapter is given this same list, so
     * its positions match these indexes.
     */
    private List<SporeTestBeen.DataBean> data;
    private int type;
    private String sex;
    private String weights;
    private String heights;
    double bmi;

    /**
     * Copied into the assessage of every submitted row; it is 0 when the "adultages" extra is
     * absent.
     */
    private int adultage;
    /**
     * Rows to submit, at most one per item name from the answer callback, plus the weight and
     * height rows added on submit.
     */
    List<SporttextViewBeen.ListMapBean> listMap = new ArrayList<>();
    /**
     * Recomputed on every press of putquest from the current contents of listMap.
     */
    private boolean wei;
    private boolean hei;
    /**
     * Only meaningful once priceLoaded is true; both fields are written by the loadPrice callback.
     */
    private double pricea;
    private boolean priceLoaded;

    @Override
    protected void initView() {
     buck.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
             finish();
         }
     });
        Intent intent = getIntent();
        // initData calls data.size() without a null check, so the caller must always put a "data"
        // extra.
        data = (List<SporeTestBeen.DataBean>) intent.getSerializableExtra("data");
        adultage = intent.getIntExtra("adultages", 0);
        type = intent.getIntExtra("type", 0);
        // sex, weights and heights are null when their extras are absent; weights and heights
        // become the assessvalue of the matching rows.
        sex = intent.getStringExtra("sex");
        weights = intent.getStringExtra("weights");
        heights = intent.getStringExtra("heights");
    }

    @Override
    protected void initData() {

        // Starts before the empty-data check below, so the price is fetched even when no items are
        // shown. Submit waits until it has arrived.
        loadPrice();

        // With an empty list, neither the adapter nor the submit listener is attached, so putquest
        // does nothing; only the price request has been started.
        if (data.size() == 0) {
            return;
        }
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        for (int i = 0; i < data.size(); i++) {
            // Item names are matched exactly, so only the rows named exactly weight and height
            // receive the passed-in values.
            if (data.get(i).getItemname().equals("体重")) {
                data.get(i).setAssessvalue(weights);
            }
            if (data.get(i).getItemname().equals("身高")) {
                data.get(i).setAssessvalue(heights);
            }
            // Removing the BMI row keeps it out of both the grid and the submission. For [体重, BMI,
            // 身高], i=1 removes BMI and steps back to 0, and the loop then moves to 1, which now
            // holds 身高.
            if (data.get(i).getItemname().equals("体重指数（BMI）")) {
                data.remove(i);
                // 删除后下一项移到当前位置，需重新检查
                i--;
            }
        }

        // Gets the same data list together with weights and heights, so an item changed here is
        // what the grid shows.
        final ConstionTempAdapter constionTempAdapter = new ConstionTempAdapter(this, data, weights, heights);
        recycler.setAdapter(constionTempAdapter);
        constionTempAdapter.setOnPlayClickListener(new ConstionTempAdapter.OnPlayClickListener() {
            @Override
            public void onItemClick(int position, String state) {
                // Each answer replaces any earlier entry for the same item in listMap.
                data.get(position).setValue(state);

                // The adapter returns that row's switch and label, which are marked as assessed
                // here as soon as an answer arrives.
                Switch aSwitch = constionTempAdapter.getaSwitch(position);
                TextView textView = constionTempAdapter.getTextView(position);
                textView.setText("已测评");
                textView.setTextColor(Color.parseColor("#ff37a3b7"));
                aSwitch.setChecked(true);
                // Each row combines the item's own fields with the age and sex from the intent.
                SporttextViewBeen.ListMapBean listMapBean = new SporttextViewBeen.ListMapBean();
                listMapBean.setAddsource(data.get(position).getAddsource());
                listMapBean.setId(data.get(position).getId());
                listMapBean.setAssessitem(data.get(position).getItemname());
                listMapBean.setAssessvalue(state);
                listMapBean.setAssessgroup(data.get(position).getAssessgroup());
                listMapBean.setAssessage(adultage);
                listMapBean.setAssesssex(sex);
                // Walks backwards so a removal does not shift an entry that is still to be
                // checked. For example, in [a, b, a], removing index 2 and then index 0 leaves
                // only [b].
                for (int i = listMap.size() - 1; i >= 0; i--) {
                    if (data.get(position).getItemname().equals(listMap.get(i).getAssessitem())) {
                        listMap.remove(i);
                    }
                }
                listMap.add(listMapBean);
            }
        });
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the price has arrived, the press only shows a "price loading, try later"
                // toast and starts another request; the user has to press again.
                if (!priceLoaded) {
                    Toast.makeText(ConstitionTemplateActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                    loadPrice();
                    return;
                }
                // The pre-filled weight and height rows are added unless listMap already holds
                // that item (entered by the user, or added by an earlier press).
                wei = true;
                hei = true;
                // This uses a substring match on the item name, while the rows added below are
                // chosen by an exact match on data.
                for (int i = 0; i < listMap.size(); i++) {
                    if (listMap.get(i).getAssessitem().contains("体重")) {
                        wei = false;
                    }
                    if (listMap.get(i).getAssessitem().contains("身高")) {
                        hei = false;
                    }
                }
                // Adds the weight row using the assessvalue filled in from the "weights" extra.
                if (wei) {
                    // Adds one row for every data item named exactly weight, using the value set
                    // in initData.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemname().equals("体重")) {
                            SporttextViewBeen.ListMapBean listMapBean = new SporttextViewBeen.ListMapBean();
                            listMapBean.setAddsource(data.get(i).getAddsource());
                            listMapBean.setId(data.get(i).getId());
                            listMapBean.setAssessitem(data.get(i).getItemname());
                            listMapBean.setAssessvalue(data.get(i).getAssessvalue());
                            listMapBean.setAssessgroup(data.get(i).getAssessgroup());
                            listMapBean.setAssessage(adultage);
                            listMapBean.setAssesssex(sex);
                            listMap.add(listMapBean);
                        }
                    }
                }
                // Same as the weight branch, but for items named exactly height.
                if (hei) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getItemname().equals("身高")) {
                            SporttextViewBeen.ListMapBean listMapBean = new SporttextViewBeen.ListMapBean();
                            listMapBean.setAddsource(data.get(i).getAddsource());
                            listMapBean.setId(data.get(i).getId());
                            listMapBean.setAssessitem(data.get(i).getItemname());
                            listMapBean.setAssessvalue(data.get(i).getAssessvalue());
                            listMapBean.setAssessgroup(data.get(i).getAssessgroup());
                            listMapBean.setAssessage(adultage);
                            listMapBean.setAssesssex(sex);
                            listMap.add(listMapBean);
                        }
                    }
                }

                //传json格式
                SporttextViewBeen sportte = new SporttextViewBeen();
                // Uses the price loaded by the request started in initData.
                sportte.setTotalAmount(pricea);
                sportte.setOrderType(13);
                sportte.setOrderSource(1);
                sportte.setPayType(1);
                sportte.setSource("体质");
                // The user id is read from SPUtils under "uid".
                sportte.setUserId(SPUtils.getInstance().getString("uid"));
                // listMap is serialized on its own and stored as a string field, so the request
                // body holds JSON nested as text.
                String json = new Gson().toJson(listMap);
                sportte.setListMap(json);
                Log.i("AWdawdaw", new Gson().toJson(sportte));
                // Once this press finishes, listMap keeps the added weight and height rows. A
                // retry after an error does not add them twice, because wei and hei are recomputed
                // from listMap.
                RetrofitRequest.updateTestModelData(sportte, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen res) {
                        // Only code 1 goes on to payment; any other code opens HealthRecorActivity
                        // with an int extra. Both branches finish this screen so Back does not
                        // return to it.
                        if (res.getCode() == 1) {
                            DoctorPayBeen.DataBean data = res.getData();
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.putExtra("ordernum", data.getOrderNum());
                            // Appending "" turns the amount into a String extra.
                            intent.putExtra("totalamout", data.getTotalAmount() + "");
                            intent.putExtra("orderid", data.getOrderId());
                            intent.putExtra("body", "体质评估");
                            intent.putExtra("subject", "体质达标检测");
                            startActivity(intent);
                            finish();
                        } else {
                             Intent intnt = new Intent(ConstitionTemplateActivity.this, HealthRecorActivity.class);
                    intnt.putExtra("module ", 14);
                    startActivity(intnt);
                    finish();
                        }

                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // The error message from the callback is shown as a toast, and the screen
                        // stays open so the user can try again.
                        Toast.makeText(ConstitionTemplateActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Can run several times: once from initData and again on each early press. A later success
     * overwrites pricea. An error changes nothing, so priceLoaded stays false.
     */
    private void loadPrice() {
        RetrofitRequest.pricemanage(9, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen res) {
                List<PricemanageBeen.DataBean.ListBean> list = res.getData().getList();
                // Takes the price of the first list entry, so the response is expected to hold at
                // least one entry.
                pricea = list.get(0).getPrice();
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_constition_template;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);
    }
}
