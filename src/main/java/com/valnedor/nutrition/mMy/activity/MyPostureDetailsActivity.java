/*
 * Shows one of three lists for a category tag passed in the Intent: courses, articles, or doctors.
 * The "type" extra picks the first list, and the three radio buttons switch between lists later.
 * Each loader sends a request; its success callback first checks that its own button is still
 * checked, then replaces the RecyclerView's layout manager and adapter. Article rows open a web
 * page that carries the stored user id and token. A long press opens a share popup that dims the
 * window through lp, and touchoutsidedismiss restores the window's opacity when the popup closes.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.http.YiSplicing;
import com.valnedor.nutrition.mHome.activity.ConsultActivity;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.adapter.DoctorListAdapter;
import com.valnedor.nutrition.mHome.adapter.LanguageAdapter;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mHome.been.UserShareBeen;
import com.valnedor.nutrition.mMy.adapter.MyArticAdapter;
import com.valnedor.nutrition.mMy.adapter.MyCurricuAdapter;
import com.valnedor.nutrition.mMy.adapter.MyDoctorListAdaptr;
import com.valnedor.nutrition.mMy.been.DoctorListBeen;
import com.valnedor.nutrition.mMy.been.MyCouseBeen;
import com.valnedor.nutrition.mMy.been.MyFacBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.WXshare;
import com.valnedor.nutrition.view.MultiLineRadioGroup;
import com.valnedor.nutrition.web.WebViewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.List;

public class MyPostureDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.posture)
    RadioButton posture;
    @BindView(R.id.nutrition)
    RadioButton nutrition;
    @BindView(R.id.function)
    RadioButton function;
    @BindView(R.id.radiogroup)
    MultiLineRadioGroup radiogroup;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Holds the window's attribute object, captured when the share popup opens;
     * touchoutsidedismiss writes to it, so it is only valid after a long press has set it.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Category from the Intent, kept so that tab clicks can reload courses or articles for the
     * same category; doctor() does not use it.
     */
    private String tag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_vision_details;
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // With no "type" extra the default 0 matches no case, so nothing loads and no button is
        // checked until the user taps one.
        int type = intent.getIntExtra("type", 0);
        tag = intent.getStringExtra("tag");
        // The "tag" extra is required here, because calling equals on a null tag throws
        // NullPointerException. For the "视力" tag the course button is hidden.
        if (tag.equals("视力")) {
            posture.setVisibility(View.GONE);
        }
        // Each request starts before its button is checked; the isChecked guard in the success
        // callback accepts the result only if the button is checked by the time the response
        // arrives.
        switch (type) {
            case 1:
                video(tag);
                posture.setChecked(true);
                break;
            case 2:
                artic(tag);
                nutrition.setChecked(true);
                break;
            case 3:
                doctor();
                function.setChecked(true);
                break;
        }
    }

    /**
     * Loads the article list for the tag and wires row clicks to a web page and row long presses
     * to a share popup.
     */
    private void artic(String tag) {
        RetrofitRequest.facmsarchives(tag, new ApiDataCallBack<MyFacBeen>() {


            @Override
            public void onSuccess(MyFacBeen data) {
                // Drops a response that arrives after the user has switched to another tab, so a
                // slow reply cannot overwrite the list now shown.
                if (!nutrition.isChecked()) return;
                List<MyFacBeen.DataBean.ListBean> list = data.getData().getList();
                // The layout manager and adapter are replaced on every response for the checked
                // button, so switching lists discards the previous one.
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MyArticAdapter adapter = new MyArticAdapter(getActivity(), list);
                RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(adapter);
                recyclerview.setAdapter(hf);
                hf.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF recyclerAdapter, RecyclerView.ViewHolder holder, int position) {
                        // Query parameters for the detail page: the article id, userId and token
                        // only when stored and non-empty, the author, and a fixed platform value.
                        HashMap<String, String> params = new HashMap<>();
                        String token = SPUtils.getInstance().getString("sso_tk");
                        if (!TextUtils.isEmpty("" + list.get(position).getModelId())) {
                            params.put("id", "" + list.get(position).getId());
                        }
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("uid"))) {
                            params.put("userId", SPUtils.getInstance().getString("uid"));
                        }
                        if (!TextUtils.isEmpty(token)) {
                            params.put("token", token);
                        }
                        params.put("author", list.get(position).getAuthor());
                        params.put("platform", "ios");
                        // The parameters are joined by YiSplicing.httpParams into the page's query
                        // string.
                        String url = "https://app.sample-portal.example/pages/communication/article-detail?" + YiSplicing.httpParams(params);
                        Intent intent = WebViewActivity.newIntent(getActivity(), url, 3, list.get(position).getTitle());
                        // The id also travels as a plain extra alongside the URL, as a string.
                        intent.putExtra("id", "" + list.get(position).getId());
                        startActivity(intent);
                    }
                });
                adapter.setOnItemLongClickListener(new LanguageAdapter.Listener() {
                    @Override
                    public void setOnLongClick(View view, int position) {
                        //调用分享，打开popwindow
                        lp = getWindow().getAttributes();
                        lp.alpha = 0.3f;
                        MyPostureDetailsActivity.this.getWindow().setAttributes(lp);
                        View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.sharepup, null);
                        // Full width, height of its content, focusable; with outside touches
                        // enabled and a background set, a tap outside closes it and fires
                        // touchoutsidedismiss.
                        PopupWindow popupWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                        popupWindow.setOnDismissListener(touchoutsidedismiss);
                        //设置点击弹窗外隐藏自身
                        popupWindow.setOutsideTouchable(true);
                        //设置背景
                        popupWindow.setBackgroundDrawable(new BitmapDrawable());

                        // The popup is shown before its buttons get listeners; both listeners are
                        // attached in this same call, before any tap can reach them.
                        popupWindow.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
                        ImageView weixin = (ImageView) shareView.findViewById(R.id.weixin);
                        ImageView pyq = (ImageView) shareView.findViewById(R.id.pyq);
                        // The shared link is keyed by the article id. The title and content fill
                        // the share card.
                        UMWeb web = new UMWeb("http://app.sample-portal.example/pages/communication/article-detail-share?id=" + list.get(position).getId());
                        web.setTitle(list.get(position).getTitle());//标题
                        web.setDescription(list.get(position).getContent());//描述

                        // Describes the share for the server-side record; both buttons use this
                        // one object and set its channel just before each record request, so the
                        // last tap decides the channel sent.
                        UserShareBeen shareBeen = new UserShareBeen();
                        shareBeen.setHref("http://app.sample-portal.example/pages/communication/article-detail-share?id=" + list.get(position).getId());
                        shareBeen.setModule(12);
                        shareBeen.setShareContent(list.get(position).getContent());
                        shareBeen.setShareTitle(list.get(position).getTitle());
                        shareBeen.setShareType(0);
                        shareBeen.setUserId(SPUtils.getInstance().getString("uid"));
                        weixin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Starts the share to WeChat friends, then records it straight
                                // away; the record is sent whatever the share's outcome, and both
                                // record callbacks ignore the result.
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(WXshare.shareListener)
                                        .share();

                                shareBeen.setShareChannel("微信好友");
                                RetrofitRequest.usersharingrecord(shareBeen, new ApiDataCallBack<DoctorPayBeen>() {
                                    @Override
                                    public void onSuccess(DoctorPayBeen data) {

                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {

                                    }
                                });
                            }
                        });
                        pyq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same flow as the friends button, but targets WeChat Moments and
                                // records that channel.
                                new ShareAction(getActivity())
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(WXshare.shareListener)
                                        .share();

                                shareBeen.setShareChannel("微信朋友圈");
                                RetrofitRequest.usersharingrecord(shareBeen, new ApiDataCallBack<DoctorPayBeen>() {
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

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the user's courses for the tag; tapping a row opens CourseDetailsActivity with the
     * course id.
     */
    private void video(String tag) {
        RetrofitRequest.mycourse(tag, new ApiDataCallBack<MyCouseBeen>() {


            @Override
            public void onSuccess(MyCouseBeen data) {
                // Same stale-response guard as in artic, tied to the course button.
                if (!posture.isChecked()) return;
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                List<MyCouseBeen.DataBean.ListBean> list = data.getData().getList();
                MyCurricuAdapter adapter = new MyCurricuAdapter(MyPostureDetailsActivity.this, list);
                RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(adapter);
                recyclerview.setAdapter(hf);
                hf.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {

                        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
                        // The id is put with whatever type getId returns, so CourseDetailsActivity
                        // must read it with the matching getter.
                        intent.putExtra("id", list.get(position).getId());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    /**
     * Loads the doctor list, with no tag filter, into a plain adapter with no header and footer
     * wrapper.
     */
    private void doctor() {
        RetrofitRequest.doctor(new ApiDataCallBack<DoctorListBeen>() {


            @Override
            public void onSuccess(DoctorListBeen doctorListBeen) {
                if (!function.isChecked()) return;
                List<DoctorListBeen.DataBean.ListBean> list = doctorListBeen.getData().getList();
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MyDoctorListAdaptr adapter = new MyDoctorListAdaptr(getActivity(), list);
                recyclerview.setAdapter(adapter);
                adapter.setOnPlayClickListener(new DoctorListAdapter.OnPlayClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        Intent intent = new Intent(MyPostureDetailsActivity.this, ConsultActivity.class);
                        // Every value is turned into a string with "" +, so ConsultActivity reads
                        // all five as strings and a null field arrives as "null".
                        intent.putExtra("id", "" + list.get(pos).getId());
                        intent.putExtra("img", "" + list.get(pos).getAvatar());
                        intent.putExtra("name", "" + list.get(pos).getName());
                        intent.putExtra("discountPrice", "" + list.get(pos).getDiscountPrice());
                        intent.putExtra("price", "" + list.get(pos).getPrice());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void statusIconCollor() {

    }

    /**
     * 用户长按了列表子项，点了分享
     * 弹框消失，恢复原来界面的透明度
     */
    public PopupWindow.OnDismissListener touchoutsidedismiss = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            lp.alpha = 1.0f;
            MyPostureDetailsActivity.this.getWindow().setAttributes(lp);
        }
    };

    /**
     * Attached to the three radio buttons by the binding class; every tap sends a fresh request,
     * even for the tab already shown.
     */
    @Override
    @OnClick({R.id.posture, R.id.nutrition, R.id.function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.posture:
                video(tag);
                break;
            case R.id.nutrition:
                artic(tag);
                break;
            case R.id.function:
                doctor();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners for the radio buttons.
        ButterKnife.bind(this);
    }
}
