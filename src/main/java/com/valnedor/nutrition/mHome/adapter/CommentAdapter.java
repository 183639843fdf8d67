/*
 * Binds a list of top-level comments, each row showing the author, the text, the avatar, a like
 * icon chosen from the like status and a relative age worked out from the comment's inTime. Each
 * row also hosts a nested vertical RecyclerView of replies, built anew on every bind from
 * CommentChildrenAdapter wrapped in RecyclerAdapterWithHF. Clicks leave through two callbacks.
 * Tapping the like icon reports the comment position to the listener set with
 * setOnPositionListener. Tapping a reply reports both the comment position and the reply position
 * to the listener set with setOnChildPositionListener.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CommentBeen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 评论父级
 */
public class CommentAdapter extends RecyclerView.Adapter {
    private Context context;
    List<CommentBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudler;
    public CommentAdapter(Context context, List<CommentBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.comment_item,null);
        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudler) viewHolder;
        // A like status of 1 shows the red icon; any other value shows the plain one.
        if(list.get(i).getLikeStatus()==1){
            viewHoudler.give.setImageResource(R.mipmap.redgive);
        }else{
            viewHoudler.give.setImageResource(R.mipmap.give);
        }
        viewHoudler.name.setText(list.get(i).getUsername()+"");
        viewHoudler.count.setText(list.get(i).getContent());
        Glide.with(context).load(list.get(i).getHeadSculpture()).into(viewHoudler.img);
         //时间戳转化
        String Format="yyyy-MM-dd HH:mm:ss";
        DateFormat formatter = new SimpleDateFormat(Format);
        try {
            // Formatting the current time and then parsing it back drops the milliseconds, so both
            // dates are compared at whole-second precision.
            Date currentTime_1 = formatter.parse(formatter.format(new Date()));
            // inTime must match the pattern. If parsing fails, the catch clears the time
            // text.
            Date date1 = formatter.parse(list.get(i).getInTime());
            long diff = currentTime_1.getTime()- date1.getTime();//这样得到的差值是毫秒级别
            // Whole days come first, then hours and minutes from what remains. For a comment 26
            // hours old, diff is 93,600,000 ms and days is 1, so the row shows "1天前". At 90
            // minutes, days is 0 and hours is 1, giving "1小时前". At 45 minutes, hours is 0 and
            // minutes is 45, giving "45分前".
            long days = diff /(1000 * 60 * 60 * 24);
            long MINUTES = diff - 1000 * 60 * 60 * 24 * days;
            long hours = MINUTES / (1000 * 60 * 60);
            long minutes = (diff -1000 * 60 * 60 * 24 * days-1000 * 60 * 60 * hours) / (1000* 60);
            if (days>=1){
                viewHoudler.time.setText(days + "天前");
            }else{
                //不足一天
                if (hours>0){
                    viewHoudler.time.setText(hours + "小时前");
                }else{
                    viewHoudler.time.setText(minutes + "分前");
                }
            }
        } catch (Exception e) {
            viewHoudler.time.setText("");
        }
        viewHoudler.give.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the comment position is reported. The icon changes only when the row is
                // bound again with a new like status.
                onClickListener.success(i);
            }
        });

        // Any exception while wiring the reply list is swallowed, so the rest of the row stays as
        // already bound.
        try {
            List<CommentBeen.DataBean.ListBean.ChildrensBean> childrens = list.get(i).getChildrens();
            // A new layout manager and adapter are installed on every bind, so a recycled row
            // never shows the replies of the comment it displayed before.
            viewHoudler.recycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
            CommentChildrenAdapter childrenAdapter=new CommentChildrenAdapter(context,childrens);
            RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(childrenAdapter);
            viewHoudler.recycler.setAdapter(recyclerAdapterWithHF);
            // With nested scrolling off, scroll gestures in the reply list are not dispatched as
            // nested scrolls to the outer list.
            viewHoudler.recycler.setNestedScrollingEnabled(false);
            recyclerAdapterWithHF.setOnItemClickListener(new RecyclerAdapterWithHF.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
                    // The outer position i is captured at bind time, so the callback learns both
                    // which comment and which reply was tapped.
                    onItemClickListener.success(i,position);
                }
            });
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Holder that caches the row's views, including the nested reply list and the like icon.
     */
    class  ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView count;
        TextView time;
        ImageView img;
        RecyclerView recycler;
        ImageView give;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            count = itemView.findViewById(R.id.count);
            time = itemView.findViewById(R.id.time);
            img = itemView.findViewById(R.id.img);
            recycler = itemView.findViewById(R.id.recyclerview);
            give=itemView.findViewById(R.id.give);
        }
    }

    /**
     * 子级回调
     */
    private OnChildClickListener onItemClickListener;
    public interface OnChildClickListener {
        void success(int position,int childPostion);
    }

    public void setOnChildPositionListener(OnChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * 父级回调
     */
    private  OnClickListener onClickListener;

    public interface OnClickListener {
        void success(int position);
    }

    public void setOnPositionListener(OnClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }
}
