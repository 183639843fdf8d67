/*
 * Renders the square feed. Each row shows a post's author, avatar, text, counts, an optional
 * preview comment, its posting date and a relative "time ago". Below that is a horizontal strip of
 * images, built by SqureChildAdapter from a comma-separated string. The constructor marks every
 * post collapsed, and bind shows full text only when that flag is true. Share, like and look taps
 * go to three separate listeners with the row position; the like callback also gets the current
 * like status.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.SquareBeen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SqureAdapter extends RecyclerView.Adapter {
    private Context context;
    List<SquareBeen.DataBean.ListBean> list;
    private View inflate;
    ViewHoudler viewHoudler;
    OnShareClickListener onItemShareClick;
    OnGiveClickListener onItemGiveClick;
    OnlookClickListener onItemlookClick;

    public SqureAdapter(Context context, List<SquareBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        // This sets the flag on the caller's own beans, so the expanded state lives in the shared
        // list.
        for (int i=0;i<list.size();i++){
            list.get(i).setTextcount(false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        inflate = LayoutInflater.from(context).inflate(R.layout.squre_item, parent, false);
        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(""+list.get(position).getUsername());
        viewHoudler.count.setText(list.get(position).getContent());
        viewHoudler.read.setText(list.get(position).getView()+"阅读");
        viewHoudler.give.setText(""+list.get(position).getLikeCount());
        viewHoudler.commentotp.setText("评论·"+list.get(position).getCommentCount());
        // Holders are reused, and an earlier bind may have set MAX_VALUE, so the collapsed case
        // restores the line limit that the layout originally gave this holder's text view.
        if (list.get(position).isTextcount()) {
            viewHoudler.count.setMaxLines(Integer.MAX_VALUE);
            viewHoudler.look.setVisibility(View.GONE);
        } else {
            viewHoudler.count.setMaxLines(viewHoudler.collapsedLines);
            viewHoudler.look.setVisibility(View.VISIBLE);
        }
        // inTime must start with a yyyy-MM-dd form. Characters 0–4, 5–7 and 8–10 give year, month
        // and day, and a string shorter than 10 characters makes substring throw.
        String inTime = list.get(position).getInTime();
        String year = inTime.substring(0, 4);
        String month = inTime.substring(5, 7);
        String day = inTime.substring(8, 10);
        RequestBuilder requestBuilder = Glide.with(context).load(list.get(position).getHeadSculpture())
                .error(R.mipmap.icon_user_headpic);
        requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHoudler.img);
        // The preview is shown only when a commentator name exists, as "name:content"; otherwise
        // the view is hidden so a reused row drops the old comment.
        if (TextUtils.isEmpty(list.get(position).getCommentator())) {
            viewHoudler.comment.setVisibility(View.GONE);
        }
        else {
            viewHoudler.comment.setVisibility(View.VISIBLE);
            viewHoudler.comment.setText(list.get(position).getCommentator()+":"+list.get(position).getCommentContent());
        }

        viewHoudler.data.setText("来自于"+year+"年"+month+"月"+day+"日");
        DateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Formatting and re-parsing the current time truncates it to whole seconds, the same
            // precision as the modify time string.
            Date begin = dfs.parse(dfs.format(new Date()));
            Date end = dfs.parse(list.get(position).getModifyTime());

            // Elapsed milliseconds split into whole days, leftover hours and leftover minutes. For
            // example, 26h5m gives day1=1, shown as "1天前"; 90 minutes gives hour=1, "1小时前"; 5
            // minutes gives "5分前".
            long between = (begin.getTime() - end.getTime());
            long day1 = between / (24 * 3600 * 1000);
            long hour = (between % (24 * 3600 * 1000)) / (3600 * 1000);
            long minute = ((between % (24 * 3600 * 1000)) % (3600 * 1000)) / (60 * 1000);

            if (day1 >= 1) {
                viewHoudler.time.setText(day1 + "天前");
            } else if (hour>0) {
                viewHoudler.time.setText(hour + "小时前");
            } else {
                viewHoudler.time.setText(minute + "分前");
            }
        } catch (Exception exception) {
            viewHoudler.time.setText("");
        }
        try {
            // An empty imgs string hides the strip, but the child adapter is still built. A null
            // imgs makes split throw, and the catch lets the rest of the row bind.
            if (TextUtils.isEmpty(list.get(position).getImgs())){
                viewHoudler.recycler.setVisibility(View.GONE);
            } else {
                viewHoudler.recycler.setVisibility(View.VISIBLE);
            }

            // Each comma-separated entry becomes one thumbnail; a new layout manager and child
            // adapter are created on every bind.
            List<String> list1 = Arrays.asList(list.get(position).getImgs().split(","));
            viewHoudler.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            SqureChildAdapter testerListAdapter = new SqureChildAdapter(context, list1);
            viewHoudler.recycler.setAdapter(testerListAdapter);
        }
        catch (Exception e){

        }
        // A like status of 1 means liked: red text and the redgive icon. Any other value resets to
        // grey and the plain give icon.
        if (list.get(position).getLikeStatus()==1){
            viewHoudler.give.setTextColor(context.getResources().getColor(R.color.red_give));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.redgive);
            viewHoudler.give.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        else {
            viewHoudler.give.setTextColor(context.getResources().getColor(R.color.a_919191));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.give);
            viewHoudler.give.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }

        // Listeners are reattached on every bind so that each one captures this bind's position.
        viewHoudler.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemShareClick != null) {
                    onItemShareClick.onShareItemClick(position);
                }

            }
        });
        viewHoudler.give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemGiveClick != null) {
                    // The status passed is read from the bean at click time, so it reflects any
                    // update the caller has made since binding.
                    onItemGiveClick.onGiveItemClick(position,list.get(position).getLikeStatus(),view);
                }

            }
        });
        viewHoudler.look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemlookClick.onlookItemClick(position,view);

            }
        });
    }

    private class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name,commentotp,look, count,time,read,data,comment,give,share;
        ImageView img;
        RecyclerView recycler;
        int collapsedLines;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            commentotp=itemView.findViewById(R.id.commentotp);
            look=itemView.findViewById(R.id.look);
            count=itemView.findViewById(R.id.textviewcount);
            // This is captured once, before any bind changes the limit, so it keeps the layout's
            // collapsed line count.
            collapsedLines=count.getMaxLines();
            time=itemView.findViewById(R.id.time);
            read=itemView.findViewById(R.id.read);
            data=itemView.findViewById(R.id.data);
            comment=itemView.findViewById(R.id.comment);
            give=itemView.findViewById(R.id.give);
            share=itemView.findViewById(R.id.share);
            img=itemView.findViewById(R.id.img);
            recycler=itemView.findViewById(R.id.recyclerview);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setOnShareClickListener(OnShareClickListener onItemShareClick) {
        this.onItemShareClick = onItemShareClick;
    }
    public interface OnShareClickListener {
        void onShareItemClick(int pos);
    }
    public void setOnGiveClickListener(OnGiveClickListener onItemGiveClick) {
        this.onItemGiveClick = onItemGiveClick;
    }
    public interface OnGiveClickListener {
        void onGiveItemClick(int pos, int giveststus, View view);
    }
    //查看这条消息
    public void setOnlookClickListener(OnlookClickListener onItemlookClick) {
        this.onItemlookClick = onItemlookClick;
    }
    public interface OnlookClickListener {
        void onlookItemClick(int pos,View view);
    }
}
