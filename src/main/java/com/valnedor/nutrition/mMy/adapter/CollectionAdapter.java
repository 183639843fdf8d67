/*
 * Shows a user's collected items in a RecyclerView, one row per ListBean from the list passed to
 * the constructor. onCreateViewHolder inflates a row and caches its four child views in a
 * ViewHoudler. onBindViewHolder fills the title, thumbnail, a type label picked from a numeric
 * type code and the creation date. The adapter keeps the caller's list reference, so callers that
 * change the list must notify the adapter themselves.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.UserCollectBeen;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Holds the most recently created or bound holder; each method reassigns it before use, so it
     * carries no state between calls.
     */
    private ViewHoudler viewHoudler;
    List<UserCollectBeen.DataBean.ListBean> list;

    public CollectionAdapter(Context context, List<UserCollectBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHoudler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the RecyclerView gives the row default layout params when it
        // attaches it.
        View view = View.inflate(context, R.layout.collect_ltem, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(list.get(position).getTitle());
        // An empty or null thumbnail hides the image. Otherwise VISIBLE is set again, because a
        // recycled holder may still be hidden from an earlier item.
        if (TextUtils.isEmpty(list.get(position).getThumbnail())) {
            viewHoudler.img.setVisibility(View.GONE);

        } else {
            viewHoudler.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getThumbnail()).into(viewHoudler.img);
        }
        // Type codes 1 to 6 map to labels meaning course, video, Q&A, article, topic and carousel
        // video. Any other code sets nothing, so the title keeps its previous text.
        if (list.get(position).getType() == 1) {
            viewHoudler.title.setText("课程");
        }
        if (list.get(position).getType() == 2) {
            viewHoudler.title.setText("视频");

        }
        if (list.get(position).getType() == 3) {
            viewHoudler.title.setText("问答");

        }
        if (list.get(position).getType() == 4) {
            viewHoudler.title.setText("文章");

        }
        if (list.get(position).getType() == 5) {
            viewHoudler.title.setText("话题");

        }
        if (list.get(position).getType() == 6) {
            viewHoudler.title.setText("轮播视频");

        }
        // The count view shows the raw createDate string, not a number.
        viewHoudler.count.setText(list.get(position).getCreateDate());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;
        TextView title;
        ImageView img;

        public ViewHoudler(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            count = view.findViewById(R.id.count);
            title = view.findViewById(R.id.title);
            img = view.findViewById(R.id.img);
        }
    }
}
