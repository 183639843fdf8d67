/*
 * Shows the user's consultations as a vertical list and sends a tap either to the doctor's reply
 * or, for an unpaid consultation, to a prompt pointing at the orders screen. onCreate binds the
 * views. initView wires the back button and sends a page-tracking event whose callbacks do
 * nothing. initData requests the list with expertconsults and builds the adapter only when the
 * response arrives. The list captured by the click listener is the same one handed to
 * MyConsultAdapter, so a tapped position reads the row that was drawn.
 */
package com.valnedor.nutrition.mMy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.BurypointBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mMy.adapter.MyConsultAdapter;
import com.valnedor.nutrition.mMy.been.MyExpertBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.util.SystemUtil;

import java.util.List;

public class MyConsultActivity extends BaseActivity {


    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_consult;
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tracking call tagged with this page's label, the stored uid and the device model; both
        // callbacks are empty, so a failure is silent and changes nothing on screen.
        RetrofitRequest.buryingpoint(new BurypointBeen("我的咨询列表", SPUtils.getInstance().getString("uid"),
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

        // The layout manager, adapter and listener are all created inside onSuccess, so until the
        // response arrives the RecyclerView has no adapter and shows nothing.
        RetrofitRequest.expertconsults(new ApiDataCallBack<MyExpertBeen>() {
            @Override
            public void onSuccess(MyExpertBeen myExpertBeen) {
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                List<MyExpertBeen.DataBean.ListBean> list = myExpertBeen.getData().getList();
                MyConsultAdapter adapter = new MyConsultAdapter(MyConsultActivity.this,list);
                // The wrapper is the adapter actually set on the RecyclerView, so item clicks are
                // registered on it rather than on MyConsultAdapter.
                RecyclerAdapterWithHF recyclerAdapter = new RecyclerAdapterWithHF(adapter);
                recycler.setAdapter(recyclerAdapter);
                recyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                        // An unpaid consultation asks the user to pay first
                        if (list.get(position).getPayStatus() == 0){
                            dialogs();
                        }else {
                            // Any payStatus other than 0 opens the reply screen; the id goes as a
                            // String extra, e.g. id 57 is sent as "57".
                            Intent intent = new Intent(MyConsultActivity.this,
                                    DoctorReplyActivity.class);
                            intent.putExtra("id",""+list.get(position).getId());
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On failure the server's message is shown briefly and the list stays empty.
                Toast.makeText(MyConsultActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null until this call.
        ButterKnife.bind(this);

    }
    /**
     * The positive button only dismisses; the neutral one opens MyOrderActivity and leaves this
     * screen on the back stack.
     */
    private void dialogs() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("订单未支付")
                .setMessage("前往我的订单中完成支付")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(MyConsultActivity.this,
                                MyOrderActivity.class);
                        startActivity(intent);
                    }
                }).create();
        dialog.show();

        // AlertDialog creates its buttons only when shown, so getButton must follow show(); before
        // it, getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE) .setTextColor(Color.BLUE);
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL) .setTextColor(Color.BLACK);

    }
}
