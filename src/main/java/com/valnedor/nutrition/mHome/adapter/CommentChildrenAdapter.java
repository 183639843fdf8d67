/*
 * Binds the replies of one comment, showing each reply's author name, text and avatar loaded with
 * Glide. CommentAdapter creates one of these for each bound comment and wraps it in
 * RecyclerAdapterWithHF, which supplies item clicks; this adapter has no click handling of its
 * own. Its item count is the size of the reply list it was given, so that list must not be null
 * when the RecyclerView lays out.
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

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CommentBeen;

import java.util.List;

public class CommentChildrenAdapter extends RecyclerView.Adapter {
    private Context context;
    List<CommentBeen.DataBean.ListBean.ChildrensBean> childrens;
    private ViewHoudler viewHoudler;
    public CommentChildrenAdapter(Context context, List<CommentBeen.DataBean.ListBean.ChildrensBean> childrens) {
        this.context = context;
        this.childrens = childrens;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied,
        // and RecyclerView supplies default layout parameters instead.
        View inflate = LayoutInflater.from(context).inflate(R.layout.commentchild_item,null);
        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudler) viewHolder;
        viewHoudler.name.setText(childrens.get(i).getUsername());
        viewHoudler.count.setText(childrens.get(i).getContent());
        Glide.with(context).load(childrens.get(i).getHeadSculpture()).into(viewHoudler.img);
    }

    @Override
    public int getItemCount() {
        return childrens.size();
    }
    class  ViewHoudler extends RecyclerView.ViewHolder{
        ImageView img;
        TextView name;
        TextView count;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
        }
    }
}
