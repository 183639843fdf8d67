/*
 * Lists videos with author, date, title and a rounded thumbnail, plus collect and like icons
 * chosen from each item's status. Taps go three ways. Collect goes to ItemOnClickInterface and
 * like goes to ItemOnLongClickInterface, both with the row position. The play area starts
 * VideoPlayActivity with the video's id as the "id" extra. Icons are set only from the bean, so
 * the caller must update it and refresh the row for a change to show.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.lockpattern.LockPatternUtil;
import com.valnedor.nutrition.mHome.activity.VideoPlayActivity;
import com.valnedor.nutrition.mHome.been.VideoListBeen;
import com.valnedor.nutrition.util.CornerTransform;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {
    private Context context;
    List<VideoListBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudler;
    private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * This listener receives single taps on the give icon, not long presses.
     */
    private VideoAdapter.ItemOnLongClickInterface itemOnLongClickInterface;

    public void setItemOnLongClickInterface(ItemOnLongClickInterface itemOnLongClickInterface) {
        this.itemOnLongClickInterface = itemOnLongClickInterface;
    }

    public VideoAdapter(Context context, List<VideoListBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params are not applied against the list.
        View view = View.inflate(context, R.layout.videolist, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(list.get(position).getAuthor());
        viewHoudler.data.setText(list.get(position).getCreateDate());
        viewHoudler.count.setText(list.get(position).getTitle());
        // A new transform is built on every bind, with a 10dp radius converted to pixels for this
        // context.
        CornerTransform transformation = new CornerTransform(context, LockPatternUtil.dip2px(context, 10.0F));
        transformation.setExceptCorner(false, false, false, false);
        // Skipping the memory cache means every bind reloads the thumbnail through Glide's disk
        // cache or the network instead of reusing a decoded bitmap.
        Glide.with(context)
                .load(list.get(position).getThumbnail())
                //不做内存缓存
                .skipMemoryCache(true)
                .transform(transformation)
                .into(viewHoudler.img);
        // A collect status of 1 selects videocokkect, and any other value selects videocollect, so
        // reused rows always get the icon reset.
        if (list.get(position).getCollectStatus() == 1) {
            viewHoudler.collect.setBackgroundResource(R.mipmap.videocokkect);
        }
        else {
            viewHoudler.collect.setBackgroundResource(R.mipmap.videocollect);
        }
        // A like status of 1 selects the red icon, and any other value the plain one.
        if (list.get(position).getLikeStatus() == 1) {
            viewHoudler.give.setBackgroundResource(R.mipmap.videoredgiveup);
        }
        else {
            viewHoudler.give.setBackgroundResource(R.mipmap.videogiveup);
        }

        // Each click listener is created per bind so it captures this bind's position.
        viewHoudler.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickInterface.onItemClick(position);

            }
        });
        viewHoudler.give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnLongClickInterface.onItemClick(position);

            }
        });
        viewHoudler.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player opens on the tapped row's video.
                Intent intent=new Intent(context,VideoPlayActivity.class);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, data, count;
        ImageView img, collect, sience, give;
        LinearLayout play;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            data = itemView.findViewById(R.id.data);
            count = itemView.findViewById(R.id.count);
            img = itemView.findViewById(R.id.img);
            collect = itemView.findViewById(R.id.collect);
            sience = itemView.findViewById(R.id.sience);
            give = itemView.findViewById(R.id.give);
            play = itemView.findViewById(R.id.play);
        }
    }

    public interface ItemOnClickInterface {
        /**
         * x is the adapter position of the tapped row.
         */
        void onItemClick(int x);
    }

    public interface ItemOnLongClickInterface {
        void onItemClick(int x);


    }
}
