package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.FunQuestBeen;

import java.util.List;

/**
 * One row per question group. Each row hosts a horizontal list of that group's options.
 */
public class FunquestAdapter extends RecyclerView.Adapter {
    private Context context;
    List<FunQuestBeen.DataBean> data;
    private ViewHoudler viewHoudler;

    public FunquestAdapter(Context context, List<FunQuestBeen.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false keeps the item's layout params;
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.fungroup_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.textView.setText(data.get(i).getFristClass());
        viewHoudler.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<FunQuestBeen.DataBean.OptListBean> optList = data.get(i).getOptList();
        // A new child adapter is built on every bind, and its constructor clears every option's
        // select flag, so rebinding a group resets its choice.
        FunquestChildAdapter adapter = new FunquestChildAdapter(context, optList);
        viewHoudler.recyclerview.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView recyclerview;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.gropuname);
            recyclerview = (RecyclerView) itemView.findViewById(R.id.recyclerview);
        }
    }
}
