/*
 * Shows a membership purchase screen with the user's avatar and name, three plans fetched from the
 * server, and monthly usage counts per feature. initData loads the plan list and fills prices, ids
 * and counts. The three plan tiles then rewrite the shared fields itemId, itemName and
 * totalAmount, and the pay button sends those to the order endpoint before opening the payment
 * screen with the returned order. initView also logs a visit event, links two phrases of a text
 * view to web pages, and highlights the first tile. Feature rows open the matching measurement
 * screens.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.activity.ConstitionActivity;
import com.valnedor.nutrition.mHome.activity.DevelopActivity;
import com.valnedor.nutrition.mHome.activity.FunctionActivity;
import com.valnedor.nutrition.mHome.activity.HeightActivity;
import com.valnedor.nutrition.mHome.activity.NutritionActivity;
import com.valnedor.nutrition.mHome.activity.PhysicalActivity;
import com.valnedor.nutrition.mHome.activity.PostureActivity;
import com.valnedor.nutrition.mHome.activity.VisionActivity;
import com.valnedor.nutrition.mHome.activity.WeightActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.been.MyVipBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;

import java.util.List;

/**
 * Implements View.OnClickListener so the ButterKnife-bound onClick at the bottom can route
 * feature-row taps.
 */
public class MynoVipActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.yuer)
    TextView yuer;
    @BindView(R.id.jidu)
    TextView jidu;
    @BindView(R.id.nian)
    TextView nian;
    @BindView(R.id.posture)
    LinearLayout posture;
    @BindView(R.id.radiogroup)
    LinearLayout radiogroup;
    @BindView(R.id.nianvip)
    LinearLayout nianvip;
    @BindView(R.id.tizi)
    TextView tizi;
    @BindView(R.id.tizhi)
    TextView tizhi;
    @BindView(R.id.tineng)
    TextView tineng;
    @BindView(R.id.shenzhang)
    TextView shenzhang;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.tizhong)
    TextView tizhong;
    @BindView(R.id.shili)
    TextView shili;
    @BindView(R.id.gongneng)
    TextView gongneng;
    @BindView(R.id.yingyang)
    TextView yingyang;
    @BindView(R.id.zhanzi)
    TextView zhanzi;
    @BindView(R.id.zouzi)
    TextView zouzi;
    @BindView(R.id.paozi)
    TextView paozi;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    LinearLayout pay;
    /**
     * Plan prices are stored crosswise: price3 holds list entry 0 (monthly tile), price1 holds
     * entry 1 (quarterly tile) and price2 holds entry 2 (annual tile), and the tile listeners read
     * them in that same crossed order.
     */
    private double price1;
    private double price2;
    private double price3;
    /**
     * Id of the currently selected plan, sent by the pay button; it is copied from itemId1,
     * itemId2 or itemId3, which hold list entries 0, 1 and 2.
     */
    private String itemId;
    private String itemId1;
    private String itemId2;
    private String itemId3;
    /**
     * Selected price as text, built by concatenating a double, so 19.9 becomes "19.9" and 30.0
     * becomes "30.0". It starts null, and a tile tapped before the plans load yields "0.0" because
     * the price fields still hold their default zero.
     */
    private String totalAmount;
    /**
     * Defaults to the monthly plan name, matching the tile that initView highlights first.
     */
    private String itemName = "月度会员";
    @BindView(R.id.gongnenglin)
    LinearLayout gongnenglin;
    @BindView(R.id.shengaolin)
    LinearLayout shengaolin;
    @BindView(R.id.shengzhanglin)
    LinearLayout shengzhanglin;
    @BindView(R.id.tizhonglin)
    LinearLayout tizhonglin;
    @BindView(R.id.shililin)
    LinearLayout shililin;
    @BindView(R.id.tinenglin)
    LinearLayout tinenglin;
    @BindView(R.id.tizhilin)
    LinearLayout tizhilin;
    @BindView(R.id.yingyanglin)
    LinearLayout yingyanglin;
    @BindView(R.id.zhanzilin)
    LinearLayout zhanzilin;
    @BindView(R.id.zouzilin)
    LinearLayout zouzilin;
    @BindView(R.id.paozilin)
    LinearLayout paozilin;
    @BindView(R.id.zuozilin)
    LinearLayout zuozilin;

    @Override
    protected void initView() {
        // Copies the layout's current text into a spannable so that click spans can be attached to
        // character ranges.
        SpannableStringBuilder style = new SpannableStringBuilder(text.getText().toString());
        // The spans cover the fixed offsets [15,19) and [20,24) of that text, so the layout string
        // must be at least 24 characters long or setSpan throws. If the wording changes, these
        // offsets must move with it.
        style.setSpan(new TextClick(), 15, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextsClick(), 20, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the styled
        // ranges are only drawn, not clickable.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(style);
        // Reports a visit event with the stored uid and the device model. Both callbacks are
        // empty, so a failure is ignored and the screen never waits on this request.
        RetrofitRequest.buryingpoint(new BurypointBeen("会员", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onError(String errorCode, String errorMessage) {

            }

            @Override
            public void onSuccess(LabelSuccessBeen response) {

            }
        });


        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Falls back to the default head picture if the stored avatar URL fails to load.
        Glide.with(this)
                .load(SPUtils.getInstance().getString("avatar"))
                .error(R.mipmap.icon_user_headpic)
                .into(img);
        name.setText(SPUtils.getInstance().getString("username"));
        // Each of the three tile listeners follows the same order: reset all backgrounds via
        // ininda, highlight the tapped tile, then overwrite the total label, totalAmount, itemName
        // and itemId so that the pay button sends this plan.
        nianvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ininda();
                nianvip.setBackgroundResource(R.drawable.buttonvip);
                price.setText("合计：" + nian.getText());
                // price2 is list entry 2 from initData, the same entry whose price fills nian.
                totalAmount = price2 + "";
                itemName = "年度会员";
                itemId = itemId3;
            }
        });

        posture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ininda();
                posture.setBackgroundResource(R.drawable.buttonvip);
                price.setText("合计：" + yuer.getText());
                totalAmount = price3 + "";
                itemName = "月度会员";
                itemId = itemId1;
            }
        });

        radiogroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ininda();
                radiogroup.setBackgroundResource(R.drawable.buttonvip);
                price.setText("合计：" + jidu.getText());
                totalAmount = price1 + "";
                itemName = "季度会员";
                itemId = itemId2;

            }
        });
        // Highlights the monthly tile at start; its price, id and total label are filled only once
        // the request in initData succeeds.
        ininda();
        posture.setBackgroundResource(R.drawable.buttonvip);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever plan the shared fields hold at tap time. On success, the order
                // number, amount and id returned by the server, not the local totalAmount, are
                // passed to PayActivity.
                RetrofitRequest.combobuy(itemId, itemName, totalAmount, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen response) {
                        DoctorPayBeen.DataBean data = response.getData();
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", data.getOrderNum());
                        // Concatenation turns the amount into a String, so PayActivity receives it
                        // as a string extra.
                        intent.putExtra("totalamout", data.getTotalAmount() + "");
                        intent.putExtra("orderid", data.getOrderId());
                        intent.putExtra("body", itemName);
                        intent.putExtra("subject", "会员支付");
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    // Order errors are dropped: no message is shown and no retry is made.
                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }
        });
    }

    /**
     * Clears the highlight from all three tiles so the caller can highlight just one afterwards.
     */
    private void ininda() {
        posture.setBackgroundResource(R.drawable.buttonnovlp);
        radiogroup.setBackgroundResource(R.drawable.buttonnovlp);
        nianvip.setBackgroundResource(R.drawable.buttonnovlp);
    }

    @Override
    protected void initData() {

        // Expects the response list to hold at least three plans in monthly, quarterly, annual
        // order, and the first plan to carry at least twelve attributes. Fewer entries make get
        // throw inside the callback.
        RetrofitRequest.combovip(new ApiDataCallBack<MyVipBeen>() {
            @Override
            public void onSuccess(MyVipBeen response) {
                List<MyVipBeen.DataBean> data = response.getData();
                // Example: with entry prices 19.9, 49.9 and 168.0, this gives price3=19.9,
                // price1=49.9 and price2=168.0, and a later tap on the quarterly tile sets
                // totalAmount to "49.9".
                price3 = data.get(0).getPrice();
                price1 = data.get(1).getPrice();
                price2 = data.get(2).getPrice();
                yuer.setText("¥" + price3);
                itemId1 = data.get(0).getId();
                itemId2 = data.get(1).getId();
                itemId3 = data.get(2).getId();
                // Mirrors the default monthly selection made in initView, so paying without
                // tapping a tile buys plan entry 0.
                totalAmount = price3 + "";
                itemId = itemId1;
                jidu.setText("¥" + data.get(1).getPrice());
                nian.setText("¥" + data.get(2).getPrice());
                // Reads yuer back after it was set above, so the total shows the same ¥ string as
                // the monthly tile.
                price.setText("合计：" + yuer.getText());

                // Usage counts come only from the attribute list of plan 0 and are read by
                // position: indexes 0 to 11 map to the twelve count views in this order.
                // Reordering the attributes on the server shifts every label.
                tizi.setText("本月" + data.get(0).getComboAttrList().get(0).getItemValue() + "次");
                tizhi.setText("本月" + data.get(0).getComboAttrList().get(1).getItemValue() + "次");
                tineng.setText("本月" + data.get(0).getComboAttrList().get(2).getItemValue() + "次");
                shenzhang.setText("本月" + data.get(0).getComboAttrList().get(3).getItemValue() + "次");
                shengao.setText("本月" + data.get(0).getComboAttrList().get(4).getItemValue() + "次");
                tizhong.setText("本月" + data.get(0).getComboAttrList().get(5).getItemValue() + "次");
                shili.setText("本月" + data.get(0).getComboAttrList().get(6).getItemValue() + "次");
                gongneng.setText("本月" + data.get(0).getComboAttrList().get(7).getItemValue() + "次");
                yingyang.setText("本月" + data.get(0).getComboAttrList().get(8).getItemValue() + "次");
                zhanzi.setText("本月" + data.get(0).getComboAttrList().get(9).getItemValue() + "次");
                zouzi.setText("本月" + data.get(0).getComboAttrList().get(10).getItemValue() + "次");
                paozi.setText("本月" + data.get(0).getComboAttrList().get(11).getItemValue() + "次");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        // Layout that supplies every view bound with @BindView above.
        return R.layout.activity_my_vip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding of the @BindView fields and the @OnClick handler runs after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    /**
     * Left empty, so this hook does nothing on this screen.
     */
    @Override
    protected void statusIconCollor() {

    }

    //文字点击事件
    public class TextClick extends ClickableSpan {

        /**
         * Opens the user-agreement page in WebViewActivity; the 1 and the empty string are passed
         * unchanged to its newIntent.
         */
        @Override
        public void onClick(View widget) {
            Intent intent = WebViewActivity.newIntent(getActivity(), "http://app.vendor.example/pages/center/account/user-agreement", 1, "");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Recolors and underlines the span after the default link styling is applied, so both
            // links share one fixed color whatever the theme.
            ds.setColor(Color.parseColor("#FF195092"));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Same as TextClick but opens the privacy-protocol page; it is attached to the second span
     * range.
     */
    public class TextsClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = WebViewActivity.newIntent(getActivity(), "http://app.vendor.example/pages/center/account/privacy-protocol", 1, "");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF195092"));
            ds.setUnderlineText(true);
        }
    }


    /**
     * ButterKnife routes taps from these twelve rows here, and the view id decides the target
     * screen.
     */
    @OnClick({R.id.gongnenglin, R.id.shengaolin, R.id.shengzhanglin, R.id.shililin, R.id.tizhilin, R.id.tinenglin, R.id.tizhonglin, R.id.yingyanglin, R.id.zhanzilin, R.id.zuozilin, R.id.zouzilin, R.id.paozilin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gongnenglin:
                startActivity(new Intent(this, FunctionActivity.class));
                break;
            case R.id.shengaolin:
                startActivity(new Intent(this, HeightActivity.class));
                break;
            case R.id.shengzhanglin:
                startActivity(new Intent(this, DevelopActivity.class));
                break;
            case R.id.shililin:
                startActivity(new Intent(this, VisionActivity.class));
                break;
            case R.id.tinenglin:
                startActivity(new Intent(this, PhysicalActivity.class));
                break;
            case R.id.tizhilin:
                startActivity(new Intent(this, ConstitionActivity.class));
                break;
            case R.id.tizhonglin:
                startActivity(new Intent(this, WeightActivity.class));
                break;
            case R.id.yingyanglin:
                startActivity(new Intent(this, NutritionActivity.class));
                break;
            // This row opens MainActivity with page 2 instead of a dedicated screen.
            case R.id.zhanzilin: {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", 2);
                startActivity(intent);
                break;
            }
            // Three rows share PostureActivity and differ only in the type extra: 1, 2 or 3.
            case R.id.zuozilin: {
                Intent intent = new Intent(this, PostureActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            }
            case R.id.zouzilin: {
                Intent intent = new Intent(this, PostureActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            }
            case R.id.paozilin: {
                Intent intent = new Intent(this, PostureActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            }
        }
    }
}
