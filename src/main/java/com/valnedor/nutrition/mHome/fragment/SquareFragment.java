/*
 * Shows a feed of square posts in a RecyclerView and opens PutSquareActivity from the squre
 * button. initdatas requests the list, builds a new SqureAdapter wrapped in a
 * RecyclerAdapterWithHF, and wires the view-more, like and share callbacks plus the wrapper's item
 * click. All of these read and change the same response list, which the anonymous classes capture.
 * Like taps change that list locally and send the vote through topicvote. Views are bound in
 * onCreateView and cleared in onDestroyView, and the fetch runs again on every onResume.
 */
package com.valnedor.nutrition.mHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.mHome.activity.PutSquareActivity;
import com.valnedor.nutrition.mHome.activity.SquareDetailsActivity;
import com.valnedor.nutrition.mHome.adapter.SqureAdapter;
import com.valnedor.nutrition.mHome.been.SquareBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;

import java.util.List;

public class SquareFragment extends BaseFragment {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets recycler and squre back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.squre)
    Button squre;

    @Override
    protected void initView() {
        // squre is non-null only after ButterKnife.bind in onCreateView, so this setup has to run
        // after that bind.
        squre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), PutSquareActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        initdatas();
    }

    /**
     * Each call makes a new request and, on success, replaces the adapter outright. Local like
     * counts and view-more flags are therefore replaced by whatever the new response holds.
     */
    private void initdatas() {
        RetrofitRequest.Square(10,new ApiDataCallBack<SquareBeen>() {
            @Override
            public void onSuccess(final SquareBeen data) {
                // unbind in onDestroyView sets recycler to null, so a response that arrives after
                // the view is gone returns here instead of touching a destroyed view.
                if (recycler == null) {
                    return;
                }
                // This final list is shared by every listener below; the positions they receive
                // index straight into it.
                final List<SquareBeen.DataBean.ListBean> list = data.getData().getList();
                data.getData().getTotal();
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                final SqureAdapter mySubAdapter = new SqureAdapter(getActivity(), list);
                final RecyclerAdapterWithHF hf = new RecyclerAdapterWithHF(mySubAdapter);
                recycler.setAdapter(hf);


                mySubAdapter.setOnlookClickListener(new SqureAdapter.OnlookClickListener() {
                    @Override
                    public void onlookItemClick(int position, View v) {
                        // Hides the look view inside the tapped row at once, marks the item with
                        // setTextcount(true) and refreshes the inner adapter.
                        TextView wenzi = v.findViewById(R.id.look);
                        wenzi.setVisibility(View.GONE);
                        list.get(position).setTextcount(true);
                        mySubAdapter.notifyDataSetChanged();
                    }
                });

                mySubAdapter.setOnGiveClickListener(new SqureAdapter.OnGiveClickListener() {
                    @Override
                    public void onGiveItemClick(int position, int i, View v) {
                        // When i is 0, likeStatus becomes 1 and likeCount goes up by one, so 5
                        // becomes 6. Any other i sets likeStatus to 0 and subtracts one. The list
                        // changes at once without waiting for the vote response, and i is passed
                        // to topicvote unchanged.
                        if (i == 0) {
                            list.get(position).setLikeStatus(1);
                            list.get(position).setLikeCount(list.get(position).getLikeCount() + 1);
                            topicvote(list.get(position).getId(), i);
                            hf.notifyDataSetChanged();
                        } else {
                            topicvote(list.get(position).getId(), i);
                            list.get(position).setLikeStatus(0);
                            list.get(position).setLikeCount(list.get(position).getLikeCount() - 1);
                            hf.notifyDataSetChanged();
                        }

                    }
                });

                mySubAdapter.setOnShareClickListener(new SqureAdapter.OnShareClickListener() {
                    @Override
                    public void onShareItemClick(int position) {
                        // Only shows a short toast.
                        Toast.makeText(getActivity(), "分享", Toast.LENGTH_SHORT).show();
                    }
                });

                hf.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        // Passes the tapped item's id to SquareDetailsActivity under the extra
                        // "topicId".
                        Intent intent = new Intent(getActivity(), SquareDetailsActivity.class);
                        intent.putExtra("topicId", list.get(position).getId());
                        startActivity(intent);

                    }
                });
            }

            // The error callback is empty, so a failed load leaves whatever adapter was set before
            // in place.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });


    }

    /**
     * Sends the vote for one topic. The success callback only reads the code, and neither callback
     * touches the list.
     */
    private void topicvote(int id, int i) {
        RetrofitRequest.Topicvote(id, i,new ApiDataCallBack<SquareBeen>() {
            @Override
            public void onSuccess(SquareBeen data) {
                data.getCode();

            }

            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class and keeps the returned
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, in addition to the load started from initData.
        initdatas();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycler and squre. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    protected int setContentView() {
        // This layout must contain R.id.recycler and R.id.squre, because both bindings are
        // required.
        return R.layout.squrefragment;
    }



}
