/*
 * Shows a list of dictionary values as rows in which one row is marked as selected, starting with
 * the first. The selection lives in map, keyed by position. Binding shows the marker image and
 * highlighted background for the selected row, and each tap moves the selection through singlesel,
 * redraws all rows and passes the tapped position to the listener given to setOnPlayClickListener.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.CommunalBeen;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhysicalAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;
    List<CommunalBeen.DataBean> data;
    private HashMap<Integer,Boolean> map=new HashMap<>(); //选中状态map

    public PhysicalAdapter(Context context, List<CommunalBeen.DataBean> data) {
        this.context = context;
        this.data = data;
        // Position 0 starts selected and the rest do not; with an empty list, nothing is selected.
        for (int i = 0; i <data.size() ; i++) {
            if(i==0){
                map.put(i,true);
            }else{
                map.put(i,false);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.physical_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(data.get(position).getDictValue());
        try {
            // A position with no entry unboxes null and throws; the empty catch then leaves the
            // row's earlier look.
            if(map.get(position)){
                viewHoudler.linear.setBackgroundResource(R.drawable.phylinear);
                viewHoudler.img.setVisibility(View.VISIBLE);
            }else{
                viewHoudler.img.setVisibility(View.GONE);
                // Resource id 0 removes the background.
                viewHoudler.linear.setBackgroundResource(0);

            }


        }catch (Exception e){

        }
        viewHoudler.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // singlesel overrides this toggle, so the tapped row always ends up selected, and
                // a second tap on it changes nothing.
                map.put(position, !map.get(position));
                notifyDataSetChanged();
                singlesel(position);
                onItemPlayClick.onItemClick(position);
            }
        });
    }
    /**
     * 单选
     * @param position
     */
    public void singlesel(int position){
        // Clears every entry and then selects the given position. For example, with row 0
        // selected, position 2 leaves only row 2 selected.
        for (Map.Entry<Integer, Boolean> s : map.entrySet()) {
            s.setValue(false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }
    /**
     * Must be set before the first tap; it is called without a null check.
     */
    OnPlayClickListener onItemPlayClick;

    // 创建一个重写点击事件的方法外面使用监听,传入被点击的View的position答到监听的作用
    public interface OnPlayClickListener {
        void onItemClick(int position);
    }
    // 提供set方法
    public void setOnPlayClickListener(OnPlayClickListener onItemPlayClick) {
        this.onItemPlayClick = onItemPlayClick;
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {

        TextView name;
        ImageView img;
        LinearLayout linear;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            linear = itemView.findViewById(R.id.linear);
        }
    }
}
