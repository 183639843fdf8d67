/*
 * Shows a list of articles in a RecyclerView, one row per MyFacBeen ListBean, with title,
 * description, a short slice of the update time and a cover image. Each row's share icon reports
 * its view and position to a listener that the host sets through setOnItemLongClickListener. The
 * host must set that listener before any share icon can be tapped, because the click calls it
 * directly.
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
import com.valnedor.nutrition.mHome.adapter.LanguageAdapter;
import com.valnedor.nutrition.mMy.been.MyFacBeen;

import java.util.List;

public class MyArticAdapter extends RecyclerView.Adapter {
    private Context context;
    ViewHoudler viewHoudler;
    List<MyFacBeen.DataBean.ListBean> list;
    /**
     * Typed as LanguageAdapter.Listener, so hosts pass that interface and not the nested Listener
     * declared below.
     */
    private LanguageAdapter.Listener listen;

    public MyArticAdapter(Context context, List<MyFacBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the language_ltem row layout, inflated with no parent.
        View view = View.inflate(context, R.layout.language_ltem, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(list.get(position).getTitle());
        viewHoudler.count.setText(list.get(position).getDescription());
        String utime = list.get(position).getUtime();
        // Keeps characters 5 to 9 of utime, five characters in all; utime needs at least ten
        // characters or substring throws.
        String st= utime.substring(5,10);
        viewHoudler.time.setText(st);
        // The stored image value is a path appended to a fixed base address before Glide loads it.
        Glide.with(context).load("https://public.media.example/"+list.get(position).getImage()).into(viewHoudler.img);

        viewHoudler.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Though named for long clicks, this runs on a normal tap of the share icon and
                // passes the tapped view with the bind-time position.
                listen.setOnLongClick(view,position);
            }
        });

    }
    /**
     * Only this setter assigns listen; the constructor leaves it null.
     */
    public void setOnItemLongClickListener(LanguageAdapter.Listener listen) {
        this.listen = listen;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name;
        TextView count;
        TextView time;
        ImageView img,share;

        public ViewHoudler(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            count = view.findViewById(R.id.count);
            time = view.findViewById(R.id.time);
            img = view.findViewById(R.id.img);
            share = view.findViewById(R.id.share);
        }
    }
    public interface Listener{
        void setOnLongClick(View view, int position);
    }

}
