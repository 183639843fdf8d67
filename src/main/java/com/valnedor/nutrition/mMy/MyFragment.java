/*
 * Drives the profile page, switching between a logged-in view and a logged-out view depending on
 * whether the stored sso_tk value is empty. The logged-in view loads the VIP expiry text and a
 * list of health reports that can be filtered by date, sorted by time, paid for, opened or
 * deleted. Because onResume calls initView, the listeners and the login-dependent view are rebuilt
 * on every resume, after onCreateView has bound the views. Each popup dims the window through the
 * shared lp field, and touchoutsidedismiss restores it. Login state reaches the page from EventBus
 * refresh events and from an "authlogin" broadcast that carries a code.
 */
package com.valnedor.nutrition.mMy;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.application.MyApplication;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.login.presenter.LoginPresenterImpl;
import com.valnedor.nutrition.login.view.LoginView;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.HealthRecorAdapter;
import com.valnedor.nutrition.mMy.adapter.RecommendAdapter;
import com.valnedor.nutrition.mMy.been.AppRecommendBeen;
import com.valnedor.nutrition.mMy.been.HealthBeen;
import com.valnedor.nutrition.mMy.been.VipsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;
import com.valnedor.nutrition.util.AppContract;
import com.valnedor.nutrition.util.GlideLoadUtils;
import com.valnedor.nutrition.util.MessageEvent;
import com.valnedor.nutrition.util.PickerUtils;
import com.valnedor.nutrition.util.RefreshEvent;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;
import com.valnedor.nutrition.util.ToastUtils;
import com.valnedor.nutrition.web.WebViewActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment页面
 */
public class MyFragment extends BaseFragment implements LoginView {
    @BindView(R.id.m_my_headpic)
    ImageView mMyHeadpic;
    @BindView(R.id.m_my_username)
    TextView mMyUsername;
    @BindView(R.id.m_my_login)
    TextView mMyLogin;
    @BindView(R.id.view_my_head)
    RelativeLayout viewMyHead;
    @BindView(R.id.view_my_home)
    LinearLayout viewMyHome;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.goeval)
    Button goeval;
    @BindView(R.id.cuseserver)
    TextView cuseserver;
    @BindView(R.id.m_my_top)
    RelativeLayout mMyTop;
    @BindView(R.id.m_my_setting)
    ImageView mMySetting;
    @BindView(R.id.m_my_scrollView)
    NestedScrollView mMyScrollView;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.timesequ)
    LinearLayout timesequ;
    @BindView(R.id.timedata)
    TextView timedata;
    @BindView(R.id.selecttime)
    LinearLayout selecttime;

    /**
     * Window attributes shared by every popup: each popup fetches them, sets alpha to 0.3, and
     * touchoutsidedismiss sets alpha back to 1.0 on this same object.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Replaced on every onResume; the previous instance is unregistered first, so at most one is
     * registered at a time.
     */
    private ReceiveBroadCast mReceiveBroadCast;
    /**
     * Created lazily by the first login() call and then reused; the receiver ignores codes while
     * this is still null.
     */
    private LoginPresenterImpl loginPresenter;
    /**
     * Sort order sent to the report request, either "asc" or "desc", toggled by timesequ.
     */
    private String timeseq = "asc";
    /**
     * Date filter sent to the report request; it is empty while timedata still shows its
     * placeholder text.
     */
    private String datas;
    /**
     * True while the order is ascending, so the next tap on timesequ switches to "desc".
     */
    private boolean timecheck = true;
    @BindView(R.id.relevant)
    ImageView relevant;
    @BindView(R.id.call)
    ImageView call;

    Unbinder unbinder;

    /**
     * EventBus throws if the same subscriber registers twice, so the isRegistered check keeps a
     * recreated view from failing here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initData() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_my;
    }


    /**
     * Runs from onResume, so every listener below is reassigned and the login-dependent view is
     * refreshed each time the fragment returns to the foreground.
     */
    @Override
    protected void initView() {
        //客户中心
        cuseserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer-service chat activity that MQIntentBuilder builds for the
                // host activity.
                Intent intent = new MQIntentBuilder(getActivity()).build();
                startActivity(intent);
            }
        });
        //打开侧滑
        mMySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts CHANGE_DRAWER on the default EventBus; this fragment itself ignores that
                // value in refreshEventBus.
                EventBus.getDefault().post(RefreshEvent.CHANGE_DRAWER);
            }
        });
        //头像
        viewMyHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reached only while viewMyHead is enabled; setLoginView disables it, so a
                // logged-in user's taps do nothing.
                login();
            }
        });
        //立即评估
        goeval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainActivity with the "page" extra set to 0.
                Intent ins = new Intent(getActivity(), MainActivity.class);
                ins.putExtra("page", 0);
                startActivity(ins);
            }
        });


        //日期筛选
        selecttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token counts as logged out, so the date picker opens only for a
                // logged-in user.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
                    login();
                } else {
                    PickerUtils.IntegralDetailsTimePicker(getActivity(), new AppContract.TimePickerView() {
                        @Override
                        public void setFinishClick(String Result) {
                            // initdatas reads the filter back from timedata, so the text must be
                            // set before the reload.
                            timedata.setText(Result);
                            initdatas();
                        }

                        @Override
                        public void setDeleteClick(String Result) {
                            // Updates the label without reloading; the value takes effect on the
                            // next initdatas call.
                            timedata.setText(Result);
                        }
                    });
                }
            }
        });
        //时间排序
        timesequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
                    login();
                } else {
                    // Starting from the default true, the first tap gives "desc" and false, and
                    // the second gives "asc" and true again.
                    if (timecheck) {
                        timeseq = "desc";
                        time.setText("时间倒序");
                        timecheck = false;
                    } else {
                        timecheck = true;
                        timeseq = "asc";
                        time.setText("时间正序");
                    }
                    // Reloads using the new order together with whatever date filter timedata
                    // currently holds.
                    initdatas();
                }
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dims the activity window to 30% behind the full-screen popup;
                // touchoutsidedismiss undoes this when the popup closes.
                lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.3f; //设置透明度
                getActivity().getWindow().setAttributes(lp);
                View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.modiysetting, null);
                final PopupWindow SettingWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                SettingWindow.setBackgroundDrawable(new ColorDrawable(0));
                SettingWindow.setOutsideTouchable(true);
                SettingWindow.setOnDismissListener(touchoutsidedismiss);
                // Replaces the ColorDrawable set two lines above; the popup ends up with a
                // BitmapDrawable background.
                SettingWindow.setBackgroundDrawable(new BitmapDrawable());
                SettingWindow.setTouchable(true); //设置PopupWindow可触摸
                SettingWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                ImageView buck = popupView.findViewById(R.id.buck);
                buck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SettingWindow.dismiss();
                    }
                });
            }

        });

        //相关应用跳转
        relevant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched on every tap, and the popup is built only on success;
                // onError is empty, so a failed request leaves the window undimmed and shows
                // nothing.
                RetrofitRequest.apprecommend(new ApiDataCallBack<AppRecommendBeen>() {
                    @Override
                    public void onSuccess(AppRecommendBeen response) {
                        lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 0.3f; //设置透明度
                        getActivity().getWindow().setAttributes(lp);
                        // Declared final so the item click handler can map a tapped position back
                        // to its entry.
                        final List<AppRecommendBeen.DataBean.ListBean> list = response.getData().getList();
                        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.recommend, null);
                        final PopupWindow SettingWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        SettingWindow.setBackgroundDrawable(new ColorDrawable(0));
                        SettingWindow.setOutsideTouchable(true);
                        SettingWindow.setTouchable(true); //设置PopupWindow可触摸
                        SettingWindow.setOnDismissListener(touchoutsidedismiss);
                        SettingWindow.setBackgroundDrawable(new BitmapDrawable());
                        SettingWindow.showAtLocation(popupView, Gravity.BOTTOM, 0, 0);
                        ImageView buck = popupView.findViewById(R.id.buck);
                        RecyclerView recyclerView = popupView.findViewById(R.id.recyclerview);
                        buck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SettingWindow.dismiss();
                            }
                        });
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        final RecommendAdapter recommendAdapter = new RecommendAdapter(getActivity(), list);
                        recyclerView.setAdapter(recommendAdapter);
                        recommendAdapter.setItemOnClickInterface(new RecommendAdapter.ItemOnClickInterface() {
                            @Override
                            public void onItemClick(int postion) {
                                // Opens the item's download address in WebViewActivity with mode 1
                                // and an empty title, and passes the item id as an extra.
                                Intent intent=WebViewActivity.newIntent(getActivity(),list.get(postion).getDownloadAddress(),1,"");
                                intent.putExtra("id",list.get(postion).getId());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }
        });

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
            setLoginView();
        } else {
            setNoLoginView();
        }
    }

    public void launchAppDetail(String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the logged-out panel, shows the report list and disables the header so it no longer
     * opens login. It also sends a tracking event, fills the name, VIP line and avatar, and loads
     * the reports.
     */
    private void setLoginView() {
        linear.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        viewMyHead.setEnabled(false);
        // Tracking call with the page label, stored uid, device model and 1; both callbacks are
        // empty, so its outcome does not affect the page.
        RetrofitRequest.buryingpoint(new BurypointBeen("个人中心",SPUtils.getInstance().getString("uid"), SystemUtil.getSystemModel(),1), new ApiDataCallBack<LabelSuccessBeen>() {

            @Override
            public void onSuccess(LabelSuccessBeen response) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        String username = SPUtils.getInstance().getString("username", "");
        SPUtils.getInstance().getString("mobile", "");
        String headpic = SPUtils.getInstance().getString("avatar", "");

        // A missing or zero "vip" value shows the non-member text; any other value triggers a
        // request for the expiry date.
        if(SPUtils.getInstance().getInt("vip",0)==0)
        {
            mMyLogin.setText("您还未开通会员");
        }
        else {
            RetrofitRequest.userCombo(new ApiDataCallBack<VipsBeen>() {
                @Override
                public void onSuccess(VipsBeen response) {
                    // Keeps the first ten characters, so a due time such as "yyyy-MM-dd HH:mm:ss"
                    // shows as "yyyy-MM-dd"; the value must be at least ten characters long.
                    String str=response.getData().getDueTime().substring(0,10);
                    mMyLogin.setText("会员有效期至"+str);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {

                }
            });
        }

        // An empty stored username falls back to the literal "NAME".
        String uname = TextUtils.isEmpty(username) ? "NAME" : username;
        mMyUsername.setText(uname);

        if (!TextUtils.isEmpty(headpic)) {
            // The image is cropped to a circle after the corner rounding, and the default avatar
            // is shown if loading fails.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10)).circleCrop().error(R.mipmap.icon_user_headpic);
            GlideLoadUtils.getInstance().glideLoad(this, headpic, options, mMyHeadpic);
        } else {
            mMyHeadpic.setImageResource(R.mipmap.icon_user_headpic);
        }
        initdatas();
    }

    /**
     * Reverses setLoginView: it re-enables the header for login, shows the logged-out panel, hides
     * the list and resets the texts and avatar.
     */
    private void setNoLoginView() {
        viewMyHead.setEnabled(true);
        linear.setVisibility(View.VISIBLE);
        recycler.setVisibility(View.GONE);
        mMyLogin.setText("登录享受个性化服务");
        mMyUsername.setText("登录/注册");
        mMyHeadpic.setImageResource(R.mipmap.icon_user_headpic);
    }


    /**
     * Requests the report list using timeseq and the date taken from timedata. When the label
     * still reads the placeholder "选择日期" the date is sent as an empty string; otherwise the
     * picker's text is sent as it is. Each success builds a new layout manager and a new adapter
     * wrapped in RecyclerAdapterWithHF, replacing the previous list.
     */
    private void initdatas() {
        if (timedata.getText().toString().equals("选择日期")) {
            datas = "";
        } else {
            datas = timedata.getText().toString();
        }
        RetrofitRequest.questionnaireitemreportnutrition(timeseq, datas, new ApiDataCallBack<HealthBeen>() {
            @Override
            public void onSuccess(HealthBeen response) {
                final List<HealthBeen.DataBean.ListBean> list = response.getData().getList();
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                HealthRecorAdapter healthRecorAdapter = new HealthRecorAdapter(getActivity(), list);
                RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(healthRecorAdapter);
                recycler.setAdapter(adapter);
                healthRecorAdapter.setInterface(new HealthRecorAdapter.ItemInterface() {
                    @Override
                    public void onItemClick(int postion) {
                        // Checks run in this order: an unpaid report always opens the payment
                        // dialog whatever its status; a paid report with status 1 opens by module;
                        // status 0 shows a toast; any other combination does nothing.
                        if (list.get(postion).getPayStatus() == 0) {
                            dialogs(list.get(postion).getId(), list.get(postion).getModule());
                        } else if (list.get(postion).getStatus() == 1) {
                            if (list.get(postion).getModule() == 12) {
                                // Module 12 opens a web report page carrying the report id, the
                                // stored sso_tk as token and a platform parameter, with mode 4 and
                                // a title. Other modules with status 1 open nothing.
                                Intent intent = WebViewActivity.newIntent(getActivity(), "https://app.example/pages/center/info/health-nutrition?id=" + list.get(postion).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 4, "营养增强方案报告");
                                intent.putExtra("id", list.get(postion).getId());
                                startActivity(intent);
                            } else if (list.get(postion).getModule() == 11) {
                                // Module 11 opens a different web page with the same id and token
                                // parameters, using mode 1 and an empty title.
                                Intent intent = WebViewActivity.newIntent(getActivity(), "https://app.example/pages/communication/consult-expert-detail?id=" + list.get(postion).getId() + "&token=" + SPUtils.getInstance().getString("sso_tk", "") + "&platform=ios", 1, "");
                                intent.putExtra("id", list.get(postion).getId());
                                startActivity(intent);
                            }
                        } else if (list.get(postion).getStatus() == 0) {
                            Toast.makeText(getActivity(), "测试进行中，请稍后查看", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // Second callback for the delete action; it confirms in a dialog before calling
                // the server.
                healthRecorAdapter.setItemOnClickInterface(new HealthRecorAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(final int postion) {
                        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                .setTitle("确认删除此订单")
                                .setMessage("删除后将无法查看此订单")
                                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int which) {
                                        // Deletes by the id at the tapped position and reloads the
                                        // list on success; onError is empty, so the list stays as
                                        // it was.
                                        RetrofitRequest.questionnaireitemreportdelete(list.get(postion).getId(), new ApiDataCallBack<LabelSuccessBeen>() {

                                            @Override
                                            public void onSuccess(LabelSuccessBeen response) {
                                                dialog.dismiss();
                                                initdatas();
                                            }

                                            @Override
                                            public void onError(String errorCode, String errorMessage) {

                                            }
                                        });
                                    }
                                })
                                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .create();

                        dialog.show();
                        // AlertDialog.getButton returns the buttons only after show(), so the
                        // colors are applied after showing.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
                        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Hands the superclass a fresh empty Bundle instead of outState.
        super.onSaveInstanceState(new Bundle());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageEvent messageEvent) {
        String slideOffset = messageEvent.getSlideOffset();
        if (!TextUtils.isEmpty(slideOffset)) {
            Float.parseFloat(slideOffset);
        }
    }

    /**
     * Only REFRESH_LOGIN_INFO is handled: it re-reads the token and redraws either the logged-in
     * or the logged-out view. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEventBus(RefreshEvent even) {
        if (even == RefreshEvent.REFRESH_LOGIN_INFO) {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk", ""))) {
                setLoginView();
            } else {
                setNoLoginView();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration from onCreateView and the receiver most recently
        // registered in onResume.
        EventBus.getDefault().unregister(this);
        getActivity().unregisterReceiver(mReceiveBroadCast);
    }

    /**
     * Asks the user to pay for an unpaid report. Confirming requests an order for the report id
     * and module, then starts PayActivity with the returned order number, the amount as a string,
     * the order id and fixed body and subject texts. On error nothing happens.
     */
    private void dialogs(final String id, final int module) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle("订单未支付")
                .setMessage("您的报告未完成支付，请支付后再查看")
                .setPositiveButton("立即支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RetrofitRequest.userorder(id, module, new ApiDataCallBack<DoctorPayBeen>() {
                            @Override
                            public void onSuccess(DoctorPayBeen response) {
                                DoctorPayBeen.DataBean data = response.getData();
                                Intent intent = new Intent(getActivity(), PayActivity.class);
                                intent.putExtra("ordernum", data.getOrderNum());
                                // Concatenating with "" turns the total amount into a String
                                // extra.
                                intent.putExtra("totalamout", data.getTotalAmount() + "");
                                intent.putExtra("orderid", data.getOrderId());
                                intent.putExtra("body", "营养评估");
                                intent.putExtra("subject", "营养测评");
                                startActivity(intent);

                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {

                            }
                        });
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(Color.BLACK);
    }

    /**
     * Shared by all three popups; it restores full opacity on lp, which holds whatever attributes
     * the most recent popup fetched.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1.0f; //设置透明度
            getActivity().getWindow().setAttributes(lp);
        }
    };

    //登录弹窗
    private void login() {
        // Only the first call creates the presenter, passing this fragment as the view along with
        // 4, and runs getInfo; later calls reuse that presenter.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenterImpl(this, 4);
            loginPresenter.getInfo(getActivity(), true);
        }
        lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f; //设置透明度
        getActivity().getWindow().setAttributes(lp);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.login_popup, null);
        // Unlike the other popups, this one wraps its content height and sits at the bottom of the
        // screen.
        final PopupWindow SettingWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        SettingWindow.setBackgroundDrawable(new ColorDrawable(0));
        SettingWindow.setOnDismissListener(touchoutsidedismiss);
        SettingWindow.setOutsideTouchable(true);
        SettingWindow.setBackgroundDrawable(new BitmapDrawable());
        SettingWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView loginbtn = view.findViewById(R.id.m_login_dl_btn);
        TextView zcbtn = view.findViewById(R.id.m_login_zc_btn);
        ImageView wxbtn = view.findViewById(R.id.m_login_wx);
        ImageView close = view.findViewById(R.id.close);

        loginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login mode 1 closes the popup, whereas the register button (mode 3) leaves it
                // open.
                loginPresenter.setLoginDialog(1);
                SettingWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingWindow.dismiss();
            }
        });
        zcbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginPresenter.setLoginDialog(3);
            }
        });
        wxbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wxLogin();
                SettingWindow.dismiss();
            }
        });
    }

    /**
     * Handles "authlogin" broadcasts: the "code" extra is passed to the presenter only when it is
     * non-empty and a presenter already exists from login().
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            if (!TextUtils.isEmpty(code) && loginPresenter != null) {
                loginPresenter.getUserInfo(getActivity(), true, code);
            }
        }
    }

    /**
     * Returns with a toast when the WeChat client is not installed. Otherwise it sends a SendAuth
     * request with the userinfo scope and a fixed state string through the application's shared
     * API object.
     */
    public void wxLogin() {
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_tiyu_login";
        MyApplication.mWxApi.sendReq(req);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the listeners and the login-dependent view on every resume, which also picks up
        // login changes made elsewhere.
        initView();
        if (mReceiveBroadCast != null) {
            getActivity().unregisterReceiver(mReceiveBroadCast);
        }
        mReceiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("authlogin");
        // On Android 13 and newer a dynamic receiver must state whether it is exported, and
        // RECEIVER_NOT_EXPORTED accepts only the app's own broadcasts. Older versions instead
        // require senders to hold the named permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiveBroadCast, filter, "com.valnedor.nutrition.permission.AUTH_LOGIN", null);
        }
    }
}
