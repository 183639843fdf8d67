/*
 * A list adapter whose rows carry no item data; it only passes the layout and the list through to
 * BaseQuickAdapter.
 */
package com.valnedor.nutrition.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnedor.nutrition.base.response.LevelNewResponse;

import java.util.List;

/**
 * 等级明细列表。行布局里没有要填的控件，数据项也没有字段，所以 convert 不需要填内容。
 */
public class HomeQuickAdapter extends BaseQuickAdapter<LevelNewResponse.OthertabBean.ListBean, BaseViewHolder> {

    /**
     * BaseQuickAdapter inflates layoutResId for each row and keeps data as the backing list.
     * Passing null data leaves the library to handle the empty case.
     */
    public HomeQuickAdapter(int layoutResId, List<LevelNewResponse.OthertabBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelNewResponse.OthertabBean.ListBean item) {
    }
}
