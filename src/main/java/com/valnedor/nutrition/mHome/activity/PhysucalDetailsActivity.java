/*
 * Lets the user rate each item of a fitness assessment and then submit the ratings as a paid
 * order. initView reads the item list, age, sex, weight and height passed in the intent. initData
 * starts the asynchronous price lookup, fills the weight and height items from the extras, drops
 * the BMI item and shows the list in a two-column grid. Each rating callback from
 * ConstionTempAdapter marks its row as done and stores one record per item id in listMap.
 * Submitting needs the price to have arrived; it then sends the order with listMap as JSON and,
 * depending on the response code, opens PayActivity or HealthRecorActivity.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class PhysucalDetailsActivity extends BaseActivity {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.putquest)
    Button putquest;
    private String sex;
    private String weights;
    private String heights;
    /**
     * Item list from the intent, edited in place: weight and height values are filled in and the
     * BMI item is removed before the adapter is built.
     */
    private List<SporeTestBeen.DataBean> data;
    private int adultage;
    private int type;
    /**
     * Meaningful only once priceLoaded is true, and only the success callback of loadPrice sets
     * that flag.
     */
    private double pricea;
    private boolean priceLoaded;
    /**
     * Holds one record per rated item id, kept in the order of each item's latest rating; it
     * becomes the order's listMap JSON.
     */
    List<SporttextViewBeen.ListMapBean> listMap = new ArrayList<>();
    double bmi;

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        data = (List<SporeTestBeen.DataBean>) intent.getSerializableExtra("data");
        // Missing extras fall back to 0 for the two ints and null for the three strings.
        adultage = intent.getIntExtra("adultages", 0);
        type = intent.getIntExtra("type", 0);
        sex = intent.getStringExtra("sex");
        weights = intent.getStringExtra("weights");
        heights = intent.getStringExtra("heights");
    }

    @Override
    protected void initData() {

        // The price for code 9 arrives asynchronously. Submit waits until it has arrived.
        loadPrice();

        recycler.setLayoutManager(new GridLayoutManager(this, 2));

        // The loop needs the data extra to be present; item names are compared with fixed labels
        // for weight, height and BMI.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemname().equals("体重")) {
                data.get(i).setAssessvalue(weights);
            }
            if (data.get(i).getItemname().equals("身高")) {
                data.get(i).setAssessvalue(heights);
            }
            if (data.get(i).getItemname().equals("体重指数（BMI）")) {
                // Decrementing i after the removal keeps the element that slides into this slot
                // from being skipped. For [height, BMI, X], removing BMI at index 1 moves X to
                // index 1, i drops to 0, and the loop increment checks index 1 again.
                data.remove(i);
                i--;
            }
        }
        ConstionTempAdapter constionTempAdapter = new ConstionTempAdapter(this, data, weights, heights);
        recycler.setAdapter(constionTempAdapter);
        constionTempAdapter.setOnPlayClickListener(new ConstionTempAdapter.OnPlayClickListener() {
            @Override
            public void onItemClick(int position, String num) {

                // Every rating replaces any earlier entry in listMap for the same item id.
                data.get(position).setValue(num);
                Switch aSwitch = constionTempAdapter.getaSwitch(position);
                TextView textView = constionTempAdapter.getTextView(position);
                textView.setText("已测评");
                textView.setTextColor(Color.parseColor("#ff37a3b7"));
                aSwitch.setChecked(true);

                SporttextViewBeen.ListMapBean listMapBean = new SporttextViewBeen.ListMapBean();
                listMapBean.setAddsource(data.get(position).getAddsource());
                listMapBean.setId(data.get(position).getId());
                listMapBean.setAssessitem(data.get(position).getItemname());
                listMapBean.setAssessvalue(num);
                listMapBean.setAssessgroup(data.get(position).getAssessgroup());
                listMapBean.setAssessage(adultage);
                listMapBean.setAssesssex(sex);
                // Walking backwards lets remove(i) run without shifting entries not yet checked.
                // Ids are compared as strings, so the test works whatever numeric type getId
                // returns.
                for (int i = listMap.size() - 1; i >= 0; i--) {
                    if (String.valueOf(listMap.get(i).getId()).equals(String.valueOf(listMapBean.getId()))) {
                        listMap.remove(i);
                    }
                }
                listMap.add(listMapBean);
            }
        });


        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the price arrives shows a wait message and starts another lookup,
                // so a failed first request can be retried by tapping again.
                if (!priceLoaded) {
                    Toast.makeText(PhysucalDetailsActivity.this, "价格获取中，请稍后再试", Toast.LENGTH_SHORT).show();
                    loadPrice();
                    return;
                }
                SporttextViewBeen sporttextViewBeen = new SporttextViewBeen();
                // The amount comes from the loaded price, while order type 12, order source 1 and
                // pay type 1 are fixed codes sent with every submission.
                sporttextViewBeen.setTotalAmount(pricea);
                sporttextViewBeen.setOrderType(12);
                sporttextViewBeen.setOrderSource(1);
                sporttextViewBeen.setPayType(1);
                sporttextViewBeen.setSource("体能");
                sporttextViewBeen.setUserId(SPUtils.getInstance().getString("uid"));
                Gson gson = new Gson();
                // An empty listMap serializes as [] and is still sent.
                String s = gson.toJson(listMap);
                sporttextViewBeen.setListMap(s);

                RetrofitRequest.updateTestModelData(sporttextViewBeen, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen data) {
                        // On code 1 the returned order's number, amount (converted to text) and id
                        // are handed to PayActivity. Any other code opens HealthRecorActivity
                        // instead, with a module value of 9.
                        if (data.getCode()==1){
                            DoctorPayBeen.DataBean data2 = data.getData();
                            //支付
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            //订单号
                            intent.putExtra("ordernum",data2.getOrderNum());
                            intent.putExtra("totalamout",""+data2.getTotalAmount());
                            intent.putExtra("orderid",data2.getOrderId());
                            intent.putExtra("body","体能评估");
                            intent.putExtra("subject","体能达标检测");
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(PhysucalDetailsActivity.this, HealthRecorActivity.class);
                            intent.putExtra("module ", 9);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(PhysucalDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });



            }
        });
    }

    private void loadPrice() {
        RetrofitRequest.pricemanage(9, new ApiDataCallBack<PricemanageBeen>() {
            @Override
            public void onSuccess(PricemanageBeen data) {
                // Only the first price entry in the returned list is used.
                pricea = data.getData().getList().get(0).getPrice();
                priceLoaded = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure priceLoaded stays false, so the submit button keeps asking the user
                // to retry.
                Toast.makeText(PhysucalDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_physucal_details;
    }

    @Override
    protected void statusIconCollor() {
    }


}
