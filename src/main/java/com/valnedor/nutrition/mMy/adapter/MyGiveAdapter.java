/*
 * Binds liked items to collect_ltem rows: the title, an optional thumbnail, a category label
 * chosen from the item type, and the creation date. The adapter reads straight from the list it
 * was given, and that list's size sets the row count.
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
import com.valnedor.nutrition.mMy.been.UserPraiseBeen;

import java.util.List;

/**
 * 我的点赞
 */
public class MyGiveAdapter extends RecyclerView.Adapter {
    private Context context;
    List<UserPraiseBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudler;

    public MyGiveAdapter(Context context,  List<UserPraiseBeen.DataBean.ListBean> list) {
        this.context=context;
        this.list =list;
    }

    @Override
    public ViewHoudler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are dropped and the
        // LayoutManager supplies default params.
        View view = View.inflate(context,R.layout.collect_ltem,null);
        viewHoudler =new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;

        viewHoudler.name.setText(list.get(position).getTitle());
        // With no thumbnail the image is hidden so it takes no space; the visible case is set
        // explicitly because a recycled row may have been hidden.
        if(TextUtils.isEmpty(list.get(position).getThumbnail())){
            viewHoudler.img.setVisibility(View.GONE);
        }else {
            viewHoudler.img.setVisibility(View.VISIBLE);
            Glide.with(context).load(list.get(position).getThumbnail()).into(viewHoudler.img);
        }

        // Types 1 to 6 map to course, video, Q&A, article, topic and carousel video labels; for
        // example, type 4 shows 文章. Any other value leaves the label as the recycled row or the
        // layout had it.
        if (list.get(position).getItemType() ==1){
            viewHoudler.title.setText("课程");
        }
        if (list.get(position).getItemType() ==2){
            viewHoudler.title.setText("视频");
        }
        if (list.get(position).getItemType() ==3){
            viewHoudler.title.setText("问答");
        }
        if (list.get(position).getItemType() ==4){
            viewHoudler.title.setText("文章");
        }
        if (list.get(position).getItemType() ==5){
            viewHoudler.title.setText("话题");
        }
        if (list.get(position).getItemType() ==6){
            viewHoudler.title.setText("轮播视频");
        }

        // The count view is filled with the creation date, not a number.
        viewHoudler.count.setText(list.get(position).getCreateDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends  RecyclerView.ViewHolder{
        TextView name;
        TextView count;
        TextView title;
        ImageView img;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);

        }
    }
}
