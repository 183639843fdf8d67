/*
 * Lists video entries, one row each. A row loads the entry's thumbnail URL into an image with
 * Glide and shows its title, name and episode count. Holders are built in onCreateViewHolder and
 * filled by position in onBindViewHolder. getItemCount reads the stored list's size on each call,
 * so the adapter tracks that same list object.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.MyVideoBeen;

import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter{
    private Context context;
    List<MyVideoBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudlers;
    public MyVideoAdapter(Context context, List<MyVideoBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row's root gets no layout params from the RecyclerView
        // here; its layout manager supplies default ones when the view is added.
        View view=View.inflate(context, R.layout.myvideo_item,null);
        viewHoudlers = new ViewHoudler(view);
        return viewHoudlers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoulder, int i) {
            viewHoudlers = (ViewHoudler) viewHoulder;
            // Glide is tied to the adapter's context. Loading into a recycled ImageView replaces
            // any earlier request for that view, so a reused row does not finish with the previous
            // thumbnail.
            Glide.with(context).load(list.get(i).getThumbnail()).into(viewHoudlers.img);
            viewHoudlers.name.setText(list.get(i).getTitle());
            viewHoudlers.title.setText(list.get(i).getName());
            // String concatenation appends the fixed suffix to the episode value, e.g. an episode
            // of 12 becomes "12" followed by the suffix.
            viewHoudlers.time.setText(list.get(i).getEpisode() + "小节");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHoudler extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView time;
        TextView title;
        TextView price;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            title=itemView.findViewById(R.id.title);
            time=itemView.findViewById(R.id.time);
            price=itemView.findViewById(R.id.price);
            img=itemView.findViewById(R.id.img);

        }
    }
}
