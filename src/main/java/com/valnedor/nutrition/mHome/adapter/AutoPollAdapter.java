/*
 * Shows banner/video items (description, title and cover image) in a RecyclerView that seems
 * endless. The adapter reports an almost unbounded item count and maps every adapter position back
 * onto the data list by modulo. Each bound row wires a click on its mony view to the optional
 * listener set through setListener, passing the raw adapter position.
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

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.SybannerVideoBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private final List<SybannerVideoBeen.DataBean> mData;
    private BaseViewHolder baseViewHolder;


    public AutoPollAdapter(Context mContext, List<SybannerVideoBeen.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.auto_list_item, viewGroup, false);
        baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        baseViewHolder = (BaseViewHolder) viewHolder;
        // Wrapping by modulo lets any position reach real data: with 3 items, position 7 gives 7 %
        // 3 = 1, the second item. The list must not be empty, or the modulo throws
        // ArithmeticException.
        SybannerVideoBeen.DataBean itemBean = mData.get(i % mData.size());
        baseViewHolder.content.setText(itemBean.getDescription()+"");
        baseViewHolder.name.setText(itemBean.getTitle()+"");
        GlideLoadUtils.getInstance().glideLoad(mContext,itemBean.getCover(), baseViewHolder.img);
        baseViewHolder.mony.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    // This passes the unwrapped position, so a receiver that wants the data item
                    // must apply i % mData.size() itself.
                    listener.OnListener(i);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Reported as Integer.MAX_VALUE so scrolling does not reach an end; onBindViewHolder folds
        // each position back into the real list.
        return Integer.MAX_VALUE;
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView content;
        TextView name;
        TextView mony;
        ImageView img;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.count);
            name =  itemView.findViewById(R.id.name);
            mony = itemView.findViewById(R.id.mony);
            img = itemView.findViewById(R.id.img);
        }
    }
    /*购买接口回调*/
    public interface onListener{
        void OnListener(int position );
    }

    private onListener listener;
    /**
     * With no listener set, clicks do nothing, because onClick checks for null before calling.
     */
    public void  setListener(onListener listener){
        this.listener=listener;
    }
}
