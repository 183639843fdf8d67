/*
 * Binds course entries to course_item rows: a thumbnail loaded by Glide, the title, the type name,
 * a price prefixed with ¥ and the episode count followed by 小节. The list given to the constructor
 * is stored as is, and its size gives the row count.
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
import com.valnedor.nutrition.mMy.been.MyCouseBeen;

import java.util.List;

public class MyCurricuAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudlers;
    List<MyCouseBeen.DataBean.ListBean> list;
    public MyCurricuAdapter(Context context, List<MyCouseBeen.DataBean.ListBean> list){
        this.context =context;
        this.list =list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row root's own layout_width and layout_height attributes
        // are not applied and the LayoutManager gives it default layout params.
        View view = View.inflate(context, R.layout.course_item,null);
        viewHoudlers = new ViewHoudler(view);
        return viewHoudlers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudlers = (ViewHoudler) viewHolder;
        // Glide loads the thumbnail asynchronously into the recycled ImageView and replaces any
        // earlier request made for that same view.
        Glide.with(context).load(list.get(i).getThumbnail()).into(viewHoudlers.img);
        viewHoudlers.name.setText(list.get(i).getTitle());
        viewHoudlers.title.setText(list.get(i).getTypeName());
        viewHoudlers.price.setText("¥"+list.get(i).getPrice());
        // The episode value is concatenated, so 12 shows as 12小节.
        viewHoudlers.time.setText(list.get(i).getEpisode()+"小节");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView title;
        ImageView img;
        TextView time;
        TextView price;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
