/*
 * Lists courses, each row showing a thumbnail loaded with Glide, the course title, its type name,
 * its price and its number of sections. The rows are display only, since the adapter exposes no
 * click callbacks. The item count follows the list passed to the constructor, which is kept by
 * reference, so callers that change it must notify the adapter.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CourseBeen;

import java.util.List;

/**
 *   课程列表
 */

public class CourseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CourseBeen.ListBean> list;
    private ViewHoudler viewHoudlers;
    public CourseAdapter(Context context, List<CourseBeen.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.course_item, null);
        viewHoudlers = new ViewHoudler(inflate);
        return viewHoudlers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudlers= (ViewHoudler) viewHolder;
        Glide.with(context).load(list.get(i).getThumbnail()).into(viewHoudlers.img);
        viewHoudlers.name.setText(list.get(i).getTitle());
        viewHoudlers.title.setText(list.get(i).getTypeName());
        // The price is shown after a "¥" prefix as string concatenation renders it, so a price of
        // 12.5 shows as "¥12.5".
        viewHoudlers.price.setText("¥" + list.get(i).getPrice());
        // The leading empty string makes the whole expression a String whatever type getEpisode
        // returns; 8 sections show as "8小节".
        viewHoudlers.time.setText(""+list.get(i).getEpisode()+"小节");


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Private holder that caches the five views of a course row.
     */
    private class ViewHoudler extends RecyclerView.ViewHolder {
        TextView  name;//课程名称
        TextView  title;//类型
        TextView  time;//总小节
        TextView  price;//总价格
        ImageView  img;//图片
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            price = itemView.findViewById(R.id.price);
            img = itemView.findViewById(R.id.img);
        }
    }
}
