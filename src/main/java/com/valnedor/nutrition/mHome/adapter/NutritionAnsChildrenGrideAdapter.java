/*
 * Shows a question's answer options as cards with a letter, option text, picture and tip line, and
 * keeps one option selected after any tap. The selection lives only in map, keyed by adapter
 * position. Binding styles each card from map, and each tap rewrites it through singlesel, redraws
 * all cards and reports the tapped position to the listener given to setOnPlayClickListener, which
 * must be set before the first tap.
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
import com.valnedor.nutrition.mHome.been.NutritionAnswBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NutritionAnsChildrenGrideAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;
    List<NutritionAnswBeen.DataBean.OptListBean> list;
    /**
     * Selection keyed by position; it is all false at construction, so no card starts selected.
     */
    private HashMap<Integer,Boolean> map=new HashMap<>(); //选中状态map

    public NutritionAnsChildrenGrideAdapter(Context context, List<NutritionAnswBeen.DataBean.OptListBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i <list.size() ; i++) {
            map.put(i,false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.nutritanswerchildergride_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(position).getItemOptiontValue()+". " +list.get(position).getOptiont());
        GlideLoadUtils.getInstance().glideLoad(context,list.get(position).getPicture()+"",viewHoudler.img);
        viewHoudler.title.setText(list.get(position).getOption_tip());
        try {
            // A position with no entry unboxes null and throws; the empty catch then leaves the
            // card's previous style, which a recycled view may still carry.
            if(map.get(position)){
                viewHoudler.linear.setBackgroundResource(R.drawable.answershapegreen);
                viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_fff));
            }else{
                viewHoudler.linear.setBackgroundResource(R.drawable.answershape);
                viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_7b8b71));
            }
        }catch (Exception e){

        }
        viewHoudler.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // singlesel overwrites this toggle right after, so a tap on a selected card leaves
                // it selected rather than clearing it.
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
        // Sets every entry to false and the given one to true. For example, from {0:true,1:false},
        // position 1 gives {0:false,1:true}; a position not yet in map is added.
        for (Map.Entry<Integer, Boolean> s : map.entrySet()) {
            s.setValue(false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }

    /**
     * Gets the tapped position after the redraw is requested; it is called without a null check.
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
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {

        TextView name;
        TextView title;
        ImageView img;
        LinearLayout linear;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            linear = itemView.findViewById(R.id.linear);
            title = itemView.findViewById(R.id.title);

        }
    }
}
