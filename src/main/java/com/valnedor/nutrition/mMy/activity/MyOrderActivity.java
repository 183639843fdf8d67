/*
 * Shows a list of orders under three tabs (all, awaiting payment, completed) and sends taps to an
 * order detail screen, a payment screen, a cancel dialog or a delete dialog. Each tab's loader
 * calls RetrofitRequest.userorderpage and keeps rows by pay state where the tab needs it. It then
 * builds a new MyOrderAdapter wrapped in RecyclerAdapterWithHF and attaches the row callbacks,
 * which index that same list. Cancelling (paids) and deleting (dialogs) ask for confirmation, call
 * the server, and on success reload the tab that started the action, chosen by the integer passed
 * in. No order data is kept in fields; every load replaces the recycler's adapter.
 */
package com.valnedor.nutrition.mMy.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mMy.adapter.MyOrderAdapter;
import com.valnedor.nutrition.mMy.been.UserOrderBeen;
import com.valnedor.nutrition.mMy.been.UserOrderPutBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen's views are bound by ButterKnife in onCreate, and its setup runs through the
 * BaseActivity hooks overridden below. Every load rebuilds the adapter from a fresh server
 * response. Because of this, closures created for one load never see rows from another load.
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * Image whose click in initView finishes the activity. It has no other role in this class.
     */
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    /**
     * Holds the three filter tabs created from titlelist. Its selection listener matches the
     * selected tab's text to choose which loader runs.
     */
    @BindView(R.id.tab)
    TabLayout tab;
    /**
     * Gets a new LinearLayoutManager and a new wrapped adapter on every call to all(), paid() or
     * comple(), so it holds nothing across tab switches or reloads.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Tab labels in display order. onTabSelected compares against the same literals, so if a label
     * is changed here but not there, selecting that tab runs no loader.
     */
    private List<String> titlelist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Layout that supplies the buck, share, tab and recycler views bound above.
        return R.layout.activity_my_order;
    }

    /**
     * Overrides the base hook with an empty body, so this screen makes no status-icon change of
     * its own.
     */
    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initView() {
        // The back image only closes this activity. Order data lives only in adapters, so nothing
        // needs saving first.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Labels are appended in the order the tabs should appear. initView running twice would
        // add them again and create duplicate tabs.
        titlelist.add("全部");
        titlelist.add("待付款");
        titlelist.add("已完成");
        // One tab is created per label, in list order. TabLayout selects the first tab added to an
        // empty layout, so the first label becomes the selected tab.
        for (int i = 0; i < titlelist.size(); i++) {
            tab.addTab(
                    tab.newTab().setText(
                            titlelist.get(i)
                    )
            );
        }
        // The listener is attached only after all tabs exist. Selecting the first tab during
        // addTab therefore raises no callback, which is why all() is called directly at the end of
        // initView.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Three separate text checks rather than an index switch. Exactly one label can
                // match, and a tab whose text matches none of them triggers no load.
                if (tab.getText().equals("全部")) {
                    all();
                }
                if (tab.getText().equals("待付款")) {
                    paid();
                }
                if (tab.getText().equals("已完成")) {
                    comple();
                }
            }

            // Nothing happens on unselect; the next selected tab's loader replaces the adapter
            // anyway.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so tapping the active tab does not refresh
            // its list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // First load for the initially selected tab, needed because the listener missed that
        // selection.
        all();
    }

    /**
     * Loads every order returned by the order page request with no filtering. It wires four
     * actions: row tap for details, delete, item click that either cancels an unpaid order or
     * opens details, and long-press for payment.
     */
    private void all() {
        RetrofitRequest.userorderpage(new ApiDataCallBack<UserOrderBeen>() {
            @Override
            public void onSuccess(final UserOrderBeen data) {
                // Used unfiltered, so row positions in the callbacks below match indexes into the
                // server's list directly.
                final List<UserOrderBeen.DataBean.ListBean> list = data.getData().getList();
                // A new layout manager is set on each load, along with the adapter, so the list
                // starts from a fresh state.
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MyOrderAdapter myOrderAdapter = new MyOrderAdapter(getActivity(), list);
                // The row-tap listener is set on this wrapper, while delete, click and long-press
                // callbacks go on the inner MyOrderAdapter.
                RecyclerAdapterWithHF mRecyclerAdapter = new RecyclerAdapterWithHF(myOrderAdapter);
                recycler.setAdapter(mRecyclerAdapter);
                // Row tap opens the detail screen for that order, passing date, amount, item name
                // and a type label.
                mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                        // Stays empty when the order type has no case below, for example 22 or 0,
                        // so the detail screen then receives an empty "type" extra.
                        String value = "";
                        // Reads through data rather than list, but both refer to the same list
                        // object from the same response, so the row found at a position is the
                        // same.
                        switch (data.getData().getList().get(position).getOrderType()) {
                            case 1:
                                value = "问答";
                                break;
                            case 2:
                                value = "课程";
                                break;
                            case 3:
                                value = "器材";
                                break;
                            case 4:
                                value = "课程器材套餐";
                                break;
                            case 5:
                                value = "体姿检测";
                                break;
                            case 6:
                                value = "会员套餐购买";
                                break;
                            case 7:
                                value = "预约课程";
                                break;
                            case 8:
                                value = "骨龄检测";
                                break;
                            case 9:
                                value = "身高检测";
                                break;
                            case 10:
                                value = "体重检测";
                                break;
                            case 11:
                                value = "生长发育";
                                break;
                            case 12:
                                value = "体能测试";
                                break;
                            case 13:
                                value = "体质测试";
                                break;
                            case 14:
                                value = "视力检测";
                                break;
                            case 15:
                                value = "体能健康问卷";
                                break;
                            case 16:
                                value = "营养调查问卷";
                                break;
                            case 17:
                                value = "功能调查问卷";
                                break;
                            case 18:
                                value = "专家咨询";
                                break;
                            case 19:
                                value = "坐姿";
                                break;
                            case 20:
                                value = "走姿";
                                break;
                            case 21:
                                value = "跑姿";
                                break;
                            case 23:
                                value = "膳食结构合理度";
                                break;
                            case 24:
                                value = "膳食种类多样化";
                                break;
                            case 25:
                                value = "膳食习惯健康度";
                                break;
                            case 26:
                                value = "常见营养素缺乏筛查";
                                break;
                            case 27:
                                value = "膳食营养综合测评";
                                break;
                        }
                        // The detail screen receives only display values; no order id is passed,
                        // so it cannot refetch the order.
                        Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                        // The key "data" carries the order's creation date, not the whole record.
                        intent.putExtra("data", data.getData().getList().get(position).getCreateDate());
                        // Concatenating with an empty string turns whatever getTotalAmount returns
                        // into its String form, which is the type stored under "totalamout".
                        intent.putExtra("totalamout", "" + data.getData().getList().get(position).getTotalAmount());
                        intent.putExtra("name", data.getData().getList().get(position).getItemName());
                        intent.putExtra("type", value);
                        startActivity(intent);
                    }
                });
                // Delete passes type 1, so a successful delete reloads this unfiltered list
                // through all().
                myOrderAdapter.setItemdeleteClickInterface(new MyOrderAdapter.ItemdeleteClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        dialogs(list.get(position).getId(), 1);
                    }
                });
                // The inner adapter's item click branches on pay state: an order in state 3 gets
                // the cancel dialog, and any other state opens details.
                myOrderAdapter.setItemOnClickInterface(new MyOrderAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        // State 3 is the same value paid() filters on for the awaiting-payment
                        // tab, so only those rows can be cancelled from here. Type 1 makes a
                        // successful cancel reload this tab.
                        if (list.get(position).getPayState() == 3) {
                            paids(list.get(position).getId(), 1);
                        } else {
                            // Same type-to-label mapping as the row tap above; unmatched order
                            // types again leave the label empty.
                            String value = "";
                            switch (data.getData().getList().get(position).getOrderType()) {
                                case 1:
                                    value = "问答";
                                    break;
                                case 2:
                                    value = "课程";
                                    break;
                                case 3:
                                    value = "器材";
                                    break;
                                case 4:
                                    value = "课程器材套餐";
                                    break;
                                case 5:
                                    value = "体姿检测";
                                    break;
                                case 6:
                                    value = "会员套餐购买";
                                    break;
                                case 7:
                                    value = "预约课程";
                                    break;
                                case 8:
                                    value = "骨龄检测";
                                    break;
                                case 9:
                                    value = "身高检测";
                                    break;
                                case 10:
                                    value = "体重检测";
                                    break;
                                case 11:
                                    value = "生长发育";
                                    break;
                                case 12:
                                    value = "体能测试";
                                    break;
                                case 13:
                                    value = "体质测试";
                                    break;
                                case 14:
                                    value = "视力检测";
                                    break;
                                case 15:
                                    value = "体能健康问卷";
                                    break;
                                case 16:
                                    value = "营养调查问卷";
                                    break;
                                case 17:
                                    value = "功能调查问卷";
                                    break;
                                case 18:
                                    value = "专家咨询";
                                    break;
                                case 19:
                                    value = "坐姿";
                                    break;
                                case 20:
                                    value = "走姿";
                                    break;
                                case 21:
                                    value = "跑姿";
                                    break;
                                case 23:
                                    value = "膳食结构合理度";
                                    break;
                                case 24:
                                    value = "膳食种类多样化";
                                    break;
                                case 25:
                                    value = "膳食习惯健康度";
                                    break;
                                case 26:
                                    value = "常见营养素缺乏筛查";
                                    break;
                                case 27:
                                    value = "膳食营养综合测评";
                                    break;
                            }
                            // These extras are identical to the row-tap path, so both ways of
                            // reaching details show the same data.
                            Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                            intent.putExtra("data", data.getData().getList().get(position).getCreateDate());
                            intent.putExtra("totalamout", "" + data.getData().getList().get(position).getTotalAmount());
                            intent.putExtra("name", data.getData().getList().get(position).getItemName());
                            intent.putExtra("type", value);
                            startActivity(intent);
                        }
                    }
                });
                // Long-press starts payment for the order at that position, whatever its pay
                // state, since no check is made here.
                myOrderAdapter.setItemOnLongClickInterface(new MyOrderAdapter.ItemOnLongClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        // The label computed here is sent to PayActivity as both "body" and
                        // "subject"; an unmatched order type sends empty strings for both.
                        String body = "";
                        switch (data.getData().getList().get(position).getOrderType()) {
                            case 1:
                                body = "问答";
                                break;
                            case 2:
                                body = "课程";
                                break;
                            case 3:
                                body = "器材";
                                break;
                            case 4:
                                body = "课程器材套餐";
                                break;
                            case 5:
                                body = "体姿检测";
                                break;
                            case 6:
                                body = "会员套餐购买";
                                break;
                            case 7:
                                body = "预约课程";
                                break;
                            case 8:
                                body = "骨龄检测";
                                break;
                            case 9:
                                body = "身高检测";
                                break;
                            case 10:
                                body = "体重检测";
                                break;
                            case 11:
                                body = "生长发育";
                                break;
                            case 12:
                                body = "体能测试";
                                break;
                            case 13:
                                body = "体质测试";
                                break;
                            case 14:
                                body = "视力检测";
                                break;
                            case 15:
                                body = "体能健康问卷";
                                break;
                            case 16:
                                body = "营养调查问卷";
                                break;
                            case 17:
                                body = "功能调查问卷";
                                break;
                            case 18:
                                body = "专家咨询";
                                break;
                            case 19:
                                body = "坐姿";
                                break;
                            case 20:
                                body = "走姿";
                                break;
                            case 21:
                                body = "跑姿";
                                break;
                            case 23:
                                body = "膳食结构合理度";
                                break;
                            case 24:
                                body = "膳食种类多样化";
                                break;
                            case 25:
                                body = "膳食习惯健康度";
                                break;
                            case 26:
                                body = "常见营养素缺乏筛查";
                                break;
                            case 27:
                                body = "膳食营养综合测评";
                                break;
                        }
                        // PayActivity receives the order number, the amount as a String, the order
                        // id, the label twice and the integer 1 under "type". That "type" is an
                        // int here, while the detail screen gets a String under the same key.
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", list.get(position).getOrderNum());
                        intent.putExtra("totalamout", "" + list.get(position).getTotalAmount());
                        intent.putExtra("orderid", list.get(position).getId());
                        intent.putExtra("body", body);
                        intent.putExtra("subject", body);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            }

            // A failed load is ignored: the previously set adapter stays on screen, or the list
            // stays empty on the first load.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the order page and keeps only orders whose pay state is 3. Tapping any kept row (item
     * click) offers cancellation, tapping through the wrapper opens details, and long-press opens
     * payment.
     */
    private void paid() {
        RetrofitRequest.userorderpage(new ApiDataCallBack<UserOrderBeen>() {
            @Override
            public void onSuccess(final UserOrderBeen data) {
                List<UserOrderBeen.DataBean.ListBean> lists = data.getData().getList();
                // A new list, so positions seen by the callbacks index this filtered list. For
                // example, server states [1, 3, 4, 3] give two rows, and position 1 is the
                // server's fourth order.
                final List<UserOrderBeen.DataBean.ListBean> list = new ArrayList<>();
                // Order is kept, so filtered rows appear in the same relative order as the
                // response.
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).getPayState() == 3) {
                        list.add(lists.get(i));
                    }
                }
                // Replaces whatever adapter the previous tab or reload left behind.
                recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                MyOrderAdapter myOrderAdapter = new MyOrderAdapter(getActivity(), list);
                RecyclerAdapterWithHF mRecyclerAdapter = new RecyclerAdapterWithHF(myOrderAdapter);
                recycler.setAdapter(mRecyclerAdapter);
                // Details use the filtered list, since positions here refer to it rather than the
                // full response.
                mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                        String value = "";
                        // Unmatched order types leave the label empty, as in all().
                        switch (list.get(position).getOrderType()) {
                            case 1:
                                value = "问答";
                                break;
                            case 2:
                                value = "课程";
                                break;
                            case 3:
                                value = "器材";
                                break;
                            case 4:
                                value = "课程器材套餐";
                                break;
                            case 5:
                                value = "体姿检测";
                                break;
                            case 6:
                                value = "会员套餐购买";
                                break;
                            case 7:
                                value = "预约课程";
                                break;
                            case 8:
                                value = "骨龄检测";
                                break;
                            case 9:
                                value = "身高检测";
                                break;
                            case 10:
                                value = "体重检测";
                                break;
                            case 11:
                                value = "生长发育";
                                break;
                            case 12:
                                value = "体能测试";
                                break;
                            case 13:
                                value = "体质测试";
                                break;
                            case 14:
                                value = "视力检测";
                                break;
                            case 15:
                                value = "体能健康问卷";
                                break;
                            case 16:
                                value = "营养调查问卷";
                                break;
                            case 17:
                                value = "功能调查问卷";
                                break;
                            case 18:
                                value = "专家咨询";
                                break;
                            case 19:
                                value = "坐姿";
                                break;
                            case 20:
                                value = "走姿";
                                break;
                            case 21:
                                value = "跑姿";
                                break;
                            case 23:
                                value = "膳食结构合理度";
                                break;
                            case 24:
                                value = "膳食种类多样化";
                                break;
                            case 25:
                                value = "膳食习惯健康度";
                                break;
                            case 26:
                                value = "常见营养素缺乏筛查";
                                break;
                            case 27:
                                value = "膳食营养综合测评";
                                break;
                        }
                        // Same extras as the other detail paths: date under "data", amount as a
                        // String, item name and label.
                        Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                        intent.putExtra("data", list.get(position).getCreateDate());
                        intent.putExtra("totalamout", "" + list.get(position).getTotalAmount());
                        intent.putExtra("name", list.get(position).getItemName());
                        intent.putExtra("type", value);
                        startActivity(intent);
                    }
                });
                // Type 2 makes a successful delete reload this filtered tab through paid().
                myOrderAdapter.setItemdeleteClickInterface(new MyOrderAdapter.ItemdeleteClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        dialogs(list.get(position).getId(), 2);
                    }
                });
                // No pay-state check is needed here, because every row in this list already has
                // state 3. Each click goes straight to the cancel dialog and reloads this tab on
                // success.
                myOrderAdapter.setItemOnClickInterface(new MyOrderAdapter.ItemOnClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        paids(list.get(position).getId(), 2);
                    }
                });
                // Long-press opens payment with the same extras as in all(), except for "subject".
                myOrderAdapter.setItemOnLongClickInterface(new MyOrderAdapter.ItemOnLongClickInterface() {
                    @Override
                    public void onItemClick(int position) {
                        String body = "";
                        // Mapping from order type to label; the result is used only as "body"
                        // below.
                        switch (list.get(position).getOrderType()) {
                            case 1:
                                body = "问答";
                                break;
                            case 2:
                                body = "课程";
                                break;
                            case 3:
                                body = "器材";
                                break;
                            case 4:
                                body = "课程器材套餐";
                                break;
                            case 5:
                                body = "体姿检测";
                                break;
                            case 6:
                                body = "会员套餐购买";
                                break;
                            case 7:
                                body = "预约课程";
                                break;
                            case 8:
                                body = "骨龄检测";
                                break;
                            case 9:
                                body = "身高检测";
                                break;
                            case 10:
                                body = "体重检测";
                                break;
                            case 11:
                                body = "生长发育";
                                break;
                            case 12:
                                body = "体能测试";
                                break;
                            case 13:
                                body = "体质测试";
                                break;
                            case 14:
                                body = "视力检测";
                                break;
                            case 15:
                                body = "体能健康问卷";
                                break;
                            case 16:
                                body = "营养调查问卷";
                                break;
                            case 17:
                                body = "功能调查问卷";
                                break;
                            case 18:
                                body = "专家咨询";
                                break;
                            case 19:
                                body = "坐姿";
                                break;
                            case 20:
                                body = "走姿";
                                break;
                            case 21:
                                body = "跑姿";
                                break;
                            case 23:
                                body = "膳食结构合理度";
                                break;
                            case 24:
                                body = "膳食种类多样化";
                                break;
                            case 25:
                                body = "膳食习惯健康度";
                                break;
                            case 26:
                                body = "常见营养素缺乏筛查";
                                break;
                            case 27:
                                body = "膳食营养综合测评";
                                break;
                        }
                        // The order id, number and amount all come from the filtered list at the
                        // pressed position.
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        intent.putExtra("ordernum", list.get(position).getOrderNum());
                        intent.putExtra("totalamout", "" + list.get(position).getTotalAmount());
                        intent.putExtra("orderid", list.get(position).getId());
                        intent.putExtra("body", body);
                        // Unlike all(), which sends the label here, this tab sends an empty string
                        // as "subject" while "body" still carries the label.
                        intent.putExtra("subject", "");
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            }

            // Errors are ignored here too, so the screen keeps the last list shown.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Shows orders whose pay state is 1. It issues the order-page request and, once that succeeds,
     * issues it again. Rows are built from the second response, so the list appears only after
     * both calls succeed, and either failing leaves the current list in place.
     */
    private void comple() {
        RetrofitRequest.userorderpage(new ApiDataCallBack<UserOrderBeen>() {
            @Override
            public void onSuccess(final UserOrderBeen datas) {
                RetrofitRequest.userorderpage(new ApiDataCallBack<UserOrderBeen>() {
                    @Override
                    public void onSuccess(final UserOrderBeen data) {
                        // The response of the inner request; datas from the outer call is captured
                        // but this is the list that gets filtered.
                        List<UserOrderBeen.DataBean.ListBean> lists = data.getData().getList();
                        final List<UserOrderBeen.DataBean.ListBean> list = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            // Keeps state 1 only. With server states [1, 3, 1], two rows remain,
                            // taken from the first and third orders.
                            if (lists.get(i).getPayState() == 1) {
                                list.add(lists.get(i));
                            }
                        }
                        // Fresh layout manager and adapter, as in the other two loaders.
                        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(getActivity(), list);
                        RecyclerAdapterWithHF mRecyclerAdapter = new RecyclerAdapterWithHF(myOrderAdapter);
                        recycler.setAdapter(mRecyclerAdapter);
                        // Row tap opens details using the filtered list at that position.
                        mRecyclerAdapter.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerAdapterWithHF parent, RecyclerView.ViewHolder holder, int position) {
                                String value = "";
                                // Order types without a case, such as 22, leave the label empty.
                                switch (list.get(position).getOrderType()) {
                                    case 1:
                                        value = "问答";
                                        break;
                                    case 2:
                                        value = "课程";
                                        break;
                                    case 3:
                                        value = "器材";
                                        break;
                                    case 4:
                                        value = "课程器材套餐";
                                        break;
                                    case 5:
                                        value = "体姿检测";
                                        break;
                                    case 6:
                                        value = "会员套餐购买";
                                        break;
                                    case 7:
                                        value = "预约课程";
                                        break;
                                    case 8:
                                        value = "骨龄检测";
                                        break;
                                    case 9:
                                        value = "身高检测";
                                        break;
                                    case 10:
                                        value = "体重检测";
                                        break;
                                    case 11:
                                        value = "生长发育";
                                        break;
                                    case 12:
                                        value = "体能测试";
                                        break;
                                    case 13:
                                        value = "体质测试";
                                        break;
                                    case 14:
                                        value = "视力检测";
                                        break;
                                    case 15:
                                        value = "体能健康问卷";
                                        break;
                                    case 16:
                                        value = "营养调查问卷";
                                        break;
                                    case 17:
                                        value = "功能调查问卷";
                                        break;
                                    case 18:
                                        value = "专家咨询";
                                        break;
                                    case 19:
                                        value = "坐姿";
                                        break;
                                    case 20:
                                        value = "走姿";
                                        break;
                                    case 21:
                                        value = "跑姿";
                                        break;
                                    case 23:
                                        value = "膳食结构合理度";
                                        break;
                                    case 24:
                                        value = "膳食种类多样化";
                                        break;
                                    case 25:
                                        value = "膳食习惯健康度";
                                        break;
                                    case 26:
                                        value = "常见营养素缺乏筛查";
                                        break;
                                    case 27:
                                        value = "膳食营养综合测评";
                                        break;
                                }
                                // Same detail extras as the other tabs.
                                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                                intent.putExtra("data", list.get(position).getCreateDate());
                                intent.putExtra("totalamout", "" + list.get(position).getTotalAmount());
                                intent.putExtra("name", list.get(position).getItemName());
                                intent.putExtra("type", value);
                                startActivity(intent);
                            }
                        });
                        // Type 3 falls into the else branch of dialogs, so a successful delete
                        // reloads this tab through comple().
                        myOrderAdapter.setItemdeleteClickInterface(new MyOrderAdapter.ItemdeleteClickInterface() {
                            @Override
                            public void onItemClick(int position) {
                                dialogs(list.get(position).getId(), 3);
                            }
                        });
                        // This tab's item click has no cancel branch and always opens details, so
                        // it behaves like the row tap above. No long-press payment handler is
                        // registered for this tab.
                        myOrderAdapter.setItemOnClickInterface(new MyOrderAdapter.ItemOnClickInterface() {
                            @Override
                            public void onItemClick(int position) {
                                String value = "";
                                // Same mapping again; the value goes to the detail screen's "type"
                                // extra.
                                switch (list.get(position).getOrderType()) {
                                    case 1:
                                        value = "问答";
                                        break;
                                    case 2:
                                        value = "课程";
                                        break;
                                    case 3:
                                        value = "器材";
                                        break;
                                    case 4:
                                        value = "课程器材套餐";
                                        break;
                                    case 5:
                                        value = "体姿检测";
                                        break;
                                    case 6:
                                        value = "会员套餐购买";
                                        break;
                                    case 7:
                                        value = "预约课程";
                                        break;
                                    case 8:
                                        value = "骨龄检测";
                                        break;
                                    case 9:
                                        value = "身高检测";
                                        break;
                                    case 10:
                                        value = "体重检测";
                                        break;
                                    case 11:
                                        value = "生长发育";
                                        break;
                                    case 12:
                                        value = "体能测试";
                                        break;
                                    case 13:
                                        value = "体质测试";
                                        break;
                                    case 14:
                                        value = "视力检测";
                                        break;
                                    case 15:
                                        value = "体能健康问卷";
                                        break;
                                    case 16:
                                        value = "营养调查问卷";
                                        break;
                                    case 17:
                                        value = "功能调查问卷";
                                        break;
                                    case 18:
                                        value = "专家咨询";
                                        break;
                                    case 19:
                                        value = "坐姿";
                                        break;
                                    case 20:
                                        value = "走姿";
                                        break;
                                    case 21:
                                        value = "跑姿";
                                        break;
                                    case 23:
                                        value = "膳食结构合理度";
                                        break;
                                    case 24:
                                        value = "膳食种类多样化";
                                        break;
                                    case 25:
                                        value = "膳食习惯健康度";
                                        break;
                                    case 26:
                                        value = "常见营养素缺乏筛查";
                                        break;
                                    case 27:
                                        value = "膳食营养综合测评";
                                        break;
                                }
                                // The detail screen gets the same four extras on this path as on
                                // every other.
                                Intent intent = new Intent(getActivity(), MyOrderDetailsActivity.class);
                                intent.putExtra("data", list.get(position).getCreateDate());
                                intent.putExtra("totalamout", "" + list.get(position).getTotalAmount());
                                intent.putExtra("name", list.get(position).getItemName());
                                intent.putExtra("type", value);
                                startActivity(intent);
                            }
                        });
                    }

                    // Inner failure is ignored, leaving the previous list shown.
                    @Override
                    public void onError(String errorCode, String errorMessage) {

                    }
                });
            }

            // Outer failure is ignored and the second request is never sent.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    // type selects the list to reload afterwards: 1 = all, 2 = unpaid, otherwise completed
    private void paids(String id, int type) {
        // Confirmation dialog for cancelling an order. Nothing is sent until the positive button
        // is pressed.
        AlertDialog dialog = new AlertDialog.Builder(MyOrderActivity.this)
                .setTitle("取消订单")
                .setMessage("您确定要取消当前订单")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sends the order id together with the fixed values 4 and 3 in a
                        // UserOrderPutBeen. The request runs asynchronously, so the dialog closes
                        // before the result arrives.
                        RetrofitRequest.userorderput(new UserOrderPutBeen(id, 4, 3), new ApiDataCallBack<UserOrderBeen>() {
                            @Override
                            public void onSuccess(final UserOrderBeen data) {
                                // The response body is not read; success only triggers a reload of
                                // the tab that opened the dialog, so the list shows the order's
                                // new state.
                                if (type == 1) {
                                    all();
                                } else if (type == 2) {
                                    paid();
                                } else {
                                    comple();
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                // On failure only a short message is shown and no reload happens,
                                // so the row keeps its old state.
                                Toast.makeText(MyOrderActivity.this, "取消订单失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Dismisses without contacting the server.
                        dialogInterface.dismiss();
                    }
                })
                .create();
        // The dialog is shown before its buttons are fetched, because AlertDialog creates its
        // button views only when it is shown; fetched earlier they could be null.
        dialog.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Colours the confirm button blue and the dismiss button black.
        positiveButton.setTextColor(Color.BLUE);
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setTextColor(Color.BLACK);
    }

    /**
     * Confirmation dialog for deleting an order. Here the positive button dismisses and the
     * neutral button performs the delete.
     */
    private void dialogs(String id, int type) {
        AlertDialog dialog = new AlertDialog.Builder(MyOrderActivity.this)
                .setTitle("确认删除此订单")
                .setMessage("删除后将无法查看此订单")
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    // Pressing the positive button only dismisses the dialog; no request is made.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setNeutralButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // On error a short message is shown and the list is not reloaded, so the
                        // row stays visible until the next reload.
                        RetrofitRequest.userorderdelete(id, new ApiDataCallBack<UserOrderBeen>() {
                            @Override
                            public void onSuccess(final UserOrderBeen data) {
                                // The delete response body is ignored; the same type convention as
                                // in paids picks which loader rebuilds the list.
                                if (type == 1) {
                                    all();
                                } else if (type == 2) {
                                    paid();
                                } else {
                                    comple();
                                }
                            }

                            @Override
                            public void onError(String errorCode, String errorMessage) {
                                Toast.makeText(MyOrderActivity.this, "删除订单失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .create();
        // Shown first so that getButton below returns the created buttons.
        dialog.show();
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Because of the swapped roles, blue lands on the dismiss button and black on the delete
        // button.
        positiveButton.setTextColor(Color.BLUE);
        Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralButton.setTextColor(Color.BLACK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's setup runs first; the views are bound afterwards.
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view. Code that touches buck,
        // tab or recycler before this line would find them null.
        ButterKnife.bind(this);
    }

    /**
     * Left empty; all loading starts from initView through the initial all() call and the tab
     * listener.
     */
    @Override
    protected void initData() {

    }
}
