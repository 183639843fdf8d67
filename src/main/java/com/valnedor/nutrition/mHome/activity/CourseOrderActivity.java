/*
 * Shows an order summary for a course passed in through the launching Intent, then creates a
 * purchase order on the server and hands off to payment. initView reads the Intent extras, fills
 * the name, synopsis, price and thumbnail views, and wires the back button to close the screen.
 * Tapping pay sends the id, name and price to RetrofitRequest.coursebuy. On success, the returned
 * order number, amount and order id go to PayActivity and this screen finishes. The view fields
 * are filled by ButterKnife in onCreate.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;

public class CourseOrderActivity extends BaseActivity {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.name)
    TextView names;
    @BindView(R.id.orderprice)
    TextView orderprice;
    @BindView(R.id.wxcheck)
    CheckBox wxcheck;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    Button payprice;
    @BindView(R.id.pay)
    Button pay;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ordername)
    TextView ordername;


    @Override
    protected void initView() {


        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Every extra is read as a String, and getStringExtra returns null for any extra the
        // caller did not supply.
        Intent intent = getIntent();
        String thumbnail = intent.getStringExtra("thumbnail");
        String name = intent.getStringExtra("name");
        String price = intent.getStringExtra("price");
        String synopsis = intent.getStringExtra("synopsis");
        String id = intent.getStringExtra("id");
        names.setText(name);
        ordername.setText(name);
        title.setText(synopsis);
        // The price string is shown as given, with a yuan sign in front, so a price extra of "99"
        // shows "¥99" here and "总价：¥99" (total price) on the button.
        orderprice.setText("¥"+price);
        payprice.setText("总价：¥"+price);
        Glide.with(this).load(thumbnail).into(img);

        //点击支付，生成支付订单
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View vie) {


                // The same unchanged Intent strings are captured by the listener, so the price
                // sent to the server is the text that was displayed.
                RetrofitRequest.coursebuy(id, name, price, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen doctorPayBeen) {
                        DoctorPayBeen.DataBean data = doctorPayBeen.getData();


                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", data.getOrderNum());
                        // Appending "" stores the amount as a String extra, while type below is
                        // stored as an int extra.
                        intent.putExtra("totalamout", data.getTotalAmount() + "");
                        intent.putExtra("orderid", data.getOrderId());
                        intent.putExtra("body", "课程");
                        intent.putExtra("subject", "购买课程");
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        // Finishing here means pressing back from the payment screen does not
                        // return to this order screen.
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated fields through the generated CourseOrderActivity_ViewBinding, which
        // looks the views up in this activity's current content.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // Every id named in a BindView annotation above must exist in this layout, or binding
        // throws.
        return R.layout.activity_course_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void statusIconCollor() {

    }
}
