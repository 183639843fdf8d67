/*
 * Shows records as rows with a name, creation date and status marker, and forwards taps to two
 * separate listeners. A status of 0 shows the nocom text; any other status shows the complete
 * image instead. Tapping the edit icon calls OnClickListener.onitem, while tapping the row calls
 * ItemOnClickInterface.onItemClick, each with the row's position. Both listeners must be set
 * before any tap reaches them.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.MovenPostureBeen;

import java.util.List;

public class PosturePageAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;
    List<MovenPostureBeen.DataBean.ListBean> list;

    public PosturePageAdapter(Context context, List<MovenPostureBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.posturepage_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(position).getName());
        viewHoudler.data.setText(list.get(position).getCreateDate());
        // Both views are set in each branch, so a recycled row never shows both markers at once.
        if(list.get(position).getStatus()==0){
            viewHoudler.nocom.setVisibility(View.VISIBLE);
            viewHoudler.complete.setVisibility(View.GONE);
        }else{
            viewHoudler.complete.setVisibility(View.VISIBLE);
            viewHoudler.nocom.setVisibility(View.GONE);
        }
        // The position is captured at bind time and passed to the listener as it was then.
        viewHoudler.noteedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onitem(position);
            }
        });
        viewHoudler.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickInterface.onItemClick(position);
            }
        });
    }
    /**
     * Receives taps on the whole row; it is called without a null check.
     */
    private ItemOnClickInterface itemOnClickInterface;
    //定义一个点击事件回调的接口
    public interface ItemOnClickInterface{
        void onItemClick(int position);
    }
    //设置点击事件接口
    public  void  setItemOnClickInterface(PosturePageAdapter.ItemOnClickInterface itemOnClickInterface){
        this.itemOnClickInterface=itemOnClickInterface;
    }


    /**
     * Receives taps on the edit icon only, kept apart from the row tap.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onitem(int position);
    }

    public void setOnPositionListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list; a change to the list only shows after the adapter is
        // notified.
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {

        TextView nocom,name,data;
        ImageView complete,noteedit;
        LinearLayout linear;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            nocom = itemView.findViewById(R.id.nocom);
            name = itemView.findViewById(R.id.name);
            data = itemView.findViewById(R.id.data);

            complete = itemView.findViewById(R.id.complete);
            noteedit = itemView.findViewById(R.id.noteedit);
            linear = itemView.findViewById(R.id.linear);

        }
    }
}
