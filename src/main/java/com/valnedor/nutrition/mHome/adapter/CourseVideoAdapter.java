/*
 * Lists a course's videos, each row showing the video title and a thumbnail loaded through the
 * GlideLoadUtils singleton. It keeps the video list it is given, has no click handling, and its
 * count equals that list's size.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CourseDetailsBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.List;

/**
 * 视频
 */
public class CourseVideoAdapter extends RecyclerView.Adapter {
    private Context context;
    List<CourseDetailsBeen.DataBean.VideoListBean> videoList;
    private ViewHoudle viewHoudler;
    public CourseVideoAdapter(Context context, List<CourseDetailsBeen.DataBean.VideoListBean> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.coursevideo,viewGroup,false);
        viewHoudler = new ViewHoudle(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudle) viewHolder;
        viewHoudler.name.setText(videoList.get(i).getTitle());
        // Loads through GlideLoadUtils with the adapter's context, the same way AutoPollAdapter
        // loads its covers, rather than calling Glide directly.
        GlideLoadUtils.getInstance().glideLoad(context,videoList.get(i).getThumbnail(), viewHoudler.img);
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
    /**
     * Holder that caches the thumbnail and title views of a video row.
     */
    class  ViewHoudle extends RecyclerView.ViewHolder{
        ImageView img;
        TextView name;
        public ViewHoudle(@NonNull View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
        }
    }
}
