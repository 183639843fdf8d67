/*
 * Shows two lists: courses of one category in recyclerview, chosen by four radio buttons, and the
 * user's videos in recycler; a tap on a row in either list opens CourseDetailsActivity with that
 * row's id. The category field is shared state. Each radio click sets it and calls initdatas,
 * which sends a course request and keeps the value it sent, so a late reply for an earlier choice
 * is dropped. initData loads the default category and the video list. Errors from either request
 * are ignored, leaving whatever list was shown before.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.activity.CourseDetailsActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.MyCurricuAdapter;
import com.valnedor.nutrition.mMy.adapter.MyVideoAdapter;
import com.valnedor.nutrition.mMy.been.MyCouseBeen;
import com.valnedor.nutrition.mMy.been.MyVideoBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;

import java.util.List;

public class MyCurricuActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.tizi)
    RadioButton tizi;
    @BindView(R.id.yingyang)
    RadioButton yingyang;
    @BindView(R.id.gongneng)
    RadioButton gongneng;
    @BindView(R.id.tineng)
    RadioButton tineng;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Starts at "tizicourse", matching tizi being checked in initView, and changes only in
     * onClick.
     */
    private String category = "tizicourse";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_curricu;
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // setChecked does not fire click listeners, so this only marks the default tab and sends
        // no request; the default list comes from initData.
        tizi.setChecked(true);

        RetrofitRequest.buryingpoint(new BurypointBeen("我的视频", SPUtils.getInstance().getString("uid"),
                SystemUtil.getSystemModel(),1), new ApiDataCallBack<LabelSuccessBeen>() {
            @Override
            public void onSuccess(LabelSuccessBeen labelSuccessBeen) {

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    @Override
    protected void initData() {
        initdatas();

        // The video list does not depend on category, so switching tabs leaves it unchanged.
        RetrofitRequest.userVideo(new ApiDataCallBack<MyVideoBeen>() {
            @Override
            public void onSuccess(MyVideoBeen myVideoBeen) {
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                List<MyVideoBeen.DataBean.ListBean> list = myVideoBeen.getData().getList();
                MyVideoAdapter adapter = new MyVideoAdapter(MyCurricuActivity.this,list);
                RecyclerAdapterWithHF recyclerAdapter = new RecyclerAdapterWithHF(adapter);
                recycler.setAdapter(recyclerAdapter);

                recyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        Intent intent = new Intent(MyCurricuActivity.this.getActivity(),
                                CourseDetailsActivity.class);
                        intent.putExtra("id",list.get(position).getId());
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }
    private void initdatas() {
        // The category is copied at send time, so comparing it later with the field shows whether
        // the user switched tabs while the request was in flight.
        final String requested = category;
        RetrofitRequest.course(requested, new ApiDataCallBack<MyCouseBeen>() {
            @Override
            public void onSuccess(MyCouseBeen myCouseBeen) {
                // Example: tap yingyang, then gongneng before the first reply. When the yingyang
                // reply arrives, requested is "yingyangcourse" but category is "gongnengcourse",
                // so it returns without touching the list.
                if (!requested.equals(category)) {
                    return;
                }
                // A new layout manager and adapter are built for each accepted reply, so the list
                // starts from the top after every switch.
                recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                List<MyCouseBeen.DataBean.ListBean> list = myCouseBeen.getData().getList();
                MyCurricuAdapter adapter = new MyCurricuAdapter(MyCurricuActivity.this,list);
                RecyclerAdapterWithHF recyclerAdapter = new RecyclerAdapterWithHF(adapter);
                recyclerview.setAdapter(recyclerAdapter);
                recyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        Intent intent = new Intent(MyCurricuActivity.this.getActivity(),
                                CourseDetailsActivity.class);
                        intent.putExtra("id",list.get(position).getId());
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
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Reached only through the four radio buttons; any other id matches no case and does nothing.
     */
    @OnClick({R.id.tizi, R.id.yingyang, R.id.gongneng, R.id.tineng})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tizi:
                // category has to be set before initdatas(), because the request reads the field
                // when it is sent. A response for a category no longer selected is ignored.
                category = "tizicourse";
                initdatas();
                break;
            case R.id.yingyang:
                category = "yingyangcourse";
                initdatas();
                break;
            case R.id.gongneng:
                category = "gongnengcourse";
                initdatas();
                break;
            case R.id.tineng:
                category = "tinengcourse";
                initdatas();
                break;
        }

    }
}
