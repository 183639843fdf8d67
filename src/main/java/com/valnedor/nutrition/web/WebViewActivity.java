/*
 * Shows a web page in a JsBridge WebView and lets the page call back into the app to open native
 * screens, start a payment or share content to the WEIXIN platforms. newIntent builds the
 * launching Intent; initView reads its extras and wires the back and share buttons, and initData
 * then configures the WebView, loads mUrl and registers five named bridge handlers, so it relies
 * on initView having filled mUrl first. Both share paths dim the window through the shared lp
 * field before showing a bottom popup, and touchoutsidedismiss restores full opacity when that
 * popup closes. onDestroy tears the WebView down and clears the static intent.
 */
package com.valnedor.nutrition.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.base.immersionbar.ImmersionBar;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.activity.DoctorListActivity;
import com.valnedor.nutrition.mHome.activity.PutSquareActivity;
import com.valnedor.nutrition.mHome.activity.SearchActivity;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.valnedor.nutrition.web.been.ObtainBeen;
import com.valnedor.nutrition.web.been.ToDetailsBeen;
import com.valnedor.nutrition.web.been.WebNutritBeen;
import com.valnedor.nutrition.web.been.WenShareBeen;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.m_webView)
    BridgeWebView mWebView;
    @BindView(R.id.m_web_progress_bar)
    ProgressBar mWebProgressBar;
    private MyWebChromeClient myWebChromeClient;
    /**
     * Static, so it is shared by every instance: each newIntent call overwrites it, including the
     * nested instance opened from ToDetailsUrl, and any instance's onDestroy clears it.
     */
    private static Intent intent;
    private String mUrl;
    /**
     * Read from the "id" extra, which newIntent never sets, so callers must add it themselves as
     * ToDetailsUrl does; it goes into the share URLs and becomes the share record's mark id.
     */
    private String id;
    private String mTitle;
    /**
     * Defaults to 1 when the extra is missing; 1 hides the share button, while 3, 4, 5, 7, 8, 9
     * and 11 each select a share page in the share button's switch.
     */
    private int mType;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.m_title_view)
    RelativeLayout mTitleView;

    /**
     * Puts url, type and title extras on a new Intent and also keeps it in the static field before
     * returning it.
     */
    public static Intent newIntent(Context context, String url, int type, String mTitle) {
        intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", mTitle);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the current content view; until this runs, mWebView,
        // share, buck and the progress bar are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void statusIconCollor() {
        ImmersionBar.with(this).statusBarColor(R.color.a_fff).init();
        changStatusIconCollor(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {

        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            // With no type extra this falls back to 1, which hides the share button below.
            mType = getIntent().getIntExtra("type", 1);
            id = getIntent().getStringExtra("id");
        }
        if (mType == 1) {
            share.setVisibility(View.GONE);
        } else {
            share.setVisibility(View.VISIBLE);
        }

        // Closes this screen directly instead of going back through the WebView history the way
        // the hardware back key does in onKeyDown.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the window attributes in lp so touchoutsidedismiss can put alpha back to 1
                // on that same object; 0.3 dims everything behind the popup.
                lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().setAttributes(lp);
                View inflate = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.sharepup, null);
                // Focusable popup spanning the full width and only as tall as its content, so it
                // takes touches while it is open.
                final PopupWindow settingWindow = new PopupWindow(inflate,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                settingWindow.setBackgroundDrawable(new ColorDrawable(0));
                settingWindow.setOnDismissListener(touchoutsidedismiss);
                // Outside touches close the popup, which fires touchoutsidedismiss and restores
                // the window alpha.
                settingWindow.setOutsideTouchable(true);
                settingWindow.setBackgroundDrawable(new BitmapDrawable());
                settingWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

                final ImageView weixinView = inflate.findViewById(R.id.weixin);
                final ImageView pyqView = inflate.findViewById(R.id.pyq);
                final UserShareBeen userShareBeen = new UserShareBeen();
                // Each type picks the share page URL, the description and the module number, all
                // built from id. Types 8 and 11 use the same page path and differ only in the
                // active parameter and the module (11 versus 12). Type 3 sets only URL and module
                // 5, with no description or share content, matching what ShareArticle sends for an
                // article.
                switch (mType) {
                    case 3:
                        web = new UMWeb("http://app.sharehost.example/pages/communication/article-detail-share?id=" + id);
                        userShareBeen.setHref("http://app.sharehost.example/pages/communication/article-detail-share?id=" + id);
                        userShareBeen.setModule(5);
                        break;
                    case 4:
                        web = new UMWeb("http://app.sharehost.example/pages/center/info/health-nutrition-share?id=" + id);
                        web.setDescription("该报告显示测评信息");
                        userShareBeen.setHref("http://app.sharehost.example/pages/center/info/health-nutrition-share?id=" + id);
                        userShareBeen.setShareContent("该报告显示测评信息");
                        userShareBeen.setModule(0);
                        break;
                    case 5:
                        web = new UMWeb("http://app.sharehost.example/pages/center/info/health-file-main-share?id=" + id + "&active=gnzqfa");
                        web.setDescription("该报告是测评增强方案，由专业人士给出专业建议。");
                        userShareBeen.setHref("http://app.sharehost.example/pages/center/info/health-file-main-share?id=" + id + "&active=gnzqfa");
                        userShareBeen.setShareContent("该报告是测评增强方案，由专业人士给出专业建议。");
                        userShareBeen.setModule(0);
                        break;

                    case 7:
                        web = new UMWeb("http://app.sharehost.example/pages/body-test/eyesight-report-share?id=" + id + "&source=1");
                        web.setDescription("该报告显示视力检测信息，通常可以确定其视力情况。");
                        userShareBeen.setHref("http://app.sharehost.example/pages/body-test/eyesight-report-share?id=" + id + "&source=1");
                        userShareBeen.setShareContent("该报告显示视力检测信息，通常可以确定其视力情况。");
                        userShareBeen.setModule(7);
                        break;
                    case 8:
                        web = new UMWeb("http://app.sharehost.example/pages/body-test/HeightReportPresen?id=" + id + "&active=sgdbcp");
                        web.setDescription("该报告显示个人生长发育状况，以及发育是否达到国家平均水平。");
                        userShareBeen.setHref("http://app.sharehost.example/pages/body-test/HeightReportPresen?id=" + id + "&active=sgdbcp");
                        userShareBeen.setShareContent("该报告显示个人生长发育状况，以及发育是否达到国家平均水平。");
                        userShareBeen.setModule(11);
                        break;
                    case 9:
                        web = new UMWeb("http://app.sharehost.example/pages/body-test/growth-report-share?id=" + id + "&source=生长发育");
                        web.setDescription("该报告显示个人生长发育状况，以及发育是否达到国家平均水平。");
                        userShareBeen.setHref("http://app.sharehost.example/pages/body-test/growth-report-share?id=" + id + "&source=生长发育");
                        userShareBeen.setShareContent("该报告显示个人生长发育状况，以及发育是否达到国家平均水平。");
                        userShareBeen.setModule(8);
                        break;
                    case 11:
                        web = new UMWeb("http://app.sharehost.example/pages/body-test/HeightReportPresen?id=" + id + "&active=tzdbcp");
                        web.setDescription("该报告显示测评信息");
                        userShareBeen.setHref("http://app.sharehost.example/pages/body-test/HeightReportPresen?id=" + id + "&active=tzdbcp");
                        userShareBeen.setShareContent("该报告显示测评信息");
                        userShareBeen.setModule(12);
                        break;
                }

                // Title and the common record fields are applied after the switch, so each case
                // only has to set what differs by type.
                web.setTitle(mTitle);//标题
                userShareBeen.setShareTitle(mTitle);
                userShareBeen.setShareType(0);
                userShareBeen.setMarkId(id);
                // The record is tied to the user id saved under "uid"; if none is stored, whatever
                // SPUtils returns for a missing key is sent.
                userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                //分享到微信好友
                weixinView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share is launched first and the record is posted afterwards; the
                        // popup is dismissed on either server result, so it stays visible until
                        // the recording call answers.
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信好友");

                        // The channel is set on the shared userShareBeen just before posting, so a
                        // second tap on the other icon sends the same object with the other
                        // channel.
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {
                                settingWindow.dismiss();
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                settingWindow.dismiss();
                            }
                        });
                    }
                });
                //分享到微信朋友圈
                pyqView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(WXshare.shareListener).share();
                        userShareBeen.setShareChannel("微信朋友圈");
                        RetrofitRequest.usersharingrecord(userShareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen data) {
                                settingWindow.dismiss();
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                settingWindow.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Written by the share button's switch and read later by its click listeners; ShareArticle
     * builds its own local UMWeb that shadows this field.
     */
    private UMWeb web;

    @SuppressLint("JavascriptInterface")
    @Override
    public void initData() {
        // A null or empty URL leaves the WebView unconfigured, loads nothing and registers no
        // bridge handlers.
        if (!TextUtils.isEmpty(mUrl)) {
            // Created once and reused if initData runs again on this instance.
            if (myWebChromeClient == null) {
                myWebChromeClient = new MyWebChromeClient();
            }
            mWebView.setWebChromeClient(myWebChromeClient);
            // 设置一些常用的WebView设置属性
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // Pages are always fetched from the network rather than served from the WebView cache.
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载使用缓存
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setDatabaseEnabled(true);
            mWebView.getSettings().setAppCacheEnabled(true);
            mWebView.getSettings().setAllowFileAccess(true);
            mWebView.getSettings().setSavePassword(true);
            mWebView.getSettings().setSupportZoom(true);
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            // Together with NARROW_COLUMNS and the zoom settings above, the page lays out against
            // a wide viewport that the user can zoom.
            mWebView.getSettings().setUseWideViewPort(true);  //将图片调整到适合webView的大小
            //垂直滚动条不显示
            mWebView.setVerticalScrollBarEnabled(false);
            //水平滚动条不显示
            mWebView.setHorizontalScrollBarEnabled(false);
            // setMixedContentMode exists only from API 21; with ALWAYS_ALLOW an https page may
            // also load http resources.
            if (Build.VERSION.SDK_INT >= 21) {//加载https链接和http链接混合问题
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebView.loadUrl(mUrl);
            //调用js传递的参数
            mWebView.registerHandler("handleToPutQuestion", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    String s = "这是html返回给java的数据:" + data;
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                    function.onCallBack(data);
                    Intent intent = new Intent(getActivity(), PutSquareActivity.class);
                    startActivity(intent);
                }
            });

            mWebView.registerHandler("handleToPage", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    String s = "这是html返回给java的数据:" + data;
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                    // The page sends JSON with a flag: 1 and 2 both open SearchActivity with the
                    // same problem extra, 3 opens DoctorListActivity and any other value does
                    // nothing. The callback is never answered here.
                    WebNutritBeen webNutritBeen = new Gson().fromJson(data, WebNutritBeen.class);
                    switch (webNutritBeen.getFlag()) {
                        case 1:
                            Intent intent = new Intent(WebViewActivity.this, SearchActivity.class);
                            intent.putExtra("problem", "营养");
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent2 = new Intent(WebViewActivity.this, SearchActivity.class);
                            intent2.putExtra("problem", "营养");
                            startActivity(intent2);
                            break;
                        case 3:
                            Intent intent3 = new Intent(WebViewActivity.this, DoctorListActivity.class);
                            startActivity(intent3);
                            break;
                    }
                }
            });

            mWebView.registerHandler("obtainFun", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    final String s = "这是html返回给java的数据:" + data;
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                    // Only the parsed object's data part is sent to the questionnaire request; its
                    // body is kept for the payment screen.
                    final ObtainBeen webNutritBeen = new Gson().fromJson(data, ObtainBeen.class);
                    RetrofitRequest.healthquestionnaire(webNutritBeen.getData(), new ApiDataCallBack<DoctorPayBeen>() {
                        @Override
                        public void onSuccess(DoctorPayBeen data) {
                            DoctorPayBeen paybeen = data;
                            DoctorPayBeen.DataBean dataBean = paybeen.getData();
                            // On success the returned order is handed to PayActivity: order
                            // number, amount, order id, and the page's body used as both body and
                            // subject.
                            Intent intent2 = new Intent(getActivity(), PayActivity.class);
                            intent2.putExtra("ordernum", dataBean.getOrderNum());
                            // Appending an empty string turns the amount into text whatever its
                            // numeric type, because PayActivity is given it as a string extra.
                            intent2.putExtra("totalamout", dataBean.getTotalAmount() + "");
                            intent2.putExtra("orderid", dataBean.getOrderId());
                            intent2.putExtra("body", webNutritBeen.getBody());
                            intent2.putExtra("subject", webNutritBeen.getBody());
                            startActivity(intent2);
                            // Finishing here means leaving the payment screen does not come back
                            // to this questionnaire page.
                            finish();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // On failure the server's message is shown and the page stays open so
                            // the user can submit again.
                            Toast.makeText(WebViewActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
                        }
                    });
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                }
            });

            mWebView.registerHandler("ToDetailsUrl", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    final String s = "这是html返回给java的数据:" + data;
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                    final ToDetailsBeen toDetailsBeen = new Gson().fromJson(data, ToDetailsBeen.class);
                    // The article URL carries id, userId and token only when each is non-empty,
                    // plus a fixed platform value; YiSplicing.httpParams turns the map into the
                    // query string appended after the question mark.
                    HashMap<String, String> parMap = new HashMap<>();
                    String string1 = SPUtils.getInstance().getString("sso_tk");
                    if (!TextUtils.isEmpty(toDetailsBeen.getId() + "")) {
                        parMap.put("id", toDetailsBeen.getId() + "");
                    }
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
                        parMap.put("userId", SPUtils.getInstance().getString("uid"));
                    }
                    if (!TextUtils.isEmpty(string1)) {
                        parMap.put("token", string1);
                    }

                    parMap.put("platform", "ios");
                    String url = "https://app.sharehost.example/pages/communication/article-detail?" + YiSplicing.httpParams(parMap);
                    // Opens another instance of this activity with type 3, so its share button is
                    // visible and shares the article page for the same id; the id extra is added
                    // separately because newIntent does not take one, and the title is empty.
                    Intent intent = WebViewActivity.newIntent(getActivity(), url, 3, "");
                    intent.putExtra("id", toDetailsBeen.getId() + "");
                    startActivity(intent);
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                }
            });


            // Same popup as the share button, but the id and title come from the page's JSON and
            // the module is always 5.
            mWebView.registerHandler("ShareArticle", new BridgeHandler() {
                @Override
                public void handler(String data, CallBackFunction function) {
                    Log.i("qwertyuioqwert", "handler = submitFromWeb, data from web = " + data);
                    WenShareBeen wenShareBeen = new Gson().fromJson(data, WenShareBeen.class);
                    lp = getWindow().getAttributes();
                    lp.alpha = 0.3f;
                    getWindow().setAttributes(lp);
                    View inflate = LayoutInflater.from(WebViewActivity.this).inflate(R.layout.sharepup, null);
                    final PopupWindow settingWindow = new PopupWindow(inflate,
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    settingWindow.setBackgroundDrawable(new ColorDrawable(0));
                    settingWindow.setOnDismissListener(touchoutsidedismiss);
                    settingWindow.setOutsideTouchable(true);
                    settingWindow.setBackgroundDrawable(new BitmapDrawable());
                    settingWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);

                    final ImageView weixinView = inflate.findViewById(R.id.weixin);
                    final ImageView pyqView = inflate.findViewById(R.id.pyq);

                    final UMWeb web = new UMWeb("http://app.sharehost.example/pages/communication/article-detail-share?id=" + wenShareBeen.getId());
                    web.setTitle(wenShareBeen.getTitle());
                    final UserShareBeen userShareBeen = new UserShareBeen();
                    userShareBeen.setHref("http://app.sharehost.example/pages/communication/article-detail-share?id=" + wenShareBeen.getId());
                    userShareBeen.setModule(5);
                    userShareBeen.setShareTitle(wenShareBeen.getTitle());
                    userShareBeen.setShareType(0);
                    userShareBeen.setMarkId(wenShareBeen.getId());
                    userShareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                    //分享到微信
                    weixinView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(WXshare.shareListener).share();
                            userShareBeen.setShareChannel("微信好友");

                            // Both results are ignored here, so unlike the share button this popup
                            // is not closed by the recording call and stays open until the user
                            // touches outside it.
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
                    //分享到微信朋友圈
                    pyqView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ShareAction(WebViewActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(WXshare.shareListener).share();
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
            });
        }
    }

    /**
     * Undoes the dimming from either share path; both assign lp before showing a popup, so it is
     * set whenever this runs.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1f;
            getWindow().setAttributes(lp);
        }
    };

    private WindowManager.LayoutParams lp;

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, has JavaScript turned off and is removed from its parent before
        // destroy(), then the field is nulled; the cast assumes its parent is a ViewGroup.
        super.onDestroy();
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
            myWebChromeClient = null;
        }
        // Clears the shared static intent, which also drops one that another instance built.
        if (intent != null) {
            intent = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; only when there is none left does the
        // default handling run, which normally finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles alerts, loading progress and file chooser requests for the WebView; initData
     * installs it before loading the URL.
     */
    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Confirms the alert at once and returns true, so no dialog appears and the page's
            // alert call returns immediately.
            result.confirm();
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The animated setProgress(int, boolean) exists only from API 24, so older devices set
            // the value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mWebProgressBar.setProgress(newProgress, true);
            } else {
                mWebProgressBar.setProgress(newProgress);
            }
            // The bar is hidden once loading reaches 100 and nothing here shows it again, so later
            // navigations in the same WebView load without a visible bar.
            if (newProgress == 100) {
                mWebProgressBar.setVisibility(View.GONE);
            }
        }
    }

}
