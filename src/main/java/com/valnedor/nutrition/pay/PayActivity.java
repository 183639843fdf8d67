/*
 * Lets the user pay an order, passed in through intent extras, with either WeChat Pay or Alipay.
 * initView logs an entry event, reads the order extras and wires the two method rows and the pay
 * button; payboo records which method was chosen. For Alipay, the server returns an order string,
 * payV2 processes it on a worker thread, and mHandler brings the result back to the main thread,
 * where success closes the screen according to type. For WeChat, the server's prepay fields go to
 * wechatPay, which passes them to the WeChat client; this class never receives that payment's
 * outcome.
 */
package com.valnedor.nutrition.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.been.AlipayBeen;
import com.valnedor.nutrition.pay.been.WXPayBeen;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;

import java.util.Map;

public class PayActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.wxcheck)
    TextView wxcheck;
    @BindView(R.id.zfbcheck)
    TextView zfbcheck;
    @BindView(R.id.gopay)
    Button gopay;
    @BindView(R.id.wxpay)
    LinearLayout wxpay;
    @BindView(R.id.alipay)
    LinearLayout alipay;

    /**
     * false, the starting value, selects WeChat Pay, and true selects Alipay. Only the two row
     * listeners change it.
     */
    private boolean payboo = false;
    /**
     * Holds the most recent order string from the Alipay endpoint.
     */
    private String info;
    /**
     * Comes from the "type" extra, defaulting to 0, and decides what a successful Alipay payment
     * does.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reports an entry event with the stored "uid", the device model and 1. Its result is
        // ignored and does not delay the screen.
        RetrofitRequest.buryingpoint(new BurypointBeen("支付",
                        SPUtils.getInstance().getString("uid"),
                        SystemUtil.getSystemModel(), 1),
                new ApiDataCallBack<LabelSuccessBeen>() {
                    @Override
                    public void onSuccess(LabelSuccessBeen been) {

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
        // The extras are read once and captured by the pay listener. A missing string extra
        // becomes null and is sent as null.
        Intent intent = getIntent();
        String ordernum = intent.getStringExtra("ordernum");
        String totalamout = intent.getStringExtra("totalamout");
        String orderid = intent.getStringExtra("orderid");
        String body = intent.getStringExtra("body");
        String subject = intent.getStringExtra("subject");
        type = intent.getIntExtra("type", 0);
        // The two rows act as a radio pair: each marks itself as checked, marks the other as
        // unchecked, and sets payboo.
        wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxcheck.setBackgroundResource(R.mipmap.checkout);
                zfbcheck.setBackgroundResource(R.mipmap.nocheck);
                payboo = false;
            }
        });
        alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zfbcheck.setBackgroundResource(R.mipmap.checkout);
                wxcheck.setBackgroundResource(R.mipmap.nocheck);
                payboo = true;
            }
        });
        gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payboo) {
                    //支付宝支付
                    RetrofitRequest.alipay(body, subject, ordernum, orderid, totalamout, new ApiDataCallBack<AlipayBeen>() {
                        @Override
                        public void onSuccess(AlipayBeen been) {
                            // The response data is handed to the Alipay SDK unchanged as the order
                            // string.
                            info = been.getData();
                            final String orderInfo = info;
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 waits until the payment flow ends, so it runs on a new
                                    // thread rather than the main thread.
                                    PayTask alipay = new PayTask(PayActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    // The result map is carried back in the message so that it is
                                    // read on the thread that owns mHandler.
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A failed order request shows the server message and leaves the
                            // selection as it is.
                            Toast.makeText(PayActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    //微信支付
                    RetrofitRequest.unifideOrderResult(totalamout, body, ordernum,orderid,new ApiDataCallBack<WXPayBeen>() {
                        @Override
                        public void onSuccess(WXPayBeen been) {
                            // Every field of the server's answer is passed to wechatPay unchanged;
                            // none is checked for null here.
                            PayActivity.wechatPay(PayActivity.this, been.getAppid(),
                                    been.getPartnerid(), been.getPrepayid(), been.getPackageX(),
                                    been.getNoncestr(), been.getTimestamp(), been.getSign());
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            Toast.makeText(PayActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Marks Alipay result messages; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, type 1 only closes this screen, type 0 opens MainActivity on
                        // page 2 and then closes, and any other type leaves the screen open. Any
                        // status other than success does nothing here, and no message is shown.
                        if (type == 1) {
                            finish();
                        } else if (type == 0) {
                            Intent intent = new Intent(PayActivity.this, MainActivity.class);
                            intent.putExtra("page", 2);
                            startActivity(intent);
                            finish();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    public static void wechatPay(Activity activity, String appId,
                                 String partnerId, String prepayId,
                                 String packageValue, String nonceStr,
                                 String timeStamp, String sign) {


        // A null activity ends the call silently, because the WeChat API needs a context.
        if (activity == null) {
            return;
        }
        // The API object is created from the app id that the server returned for this order.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        // Without the WeChat client installed, nothing is sent and only a toast is shown.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = packageValue;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        // sendReq hands the request to the WeChat client; this method returns without waiting for
        // the payment result.
        api.sendReq(request);
    }
}
