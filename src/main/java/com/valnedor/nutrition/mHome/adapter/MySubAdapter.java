/*
 * Lists ArticleBeen articles with a title, description, month-day date and cover image, using the
 * same row layout as LanguageAdapter. It binds the same way as LanguageAdapter but registers no
 * listener, so nothing here reacts to taps on rows or share icons.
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
import com.valnedor.nutrition.mHome.been.ArticleBeen;

import java.util.List;

public class MySubAdapter extends RecyclerView.Adapter {
    private Context context;
    List<ArticleBeen.DataBean.ListBean> list;
    ViewHoudler viewHoudler;
    public MySubAdapter(Context context, List<ArticleBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.language_ltem, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(i).getTitle());
        viewHoudler.count.setText(list.get(i).getDescription());
        // Takes characters 5 to 9 of the update time, such as MM-dd from a yyyy-MM-dd HH:mm:ss
        // value; strings shorter than ten characters make substring throw.
        String time=list.get(i).getUpdatetime().substring(5,10);
        viewHoudler.time.setText(time);
        // The item's image path is joined onto a fixed base address before Glide loads it.
        Glide.with(context).load("https://public.nutrition-files.example/"+list.get(i).getImage()).into(viewHoudler.img);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name,count,time;
        ImageView img,share;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
            time= (TextView) itemView.findViewById(R.id.time);
            img = (ImageView) itemView.findViewById(R.id.img);
            share = (ImageView) itemView.findViewById(R.id.share);
        }
    }
}
