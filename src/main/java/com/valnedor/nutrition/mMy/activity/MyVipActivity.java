/*
 * Shows a membership screen: the stored avatar and name, the membership due date and twelve
 * remaining counts from userCombo, three purchasable tiers from combovip, and two tappable links
 * in the agreement text. Tapping a tier card resets all three cards through ininda, highlights the
 * tapped card and stores its itemId, itemName and totalAmount. The pay button sends those three
 * fields to combobuy and, on success, passes the returned order to PayActivity. The selection
 * fields are shared by the tier listeners, the combovip callback that fills in the default choice,
 * and the pay handler, so whichever writes last decides what is bought. Tapping any of the twelve
 * item rows opens the matching screen through onClick.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.web.WebViewActivity;

import java.util.List;

public class MyVipActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vips)
    TextView vips;
    @BindView(R.id.nian)
    TextView nian;
    @BindView(R.id.jidu)
    TextView jidu;
    @BindView(R.id.yuer)
    TextView yuer;
    @BindView(R.id.nianvip)
    LinearLayout nianvip;
    @BindView(R.id.radiogroup)
    LinearLayout radiogroup;
    @BindView(R.id.posture)
    LinearLayout posture;
    @BindView(R.id.paozi)
    TextView paozi;
    @BindView(R.id.paozitext)
    TextView paozitext;
    @BindView(R.id.zhanzi)
    TextView zhanzi;
    @BindView(R.id.zhanzitext)
    TextView zhanzitext;
    @BindView(R.id.zuozitext)
    TextView zuozitext;
    @BindView(R.id.zouzi)
    TextView zouzi;
    @BindView(R.id.zouzitext)
    TextView zouzitext;
    @BindView(R.id.tizi)
    TextView tizi;
    @BindView(R.id.tizhi)
    TextView tizhi;
    @BindView(R.id.tizhitext)
    TextView tizhitext;
    @BindView(R.id.tineng)
    TextView tineng;
    @BindView(R.id.tinengtext)
    TextView tinengtext;
    @BindView(R.id.shenzhang)
    TextView shenzhang;
    @BindView(R.id.shenzhangtext)
    TextView shenzhangtext;
    @BindView(R.id.shengao)
    TextView shengao;
    @BindView(R.id.shengaotext)
    TextView shengaotext;
    @BindView(R.id.tizhong)
    TextView tizhong;
    @BindView(R.id.tizhongtext)
    TextView tizhongtext;
    @BindView(R.id.shili)
    TextView shili;
    @BindView(R.id.shilitext)
    TextView shilitext;
    @BindView(R.id.gongneng)
    TextView gongneng;
    @BindView(R.id.gongnengtext)
    TextView gongnengtext;
    @BindView(R.id.yingyang)
    TextView yingyang;
    @BindView(R.id.yingyangtext)
    TextView yingyangtext;
    @BindView(R.id.pay)
    Button pay;
    /**
     * Tier prices from combovip, stored out of list order: price3 holds entry 0, price1 holds
     * entry 1 and price2 holds entry 2. Each tier listener turns its price into totalAmount.
     */
    private double price1, price2, price3;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.paozilin)
    LinearLayout paozilin;
    @BindView(R.id.zhanzilin)
    LinearLayout zhanzilin;
    @BindView(R.id.zuozilin)
    LinearLayout zuozilin;
    @BindView(R.id.zouzilin)
    LinearLayout zouzilin;
    @BindView(R.id.tizhilin)
    LinearLayout tizhilin;
    @BindView(R.id.tinenglin)
    LinearLayout tinenglin;
    @BindView(R.id.yingyanglin)
    LinearLayout yingyanglin;
    @BindView(R.id.shengzhanglin)
    LinearLayout shengzhanglin;
    @BindView(R.id.shengaolin)
    LinearLayout shengaolin;
    @BindView(R.id.tizhonglin)
    LinearLayout tizhonglin;
    @BindView(R.id.gongnenglin)
    LinearLayout gongnenglin;
    @BindView(R.id.shililin)
    LinearLayout shililin;
    @BindView(R.id.text)
    TextView text;

    /**
     * The selection the pay button sends. itemName starts as "月度会员" to match the posture card that
     * initView highlights first. itemId stays null until combovip succeeds or a tier is tapped.
     */
    private String itemId, itemName = "月度会员";
    /**
     * Tier ids from combovip, stored in list order: itemId1 is entry 0, itemId2 is entry 1 and
     * itemId3 is entry 2.
     */
    private String itemId1, itemId2, itemId3;
    /**
     * Price of the selected tier as text, built by concatenating a double, so a price of 99.0
     * becomes "99.0". It stays null until combovip succeeds or a tier is tapped.
     */
    private String totalAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vip2;
    }

    @Override
    protected void initView() {
        SpannableStringBuilder style = new SpannableStringBuilder(text.getText().toString());
        // The offsets are character positions in the layout text, end exclusive: characters 15–18
        // become the first link and 20–23 the second. The text must be at least 24 characters long
        // or setSpan throws.
        style.setSpan(new TextClick(), 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextsClick(), 20, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the spans are
        // drawn but do not respond.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        text.setText(style);
        // Sends an event carrying the stored uid, the device model and 1. Both callbacks are
        // empty, so the outcome has no effect on this screen.
        BurypointBeen beens = new BurypointBeen("会员", SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(), 1);
        RetrofitRequest.buryingpoint(beens, new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Glide loads the stored avatar address and falls back to the default head picture if
        // loading fails.
        Glide.with(MyVipActivity.this).load(SPUtils.getInstance().getString("avatar")).error(R.mipmap.icon_user_headpic).into(img);
        name.setText(SPUtils.getInstance().getString("username"));
        // Each tier card follows the same steps: clear all three highlights, highlight itself,
        // copy its price label into the pay button text, then switch the selection fields. This
        // card pairs with combovip entry 2 (price2, itemId3).
        nianvip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ininda();
                nianvip.setBackgroundResource(R.drawable.buttonvip);
                pay.setText("立即以" + nian.getText() + "购买");
                totalAmount = "" + price2;
                itemName = "年度会员";
                itemId = itemId3;
            }
        });
        // Pairs with combovip entry 0 (price3, itemId1), the same tier that combovip selects by
        // default.
        posture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ininda();

                posture.setBackgroundResource(R.drawable.buttonvip);
                pay.setText("立即以" + yuer.getText() + "购买");
                totalAmount = "" + price3;
                itemName = "月度会员";
                itemId = itemId1;
            }
        });
        // Pairs with combovip entry 1 (price1, itemId2).
        radiogroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ininda();
                radiogroup.setBackgroundResource(R.drawable.buttonvip);
                pay.setText("立即以" + jidu.getText() + "购买");
                totalAmount = "" + price1;
                itemName = "季度会员";
                itemId = itemId2;
            }
        });
        // The first highlight goes to posture to match the default itemName; the price and id for
        // that tier arrive later in the combovip callback.
        ininda();
        posture.setBackgroundResource(R.drawable.buttonvip);
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever selection was stored last. On success the server's order number,
                // amount and id are passed on, not the local totalAmount, together with itemName
                // as the body and type 1.
                RetrofitRequest.combobuy(itemId, itemName, totalAmount, new ApiDataCallBack<DoctorPayBeen>() {
                    @Override
                    public void onSuccess(DoctorPayBeen doctorPayBeen) {
                        // getData is used without a check, so a success response must carry a data
                        // object.
                        DoctorPayBeen.DataBean data = doctorPayBeen.getData();
                        Intent i = new Intent(getActivity(), PayActivity.class);
                        i.putExtra("ordernum", data.getOrderNum());
                        i.putExtra("totalamout", data.getTotalAmount() + "");
                        i.putExtra("orderid", data.getOrderId());
                        i.putExtra("body", itemName);
                        i.putExtra("subject", "会员支付");
                        i.putExtra("type", 1);
                        startActivity(i);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // On failure the server message is shown as a toast and no payment screen
                        // opens.
                        Toast.makeText(MyVipActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Resets all three tier cards to the unselected background. Each tier listener calls this
     * before highlighting itself, so only one card shows as selected at a time.
     */
    private void ininda() {
        posture.setBackgroundResource(R.drawable.buttonnovlp);
        radiogroup.setBackgroundResource(R.drawable.buttonnovlp);
        nianvip.setBackgroundResource(R.drawable.buttonnovlp);
    }

    @Override
    protected void initData() {
        RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
            @Override
            public void onSuccess(VipsBeen vipsBeen) {
                VipsBeen.DataBean data = vipsBeen.getData();
                // The twelve rows are read by fixed position, 0 through 11. The list must hold at
                // least twelve entries in the server's order, or get throws
                // IndexOutOfBoundsException.
                List<VipsBeen.DataBean.UserComboSurplusListBean> userComboSurplusList = vipsBeen.getData().getUserComboSurplusList();
                // The due time is cut by position: characters 0–3, 5–6 and 8–9. This fits a string
                // shaped like yyyy-MM-dd, and a string shorter than ten characters makes substring
                // throw.
                String time = data.getDueTime();
                String year = time.substring(0, 4);
                String Months = time.substring(5, 7);
                String day = time.substring(8, 10);
                vips.setText(year+"年"+Months+"月"+day+"日");

                // Each count label reads one list position, and the pairing is by position only:
                // for example, position 0 feeds tizi and position 3 feeds paozi.
                tizi.setText("本月" + userComboSurplusList.get(0).getItemValue() + "次");

                tizhi.setText("本月" + userComboSurplusList.get(7).getItemValue() + "次");

                tineng.setText("本月" + userComboSurplusList.get(6).getItemValue() + "次");

                shenzhang.setText("本月" + userComboSurplusList.get(10).getItemValue() + "次");

                shengao.setText("本月" + userComboSurplusList.get(8).getItemValue() + "次");

                tizhong.setText("本月" + userComboSurplusList.get(9).getItemValue() + "次");

                shili.setText("本月" + userComboSurplusList.get(11).getItemValue() + "次");

                gongneng.setText("本月" + userComboSurplusList.get(5).getItemValue() + "次");

                yingyang.setText("本月" + userComboSurplusList.get(4).getItemValue() + "次");

                zhanzi.setText("本月" + userComboSurplusList.get(1).getItemValue() + "次");

                zouzi.setText("本月" + userComboSurplusList.get(2).getItemValue() + "次");

                paozi.setText("本月" + userComboSurplusList.get(3).getItemValue() + "次");
                // For each position whose count is 0, one label's top drawable is replaced. The
                // pairing here follows the code, not the names: a zero at 0 changes zhanzitext, at
                // 1 zuozitext, at 2 zouzitext and at 3 paozitext. A non-zero count leaves the
                // layout's own drawable in place.
                if (userComboSurplusList.get(3).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writepaozi);
                    // setBounds comes first because setCompoundDrawables draws with the drawable's
                    // own bounds, and a drawable with empty bounds would not show.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    paozitext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(0).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writezhanzi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zhanzitext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(7).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writetizhi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tizhitext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(6).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writetineng);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tinengtext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(10).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writeshengzhang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    shenzhangtext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(8).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writeheight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    shengaotext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(9).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writeweight);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tizhongtext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(11).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writeshili);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    shilitext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(5).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writegonneng);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    gongnengtext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(4).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writeyingyang);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    yingyangtext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(1).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writezuozi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zuozitext.setCompoundDrawables(null, drawable, null, null);
                }
                if (userComboSurplusList.get(2).getItemValue() == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.writezouzi);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    zouzitext.setCompoundDrawables(null, drawable, null, null);
                }
            }

            // On failure the layout's default labels and drawables stay in place and no message is
            // shown.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // Needs at least three entries in the response. Entry 0 becomes the default selection,
        // matching the posture highlight set in initView.
        RetrofitRequest.combovip(new ApiDataCallBack<MyVipBeen>() {
            @Override
            public void onSuccess(MyVipBeen myVipBeen) {
                List<MyVipBeen.DataBean> data = myVipBeen.getData();
                price3 = data.get(0).getPrice();
                price1 = data.get(1).getPrice();
                price2 = data.get(2).getPrice();
                yuer.setText("¥" + price3);
                itemId1 = data.get(0).getId();
                itemId2 = data.get(1).getId();
                itemId3 = data.get(2).getId();
                // Sets the default selection to entry 0, the tier whose price the posture card's
                // yuer label shows.
                totalAmount = "" + price3;
                itemId = itemId1;
                // jidu and nian read the price straight from the list; the same values are also
                // held in price1 and price2.
                jidu.setText("¥" + data.get(1).getPrice());
                nian.setText("¥" + data.get(2).getPrice());
                // The text is built from yuer's value set just above, so a price of 30.0 gives
                // "立即以¥30.0购买".
                pay.setText("立即以" + yuer.getText() + "购买");
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(MyVipActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void statusIconCollor() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife routes clicks to this method only for the twelve item rows. The tier cards, the
     * back button and the pay button use their own listeners, set in initView.
     */
    @OnClick({R.id.paozilin, R.id.zhanzilin, R.id.zuozilin, R.id.zouzilin, R.id.tizhilin, R.id.tinenglin, R.id.yingyanglin, R.id.shengzhanglin, R.id.shengaolin, R.id.tizhonglin, R.id.gongnenglin, R.id.shililin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gongnenglin:
                Intent i = new Intent(MyVipActivity.this, FunctionActivity.class);
                startActivity(i);
                break;
            case R.id.shililin:
                Intent iv = new Intent(MyVipActivity.this, VisionActivity.class);
                startActivity(iv);
                break;
            case R.id.tinenglin:
                Intent it = new Intent(MyVipActivity.this, PhysicalActivity.class);
                startActivity(it);
                break;
            case R.id.shengzhanglin:
                Intent z = new Intent(MyVipActivity.this, DevelopActivity.class);
                startActivity(z);
                break;
            case R.id.shengaolin:
                Intent a = new Intent(MyVipActivity.this, HeightActivity.class);
                startActivity(a);
                break;
            case R.id.tizhilin:
                Intent ti = new Intent(MyVipActivity.this, ConstitionActivity.class);
                startActivity(ti);
                break;
            case R.id.tizhonglin:
                Intent y = new Intent(MyVipActivity.this, WeightActivity.class);
                startActivity(y);
                break;
            case R.id.yingyanglin:
                Intent yi = new Intent(MyVipActivity.this, NutritionActivity.class);
                startActivity(yi);
                break;
            // Opens MainActivity rather than an item screen, passing page 2 as an extra.
            case R.id.zhanzilin:
                Intent ri = new Intent(this, MainActivity.class);
                ri.putExtra("page", 2);
                startActivity(ri);
                break;
            // zouzilin, zuozilin and paozilin all open PostureActivity and differ only in the type
            // extra: 2, 1 and 3 respectively.
            case R.id.zouzilin:
                Intent ro = new Intent(MyVipActivity.this, PostureActivity.class);
                ro.putExtra("type", 2);
                startActivity(ro);
                break;
            case R.id.zuozilin:
                Intent r = new Intent(MyVipActivity.this, PostureActivity.class);
                r.putExtra("type", 1);
                startActivity(r);
                break;
            case R.id.paozilin:
                Intent t = new Intent(MyVipActivity.this, PostureActivity.class);
                t.putExtra("type", 3);
                startActivity(t);
                break;
        }
    }

    /**
     * Link span over characters 15–18 of the agreement text. It opens a fixed user agreement page
     * in WebViewActivity, passing 1 and an empty string.
     */
    public class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            Intent intent = WebViewActivity.newIntent(getActivity(), "http://app.vendor.example/pages/center/account/user-agreement", 1, "");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline first, and the following lines
            // then override the colour.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#FF195092"));//设置文字颜色
            ds.setUnderlineText(true);//是否下划线
        }


    }

    /**
     * Link span over characters 20–23. It looks the same as TextClick but opens the privacy page
     * instead.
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
            ds.setColor(Color.parseColor("#FF195092"));//设置文字颜色
            ds.setUnderlineText(true);//是否下划线
        }


    }
}
