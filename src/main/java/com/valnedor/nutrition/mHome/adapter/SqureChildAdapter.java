/*
 * Shows one post's images in a row, one per string in the list. Each is loaded by Glide from that
 * string, sized to 300×300 with rounded corners. SqureAdapter builds a fresh instance for every
 * post it binds.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valnedor.nutrition.R;

import java.util.List;

public class SqureChildAdapter extends RecyclerView.Adapter {
    private Context context;
    List<String> list;
    ViewHoudler viewHoudler;
    /**
     * This is the corner radius in pixels; it is cast to int, giving 15, when passed to
     * RoundedCorners.
     */
    float radius = 15f;

    public SqureChildAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.squrechild_item, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;

        // override(300, 300) makes Glide size each image to that target rather than to the view.
        // The options are rebuilt on every bind.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners((int) radius)).override(300, 300);
        Glide.with(context)
                .load(list.get(position))
                .apply(requestOptions)
                .into(viewHoudler.img);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private class ViewHoudler extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }
}
