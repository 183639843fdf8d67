/*
 * Shows consultation records in a RecyclerView, one consult_item row per entry, with the record's
 * conditions text in one field and its creation date in the other. The list passed in is kept, not
 * copied, and getItemCount reads its size on each call, so changes show once the caller notifies
 * the adapter.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.MyExpertBeen;

import java.util.List;

public class MyConsultAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Scratch reference to the holder most recently created or bound; each method reassigns it
     * before use.
     */
    private ViewHoudler viewHoudler;
  List<MyExpertBeen.DataBean.ListBean> list;

    public MyConsultAdapter(Context context,List<MyExpertBeen.DataBean.ListBean> list) {

        this.context = context;
        this.list =list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.consult_item,viewGroup,false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(i).getConditions());
        viewHoudler.data.setText(list.get(i).getCreateDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView data;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            data = (TextView) itemView.findViewById(R.id.data);
        }
    }
}
