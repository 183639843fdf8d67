package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.PhysicalDetailsBeen;

import java.util.List;

/**
 * Endless list that repeats data over and over.
 */
public class PhyAutoAdapter extends RecyclerView.Adapter<PhyAutoAdapter.BaseViewHolder> {

    private final Context mContext;
    private final List<PhysicalDetailsBeen.DataBean> data;

    public PhyAutoAdapter(Context mContext, List<PhysicalDetailsBeen.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.phyauto_item, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position wraps around the data, e.g. size 3 and position 7 gives index 1. Empty data
        // has no rows (see getItemCount), so this never divides by 0.
        PhysicalDetailsBeen.DataBean dataBean = data.get(position % data.size());

        holder.name.setText(dataBean.getMembername()+" "+dataBean.getMembersex()+" "+dataBean.getModelname()+" "+dataBean.getAverage()+"分");

    }

    @Override
    public int getItemCount() {
        // A huge count lets the list scroll with no visible end; empty data shows no rows.
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView name;

        public BaseViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);

        }
    }
}
