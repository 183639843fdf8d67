/*
 * Lists expert replies in a RecyclerView, one row per ExpertReplyVOListBean. Each row shows the
 * expert's name, the first ten characters of the creation date, the reply text and an avatar. An
 * inner horizontal RecyclerView shows the reply's attachments, built from the comma-separated
 * annexes string through SqureChildAdapter.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.adapter.SqureChildAdapter;
import com.valnedor.nutrition.mMy.been.DouctorReplyBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.Arrays;
import java.util.List;

public class DoctorReplyAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Reassigned in each create and bind call; it only names the holder currently being worked on.
     */
    private ViewHoudler viewHoudler;
    List<DouctorReplyBeen.DataBean.ExpertReplyVOListBean> list;

    public DoctorReplyAdapter(Context context, List<DouctorReplyBeen.DataBean.ExpertReplyVOListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout's width and height params;
        // the RecyclerView adds the view itself later.
        View view = LayoutInflater.from(context).inflate(R.layout.doctorltem, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        viewHoudler = (ViewHoudler) holder;
        viewHoudler.username.setText(list.get(position).getName());
        // Takes characters 0 to 9 of createDate, so createDate must be at least ten characters
        // long or substring throws.
        viewHoudler.userdata.setText(list.get(position).getCreateDate().substring(0,10));
        viewHoudler.count.setText(list.get(position).getContent());
        // Loads the avatar through the app's shared GlideLoadUtils instance.
        GlideLoadUtils.getInstance().glideLoad(context, list.get(position).getAvatar(), viewHoudler.userimg);

        // If annexes is null, split throws and the catch clears userrecy's adapter so no earlier
        // images stay. An empty string gives a one-element list holding "".
        try {
            // split(",") turns "a,b,c" into three entries, each handed to SqureChildAdapter as one
            // image item.
            List<String> imgs = Arrays.asList(list.get(position).getAnnexes().split(","));
            // A new horizontal layout manager and adapter are built on every bind, so a recycled
            // row never shows the previous reply's attachments.
            viewHoudler.userrecy.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            SqureChildAdapter adapter = new SqureChildAdapter(context, imgs);
            viewHoudler.userrecy.setAdapter(adapter);
        } catch (Exception e) {
            viewHoudler.userrecy.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        ImageView userimg;
        TextView username;
        TextView userdata;
        TextView count;
        RecyclerView userrecy;

        public ViewHoudler(@NonNull View view) {
            super(view);
            userimg = view.findViewById(R.id.userimg);
            username = view.findViewById(R.id.username);
            userdata = view.findViewById(R.id.userdata);
            count = view.findViewById(R.id.count);
            userrecy = view.findViewById(R.id.userrecy);
        }
    }
}
