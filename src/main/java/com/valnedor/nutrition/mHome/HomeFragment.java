/*
 * Shows the home screen: a card for the current tester and a two-column grid of nutrition question
 * groups, with taps made while logged out sent to a bottom login popup. Tester data comes through
 * a RetrofitRequest callback, either for the default tester or for the one picked in
 * TesterListActivity. It is kept in fields that the grid's click handler later copies into the
 * intent for NutritionAnswerActivity. onResume reruns initView each time, so the card reloads on
 * every return to this screen. onResume also registers a receiver once, and that receiver hands a
 * code from an 'authlogin' broadcast to the login presenter. Being logged in is read as the stored
 * 'sso_tk' string being non-empty.
 */
package com.valnedor.nutrition.mHome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.application.MyApplication;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.login.presenter.LoginPresenterImpl;
import com.valnedor.nutrition.login.view.LoginView;
import com.valnedor.nutrition.mHome.activity.ClinicalActivity;
import com.valnedor.nutrition.mHome.activity.NewTesterActivity;
import com.valnedor.nutrition.mHome.activity.NutritionAnswerActivity;
import com.valnedor.nutrition.mHome.activity.TesterListActivity;
import com.valnedor.nutrition.mHome.adapter.NutritionAdapter;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.mHome.been.NutritionBeen;
import com.valnedor.nutrition.mHome.been.PostoreBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.ToastUtils;
import com.valnedor.nutrition.view.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.List;

/**
 * Implements the empty LoginView so that it can be passed to LoginPresenterImpl as itself.
 */
public class HomeFragment extends BaseFragment implements LoginView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field, so
     * callbacks arriving later must check for that.
     */
    Unbinder unbinder;
    @BindView(R.id.look)
    LinearLayout look;
    @BindView(R.id.addtext)
    LinearLayout addtext;
    @BindView(R.id.textname)
    TextView textname;
    @BindView(R.id.modify)
    TextView modify;
    @BindView(R.id.textsex)
    TextView textsex;
    @BindView(R.id.textage)
    TextView textage;
    @BindView(R.id.textheight)
    TextView textheight;
    @BindView(R.id.textweight)
    TextView textweight;
    /**
     * Tester card container; it and addtext are shown one at a time, and a null textpeo tells
     * showTester that the views are already unbound.
     */
    @BindView(R.id.textpeo)
    LinearLayout textpeo;

    /**
     * Created and registered once in onResume; being non-null also keeps the receiver from being
     * registered a second time.
     */
    private ReceiveBroadCast mReceiveBroadCast;
    /**
     * Created in initData with this fragment and the value 4; the popup buttons and the receiver
     * call it, and the receiver skips its call while it is still null.
     */
    private LoginPresenterImpl loginPresenter;
    /**
     * Window attributes kept by initdatas so that touchoutsidedismiss can set alpha back to 1 on
     * the same object.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Tester id and birthday from the last tester shown, forwarded to NutritionAnswerActivity;
     * both stay null until a tester has loaded.
     */
    private String ids, birthday;
    /**
     * Filled from the tester data and 0 until a tester loads; height and weight are later sent on
     * as strings.
     */
    private int height, weight, memberSex, age;
    /**
     * Price of the last clicked group, set just before it is put into the intent.
     */
    private BigDecimal price;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come after super.onCreateView because it looks up the views inside the
        // returned view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // With no stored sso_tk the tap opens the login popup; otherwise it opens MainActivity
        // with extra page 2.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    initdatas();
                } else {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    intent.putExtra("page", 2);
                    startActivity(intent);
                }
            }
        });
        // Shared by both tester requests: the default-tester request hands its result straight in,
        // while the by-id request first wraps its data in a PostoreBeen.
        final ApiDataCallBack<PostoreBeen> showTester = new ApiDataCallBack<PostoreBeen>() {
            @Override
            public void onSuccess(PostoreBeen data) {
                // A response can arrive after onDestroyView has nulled the bound views; returning
                // here avoids touching them.
                if (textpeo == null) {
                    return;
                }
                // No tester yet, so the card is hidden and the add button is offered, and that
                // button also needs a stored sso_tk.
                if (data.getData() == null) {
                    textpeo.setVisibility(View.GONE);
                    addtext.setVisibility(View.VISIBLE);
                    addtext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                                initdatas();
                            } else {
                                Intent intent = new Intent(getActivity(), NewTesterActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    textpeo.setVisibility(View.VISIBLE);
                    addtext.setVisibility(View.GONE);
                    textname.setText(data.getData().getMemberName());
                    memberSex = data.getData().getMemberSex();
                    birthday = data.getData().getBirthday();
                    // Only value 1 shows male; every other value, 0 included, shows female.
                    if (data.getData().getMemberSex() == 1) {
                        textsex.setText("性别：男");
                    } else {
                        textsex.setText("性别：女");
                    }
                    // These fields feed the intent built in the grid click handler, so a click
                    // before this runs sends 0 and null values.
                    height = data.getData().getHeight();
                    ids = data.getData().getId();
                    weight = data.getData().getWeight();
                    weight = data.getData().getWeight();
                    textheight.setText("身高" + height + "CM");
                    textweight.setText("体重" + weight + "KG");
                    age = data.getData().getAge();
                    textage.setText("年龄：" + data.getData().getAge() + "岁");
                    modify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), TesterListActivity.class);
                            // Request code 1 is the one onActivityResult checks before taking the
                            // chosen id.
                            startActivityForResult(intent, 1);
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        };
        // A tester picked in TesterListActivity is loaded on every resume into the card and the
        // fields the questionnaire takes, until he is gone (deleted, or signed out).
        if (testerSelected == 1) {
            // Looks up the chosen tester by the id stored in onActivityResult.
            RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
                @Override
                public void onSuccess(DetectionuserBeen data) {
                    // Null data means this tester no longer exists, so the flag is cleared to skip
                    // this lookup on later resumes, and the default tester is loaded instead.
                    if (data.getData() == null) {
                        testerSelected = 0;
                        RetrofitRequest.getdetectionUserAdd(showTester);
                        return;
                    }
                    showTester.onSuccess(new PostoreBeen(data.getData()));
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    ToastUtils.showShort(errorMessage);
                }
            });
            // Returning keeps the default-tester request below from also running and overwriting
            // the card.
            return;
        }
        RetrofitRequest.getdetectionUserAdd(showTester);
    }

    @Override
    public void initData() {
        // The presenter and its getInfo call happen only on the first initData; later calls reuse
        // the same presenter.
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenterImpl(this, 4);
            loginPresenter.getInfo(getActivity(), true);
        }
        RetrofitRequest.nutritoonass(new ApiDataCallBack<NutritionBeen>() {
            @Override
            public void onSuccess(NutritionBeen data) {
                final List<NutritionBeen.DataBean> data1 = data.getData();
                // Two columns, and the decoration gets the same span count of 2, a spacing of 15
                // and the flag true.
                recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));

                NutritionAdapter adapter = new NutritionAdapter(getActivity(), data1);
                recycler.addItemDecoration(new GridSpacingItemDecoration(2, 15, true));
                // The list adapter is wrapped in RecyclerAdapterWithHF and the click listener sits
                // on that wrapper, so positions come from the wrapper.
                final RecyclerAdapterWithHF mAdapter = new RecyclerAdapterWithHF(adapter);
                recycler.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder viewHolder, int position) {
                        if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                            initdatas();
                        } else {
                            // A non-null preferential price wins: price 99 with preferential price
                            // 79 sends "79", and with no preferential price it sends "99".
                            if (data1.get(position).getPreferentialPrice() == null) {
                                price = data1.get(position).getPrice();
                            } else {
                                price = data1.get(position).getPreferentialPrice();
                            }

                            // This one group name opens ClinicalActivity with no extras; every
                            // other group opens the questionnaire with its group fields and the
                            // tester fields.
                            if (data1.get(position).getGroupName().equals("专家一对一问答指导")) {
                                Intent intent = new Intent(getActivity(), ClinicalActivity.class);
                                startActivity(intent);
                            } else {
                                NutritionBeen.DataBean bean = data1.get(position);
                                Gson gs = new Gson();
                                // The whole clicked item also travels as a JSON string under
                                // "datainfo", alongside its separate group extras.
                                String datainfo = gs.toJson(bean);
                                Intent intent = new Intent(getActivity(), NutritionAnswerActivity.class);
                                intent.putExtra("groupName", data1.get(position).getGroupName());
                                intent.putExtra("groupCode", data1.get(position).getGroupCode());
                                intent.putExtra("describe", data1.get(position).getDescribe());
                                intent.putExtra("remark", data1.get(position).getRemark());
                                intent.putExtra("birthday", birthday);
                                intent.putExtra("height", height + "");
                                intent.putExtra("ids", ids + "");
                                // The name is read from the card's text view, so it is whatever
                                // the card shows at the moment of the click.
                                intent.putExtra("memberName", textname.getText().toString());
                                intent.putExtra("weight", weight + "");
                                // memberSex and ages are sent as int extras, while height, weight,
                                // ids and totalAmount are sent as strings.
                                intent.putExtra("memberSex", memberSex);
                                intent.putExtra("totalAmount", price + "");
                                intent.putExtra("ages", age);
                                intent.putExtra("datainfo", datainfo);
                                startActivity(intent);
                            }
                        }

                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * 微信登录
     */
    public void wxLogin() {
        // Without the WeChat app installed, only a toast is shown and no request is sent.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
        } else {
            // sendReq only starts the request; a code that later comes back in an 'authlogin'
            // broadcast is handed to the presenter by ReceiveBroadCast.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_tiyu_login";
            MyApplication.mWxApi.sendReq(req);
        }
    }

    /**
     * Stays 1 across resumes until the by-id lookup returns no data.
     */
    private int testerSelected;/*用于判断是否从TesterListActivity中传递了数据过来*/
    private String id;/*从TesterListActivity中传过来的数据*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen id takes effect on the following onResume, which runs after this callback and
        // calls initView.
        if (requestCode == 1 && resultCode == 2) {
            id = data.getStringExtra("id");
            testerSelected = 1;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the tester card reloads, including after TesterListActivity or
        // NewTesterActivity returns.
        initView();
        // register only once; it is unregistered in onDestroy
        if (mReceiveBroadCast == null) {
            mReceiveBroadCast = new ReceiveBroadCast();
            IntentFilter filter = new IntentFilter();
            filter.addAction("authlogin");
            // On API 33 and later the receiver is registered as not exported; below that, a sender
            // must hold the named permission for its broadcast to be delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(mReceiveBroadCast, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mReceiveBroadCast, filter, "com.valnedor.nutrition.permission.AUTH_LOGIN", null);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration made in onResume.
        getActivity().unregisterReceiver(mReceiveBroadCast);
    }

    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            // An empty code is ignored, and so is a broadcast that arrives before initData has
            // created the presenter.
            if (!TextUtils.isEmpty(code) && loginPresenter != null) {
                loginPresenter.getUserInfo(getActivity(), true, code);
            }
        }
    }

    /**
     * Dims the window to alpha 0.3 and shows the login popup at the bottom; the dismiss listener
     * restores alpha 1, so any way the popup closes undims the window.
     */
    private void initdatas() {
        lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().setAttributes(lp);
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.login_popup, null);
        final PopupWindow settingWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置PopupWindow的背景
        settingWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置PopupWindow消失监听
        settingWindow.setOnDismissListener(touchoutsidedismiss);
        //设置PopupWindow外部可点击
        settingWindow.setOutsideTouchable(true);
        //设置PopupWindow背景
        settingWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow显示在底部
        settingWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // These views live in the inflated popup layout, so they are looked up here rather than
        // bound by ButterKnife.
        TextView login = (TextView) view.findViewById(R.id.m_login_dl_btn);
        TextView register = (TextView) view.findViewById(R.id.m_login_zc_btn);
        ImageView weixin = (ImageView) view.findViewById(R.id.m_login_wx);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginPresenter.setLoginDialog(1);
                settingWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingWindow.dismiss();
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike login and WeChat, register leaves the popup open.
                loginPresenter.setLoginDialog(3);
            }
        });
        weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxLogin();
                settingWindow.dismiss();
            }
        });

    }

    /**
     * Reads lp, so it works only after initdatas has assigned it; it sets alpha back to 1 on that
     * same attributes object and reapplies it.
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {

            lp.alpha = 1f;
            getActivity().getWindow().setAttributes(lp);
        }

    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which is what showTester's null check on textpeo relies on.
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Passes a fresh Bundle to super, so whatever the base class saves goes into a bundle that
        // is then dropped, and outState receives none of it.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home;
    }
}
