/*
 * Loads a paged list from LevelModelImpl into a HomeQuickAdapter on the given RecyclerView,
 * creating the adapter only when the first page arrives. getInfo must run first: it stores the
 * Activity and fixes the page size at 20 before requesting page mPage. Each page comes back
 * through onSuccess, which takes the returned page number, parses the JSON and merges it. The
 * adapter's load-more listener then asks for the next page until a short page marks the end.
 */
package com.valnedor.nutrition.base.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.adapter.HomeQuickAdapter;
import com.valnedor.nutrition.base.listener.OnHomeFinishedListener;
import com.valnedor.nutrition.base.loadmore.CustomLoadMoreView;
import com.valnedor.nutrition.base.response.LevelModelImpl;
import com.valnedor.nutrition.base.response.LevelNewResponse;
import com.valnedor.nutrition.login.view.LoginView;

import java.util.ArrayList;
import java.util.List;

public class LevelPresenterImpl implements BodyReaderPresenter, OnHomeFinishedListener {
    private Activity activity;
    private LoginView levelView;
    private RecyclerView fragmentRecyclerView;
    private LevelModelImpl levelModel;
    private List<LevelNewResponse.OthertabBean.ListBean> mLeaveList;
    private LevelNewResponse.OthertabBean mListResponse;
    private HomeQuickAdapter homeQuickAdapter;
    /**
     * Last page number the model reported as loaded; it only changes in onSuccess, so a failed
     * load-more request leaves it as is and the next attempt asks for the same page again.
     */
    private int mPage = 1;
    /**
     * How many rows the server holds, known once a page comes back shorter than pagenum.
     */
    private int mTotal = Integer.MAX_VALUE;
    private int pagenum;

    public LevelPresenterImpl(LoginView levelView, RecyclerView fragmentRecyclerView) {
        this.levelView = levelView;
        this.fragmentRecyclerView = fragmentRecyclerView;
        levelModel = new LevelModelImpl();
    }

    @Override
    public void onDestroy() {
        levelView = null;
        fragmentRecyclerView = null;
    }

    private void setLevleListData() {
        List<LevelNewResponse.OthertabBean.ListBean> list = mListResponse.getList();
        if (mLeaveList == null) {
            mLeaveList = new ArrayList<>();
        }
        // Page 1 replaces the list with the parsed one, so a refresh drops earlier rows; later
        // pages are appended to that same list.
        if (mPage == 1) {
            mLeaveList = list;
        } else {
            mLeaveList.addAll(list);
        }
        // The adapter is built on the first successful page, so onFailed before that point has no
        // adapter to report to.
        if (homeQuickAdapter==null){
            setAdapter();
        }
        homeQuickAdapter.setNewData(mLeaveList);
        // A page shorter than pagenum is taken as the last one: page 2 returning 7 of 20 rows
        // gives mTotal 27 and loadMoreEnd, while a full page keeps mTotal unbounded and calls
        // loadMoreComplete.
        mTotal = list.size() < pagenum ? mLeaveList.size() : Integer.MAX_VALUE;
        if (mLeaveList.size() >= mTotal) {
            homeQuickAdapter.loadMoreEnd();
        } else {
            homeQuickAdapter.loadMoreComplete();
        }
    }

    private void setAdapter() {
        homeQuickAdapter = new HomeQuickAdapter(R.layout.item_level_money_detail, null);
        homeQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        homeQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests page mPage + 1 with the flag set to true; no request is made once a
                // short page has set mTotal.
                if (mLeaveList.size() < mTotal) {
                    levelModel.levelExpdetailData(activity, mPage + 1, pagenum, true, LevelPresenterImpl.this);
                }
            }
        });
        fragmentRecyclerView.setAdapter(homeQuickAdapter);
    }

    @Override
    public void getInfo(Activity activity, boolean is) {
        this.activity = activity;
        pagenum = 20;
        levelModel.levelExpdetailData(activity, mPage,pagenum, is, this);
    }

    @Override
    public void onSuccess(int tag, int page, String data) {
        mPage = page;
        if (data != null) {
            mListResponse = new Gson().fromJson(data, LevelNewResponse.OthertabBean.class);
            if (mListResponse != null) {
                setLevleListData();
            }
        }
    }

    @Override
    public void getSuccess(String data) {

    }

    @Override
    public void onFailed(int tag, int falCode, String data) {
        if (homeQuickAdapter != null) {
            homeQuickAdapter.loadMoreFail();
        }
    }

}
