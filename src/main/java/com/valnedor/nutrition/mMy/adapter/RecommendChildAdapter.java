/*
 * Backs the horizontal picture strip inside each recommended-app row. It holds a list of image URL
 * strings and, for each position, loads that URL into the row's single ImageView with Glide.
 * RecommendAdapter builds one instance per bound row from the split picture string.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;

import java.util.List;

public class RecommendChildAdapter extends RecyclerView.Adapter{
    private Context context;
    List<String> lists;
    private ViewHoudler viewHoudler;
    public RecommendChildAdapter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.recomm_child, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoulder, int i) {
        viewHoudler = (ViewHoudler) viewHoulder;
        // Each position maps directly to one URL. Because the count comes from lists.size(), every
        // split piece gets its own image row.
        Glide.with(context).load(lists.get(i)).into(viewHoudler.img);

    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder{
        ImageView img;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);

        }
    }
}
