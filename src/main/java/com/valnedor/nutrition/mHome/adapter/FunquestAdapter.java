/*
 * Renders a questionnaire as a vertical list of groups. Each group has a heading and a nested
 * horizontal list of options handled by FunquestChildAdapter. Child adapters are cached per group
 * object, so a group scrolled out and back in rebinds the same adapter, selection included, rather
 * than a freshly reset one.
 */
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

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class FunquestAdapter extends RecyclerView.Adapter {
    private Context context;
    List<FunQuestBeen.DataBean> data;
    private ViewHoudler viewHoudler;
    /**
     * Keys are compared by object identity, not equals. Two groups with equal content still get
     * separate adapters, and a replaced group object gets a new adapter.
     */
    private Map<FunQuestBeen.DataBean, FunquestChildAdapter> childAdapters = new IdentityHashMap<>();

    public FunquestAdapter(Context context, List<FunQuestBeen.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.fungroup_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.textView.setText(data.get(i).getFristClass());
        // Each bind installs a new horizontal layout manager, since the holder may have been
        // recycled from another group.
        viewHoudler.recyclerview.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<FunQuestBeen.DataBean.OptListBean> optList = data.get(i).getOptList();
        // The child adapter's constructor clears every option's select flag, so one adapter is
        // built per group and reused on later binds to keep the group's choice.
        FunquestChildAdapter adapter = childAdapters.get(data.get(i));
        if (adapter == null) {
            adapter = new FunquestChildAdapter(context, optList);
            childAdapters.put(data.get(i), adapter);
        }
        // Setting the cached adapter on the recycled inner list swaps in that group's options and
        // selection state.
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
