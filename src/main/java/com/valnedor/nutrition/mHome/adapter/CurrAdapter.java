/*
 * Lists the synopsis text of each corresponding video, one per row. It reuses the coursepeople
 * layout and the same one-TextView holder as CoursePeopleAdapter. The only difference is that it
 * reads getSynopsis from each bean rather than showing a plain string.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CourseDetailsBeen;

import java.util.List;

/**
 * 对应视频简介列表
 */
public class CurrAdapter extends RecyclerView.Adapter {
    private Context context;
    List<CourseDetailsBeen.DataBean.CorrespondingVideoBean> forPeoples;
    private ViewHoudler viewHoudler;
    public CurrAdapter(Context context, List<CourseDetailsBeen.DataBean.CorrespondingVideoBean> forPeoples) {
        this.context = context;
        this.forPeoples = forPeoples;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.coursepeople,viewGroup,false);

        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudler) viewHolder;
        // A null synopsis leaves the row blank, because TextView.setText shows null as empty text.
        viewHoudler.name.setText(forPeoples.get(i).getSynopsis());
    }

    @Override
    public int getItemCount() {
        return forPeoples.size();
    }
    class  ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
