/*
 * Lists the user's subscribed articles, fetched from the server each time the activity resumes.
 * Tapping the putquest view opens LabelActivity, and the list reloads on return through onResume.
 * Request errors are shown as a short toast with the server's message.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.activity.LabelActivity;
import com.valnedor.nutrition.mHome.adapter.MySubAdapter;
import com.valnedor.nutrition.mHome.been.ArticleBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;

import java.util.List;

public class MySubActivity extends BaseActivity {


    @BindView(R.id.putquest)
    LinearLayout putquest;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sub;
    }


    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Reattached on every initData call; the new listener simply replaces the old one.
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LabelActivity.class);
                startActivity(intent);
            }
        });
        RetrofitRequest.Mysub(new ApiDataCallBack<ArticleBeen>() {

            @Override
            public void onSuccess(ArticleBeen data) {
                // Each response replaces the layout manager and adapter, so the list is rebuilt
                // from scratch on every resume and no rows are kept from the last load.
                List<ArticleBeen.DataBean.ListBean> list = data.getData().getList();


                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                MySubAdapter adapter = new MySubAdapter(getActivity(), list);
                recycler.setAdapter(adapter);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // The toast uses the activity as its context and the server's error message as its
                // text.
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list on first display and after returning from
        // LabelActivity or any other screen.
        initData();
    }
}
