/*
 * Shows the progress of a two-eye vision check and decides what its single action button does
 * next. initView reads the launching Intent's extras into fields and paints the left and right
 * status panels and the button text from them. initData attaches the button handler, which reads
 * the same fields. With one eye done, the button returns result code 20 to the caller with the eye
 * flag inverted. With both done, it uploads the collected vision data and, depending on the server
 * reply and the remaining invitation count, opens payment, opens the health record screen, or
 * first redeems an invitation.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.ComVisionBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.InvitBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;

public class VisionResultActivity extends BaseActivity {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.putquest)
    Button putquest;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.completeleft)
    LinearLayout completeleft;
    @BindView(R.id.righttitle)
    TextView righttitle;
    @BindView(R.id.rightcompltet)
    LinearLayout rightcompltet;
    /**
     * Eyes finished so far, from the Intent (default 0); only 1 and 2 give the button an action,
     * any other value leaves clicks without effect.
     */
    private int count;
    /**
     * True when the left eye was the one just tested (default true if the extra is absent); picks
     * which panel is marked done and is sent back inverted.
     */
    private boolean lefteyecheck;
    /**
     * Collected test data, uploaded unchanged once both eyes are done.
     */
    private ComVisionBeen comVisionBeen;
    /**
     * Remaining invitations (default 0); zero takes the paid path, while any other value, negative
     * included, takes the invitation path.
     */
    private int invitationSurplus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vision_result;
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras are stored in fields because initData's click handler reads them later, not just
        // this method.
        Intent intent = getIntent();
        count = intent.getIntExtra("count", 0);
        comVisionBeen = (ComVisionBeen) intent.getSerializableExtra("comVisionBeen");
        lefteyecheck = intent.getBooleanExtra("lefteyecheck", true);
        invitationSurplus = intent.getIntExtra("invitationSurplus",0);



        // Texts read "completed" and "not completed"; the button text invites testing the other
        // eye.
        if (lefteyecheck) {
            putquest.setText("继续检测右眼");
            completeleft.setBackgroundResource(R.mipmap.completephotp);
            rightcompltet.setBackgroundResource(R.mipmap.nocompletephoto);
            lefttitle.setText("已完成");
            righttitle.setText("未完成");
            lefttitle.setTextColor(Color.parseColor("#195092"));
            righttitle.setTextColor(Color.parseColor("#fffe666f"));
        } else {
            putquest.setText("继续检测左眼");
            rightcompltet.setBackgroundResource(R.mipmap.completephotp);
            completeleft.setBackgroundResource(R.mipmap.nocompletephoto);
            righttitle.setText("已完成");
            lefttitle.setText("未完成");
            righttitle.setTextColor(Color.parseColor("#195092"));
            lefttitle.setTextColor(Color.parseColor("#fffe666f"));
        }
        // Runs after the branch above and overwrites both panels, so with count 2 the result is
        // the same for either flag; e.g. count 2 with lefteyecheck false first marks the left
        // panel incomplete, then resets it to complete.
        if (count == 2) {
            completeleft.setBackgroundResource(R.mipmap.completephotp);
            lefttitle.setText("已完成");
            lefttitle.setTextColor(Color.parseColor("#195092"));
            righttitle.setTextColor(Color.parseColor("#195092"));
            rightcompltet.setBackgroundResource(R.mipmap.completephotp);
            righttitle.setText("已完成");
            putquest.setText("检测完成");
        }
    }

    @Override
    protected void initData() {
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // count 2 means both eyes are done, so the results are submitted.
                if (count == 2) {//跳转到支付界面




                    Log.i("awdawd", new Gson().toJson(comVisionBeen));
                    //上传 信息
                    RetrofitRequest.comvision(comVisionBeen, new ApiDataCallBack<DoctorPayBeen>() {
                        @Override
                        public void onSuccess(DoctorPayBeen been) {
                            // Taken before the branch because both the payment extras and the
                            // invitation request need its order id and number.
                            DoctorPayBeen.DataBean data = been.getData();
                            // With no invitations left, the reply's code picks the next screen;
                            // otherwise an invitation is redeemed against the new order using the
                            // fixed value 7, its id and number, and the stored uid.
                            if (invitationSurplus==0){
                                // Code 1 leads to payment and code 0 to the health record screen;
                                // any other code leaves this screen as is, with no message.
                                if (been.getCode() == 1) {
                                    Intent intent1 = new Intent(getActivity(), PayActivity.class);
                                    intent1.putExtra("ordernum", data.getOrderNum());
                                    // Appending an empty string makes the amount a String extra.
                                    intent1.putExtra("totalamout", data.getTotalAmount()+"");
                                    intent1.putExtra("orderid", data.getOrderId());
                                    intent1.putExtra("body", "视力评估");
                                    intent1.putExtra("subject","视力达标检测");
                                    startActivity(intent1);
                                } else if (been.getCode() == 0) {
                                    Intent intent1 = new Intent(VisionResultActivity.this, HealthRecorActivity.class);
                                    intent1.putExtra("module ",8);
                                    startActivity(intent1);
                                }
                            }else {

                                //免费受邀 请求数据
                                RetrofitRequest.invitation(new InvitBeen(7, data.getOrderId(), data.getOrderNum(), SPUtils.getInstance().getString("uid")), new ApiDataCallBack<LabelSuccessBeen>() {
                                    @Override
                                    public void onSuccess(LabelSuccessBeen been) {
                                        // Only code 0 from the invitation request moves on to the
                                        // health record screen; other codes do nothing.
                                        if (been.getCode() == 0) {
                                            Intent intent1 = new Intent(VisionResultActivity.this, HealthRecorActivity.class);
                                            intent1.putExtra("module ",8);
                                            startActivity(intent1);
                                        }
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        // A failed invitation request only shows the error text;
                                        // the button can be pressed again.
                                        Toast.makeText(VisionResultActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A failed upload shows the server's message and stays on this screen,
                            // so the user can retry.
                            Toast.makeText(VisionResultActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });


                } else if (count == 1) {
                    // With one eye done, the caller receives result code 20 and the inverted flag,
                    // telling it which eye to test next.
                    Intent data = new Intent();
                    data.putExtra("lefteyecheck", !lefteyecheck);
                    setResult(20, data);
                    finish();
                }
            }
        });
    }
}
