/*
 * Lists articles with a title, description, short date and cover image, and reports taps on each
 * row's share icon. Each item's image path is appended to a fixed base address before Glide loads
 * it. The date is cut from a fixed character range of the update time string. Share taps go, with
 * the bound position, to the Listener given to setOnItemLongClickListener.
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
import com.valnedor.nutrition.mMy.been.FacmsBeen;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter {
    private Context context;
    List<FacmsBeen.DataBean.ListBean> list;
    ViewHoudler viewHoudler;
    private Listener listen;

    public LanguageAdapter(Context context, List<FacmsBeen.DataBean.ListBean> list) {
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
        // Takes characters 5 to 9, so a time string laid out as yyyy-MM-dd HH:mm:ss yields its
        // MM-dd part; strings shorter than ten characters make substring throw.
        String time = list.get(i).getUtime().substring(5, 10);
        viewHoudler.time.setText(time);
        Glide.with(context).load("https://public.nutrition-files.example/" + list.get(i).getImage()).into(viewHoudler.img);
        viewHoudler.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This call has no null check, so the listener must be registered before any share
                // icon can be tapped.
                listen.setOnLongClick(view, i);
            }
        });
    }

    public void setOnItemLongClickListener(Listener listen) {
        this.listen = listen;
    }

    public interface Listener {
        /**
         * Despite the method name, it is invoked for a plain click on the share icon.
         */
        void setOnLongClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, count, time;
        ImageView img, share;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
            time = (TextView) itemView.findViewById(R.id.time);
            img = (ImageView) itemView.findViewById(R.id.img);
            share = (ImageView) itemView.findViewById(R.id.share);
        }
    }
}
