/*
 * Shows one question's options as checkboxes and keeps at most one of them selected. A map from
 * position to boolean is the source of truth. Binding copies each entry into the checkbox and into
 * the option's select flag, so the option objects report the choice once their rows are rebound. A
 * click makes the clicked position the only true entry and refreshes the list, and the constructor
 * resets both the map and every option's flag to unselected.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.FunQuestBeen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunquestChildAdapter extends RecyclerView.Adapter {
    private Context context;
    List<FunQuestBeen.DataBean.OptListBean> optList;
    private ViewHoudler viewHoudler;
    private Listener listen;
    /**
     * Holds one entry per option position, seeded false by the constructor; positions beyond the
     * original list size have no entry.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();


    public FunquestChildAdapter(Context context, List<FunQuestBeen.DataBean.OptListBean> optList) {
        this.context = context;
        this.optList = optList;
        for (int i = 0; i < optList.size(); i++) {
            map.put(i, false);
            optList.get(i).setSelect(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.funchild_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.title.setText(optList.get(i).getOptDesc());
        try {
            // If this lookup throws, the exception is ignored and the checkbox keeps whatever
            // state its recycled view had.
            if (map.get(i)) {
                viewHoudler.title.setChecked(true);
                optList.get(i).setSelect(true);
            } else {
                viewHoudler.title.setChecked(false);
                optList.get(i).setSelect(false);
            }
        } catch (Exception e) {
        }
        viewHoudler.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // singlesel below overrides this flip, so the clicked option stays selected even
                // if it was already checked.
                map.put(i, !map.get(i));
                notifyDataSetChanged();
                notifyItemChanged(i);
                singlesel(i);
            }
        });
    }

    public void setOnItemLongClickListener(Listener listen) {
        this.listen = listen;
    }

    public interface Listener {
        void setOnLongClick(View view, int position);
    }

    /**
     * Clears every entry and then sets the given one, so exactly one entry is true. For example,
     * with option 1 chosen, selecting 2 gives {0: false, 1: false, 2: true}. The full refresh
     * rebinds rows so that checkboxes and select flags match the map.
     */
    public void singlesel(int i) {
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            entry.setValue(false);
        }
        map.put(i, true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return optList.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        CheckBox title;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            title = (CheckBox) itemView.findViewById(R.id.title);
        }
    }
}
