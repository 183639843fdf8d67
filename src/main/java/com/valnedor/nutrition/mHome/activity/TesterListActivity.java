/*
 * Lists the user's testers from the server and lets the user pick one, mark one as the default,
 * add a new one or open one for editing. The list is loaded again in every onResume, so changes
 * made in NewTesterActivity show on return. Picking a row stores its id in SPUtils and returns it
 * to the caller with result code 2. Setting the default is applied to the local list first and
 * sent to the server afterwards.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.TesterListAdapter;
import com.valnedor.nutrition.mHome.been.PostoreListBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

import java.util.List;

public class TesterListActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.peopleadd)
    ImageView peopleadd;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * A status label, set only when the list is empty and on a long press.
     */
    @BindView(R.id.ceshi)
    TextView ceshi;

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens NewTesterActivity without an id extra, and the list refreshes on return through
        // onResume.
        peopleadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(TesterListActivity.this,NewTesterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

        // Called from onResume and from the error path of set-default. Each non-empty success
        // builds a new layout manager and adapter.
        RetrofitRequest.getdetectionUserList(new ApiDataCallBack<PostoreListBeen>() {
            @Override
            public void onSuccess(final PostoreListBeen postoreListBeen) {
                // Captured by the handlers below, which change its isDefault flags and then notify
                // the adapter.
                final List<PostoreListBeen.DataBean>data=postoreListBeen.getData();

                // With an empty list any previous adapter is removed and only the prompt appears.
                // A non-empty result does not reset this text.
                if(data.size()==0){
                    recycler.setAdapter(null);
                    ceshi.setText("请添加测试人");
                }else {
//                    数量大于0
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    final TesterListAdapter testerAdapter = new TesterListAdapter(getActivity(),data);
                    final RecyclerAdapterWithHF recycleAdapterWithHF = new RecyclerAdapterWithHF(testerAdapter);
                    recycler.setAdapter(recycleAdapterWithHF);
                    recycleAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, final int position) {
                            // Stores the chosen id under "detectionUserId" (read by the test and
                            // record screens) and sets "a" to 1 before returning the same id to the caller.
                            SPUtils.getInstance().put("detectionUserId" ,postoreListBeen.getData().get(position).getId());
                            SPUtils.getInstance().put("a",1);
                            Intent intent=new Intent();
                            intent.putExtra("id",postoreListBeen.getData().get(position).getId());
                            // Result code 2 carries the id in the "id" extra, and only a caller
                            // that started this screen for a result receives it.
                            setResult(2,intent);
                            finish();

                        }
                    });

                    testerAdapter.setItemOnClickInterface(new TesterListAdapter.ItemOnClickInterface() {
                        @Override
                        public void onItemClick(int position) {
                            // Keeps exactly one default in the local list. It is updated before
                            // the request; if the server call fails the list is reloaded from
                            // the server.
                            for (int i=0;i<data.size();i++){
                                data.get(i).setIsDefault(0);
                            }

                            data.get(position).setIsDefault(1);
                            testerAdapter.notifyDataSetChanged();

                            // Success needs no action because the list already shows the change.
                            RetrofitRequest.getdetectionsetdefault(data.get(position).getId(), new ApiDataCallBack<PostoreListBeen>() {
                                @Override
                                public void onSuccess(final PostoreListBeen postoreListBeen) {

                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    initData();
                                }
                            });

                        }
                    });

                    // A long press sets the status label, then opens NewTesterActivity with the
                    // row's id.
                    testerAdapter.setItemOnLongClickInterface(new TesterListAdapter.ItemOnLongClickInterface() {
                        @Override
                        public void onItemClick(final int position) {

                            ceshi.setText("选择测试人");

                            Intent intent=new Intent(TesterListActivity.this,NewTesterActivity.class);
                            intent.putExtra("id",data.get(position).getId());
                            startActivity(intent);
                        }
                    });

                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the list again on every return to this screen, so edits and additions appear
        // without a manual refresh.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tester_list;
    }

    @Override
    protected void statusIconCollor() {

    }
}
