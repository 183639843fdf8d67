/*
 * Shows the answer options of one question as rows with a letter, text and picture, and tracks
 * which options are selected in one of two modes fixed by type. With type 1, state lives in maps
 * and many options can be picked, but the last option excludes all the others; each bind copies
 * maps into the option beans' checked flags. With type 2, state lives in map and a tap leaves only
 * the tapped option selected. Each tap redraws the whole list and then reports the tapped position
 * to the listener given to setOnPlayClickListener, which must be set before the first tap.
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

public class NutritionAnsChildrenAdapter extends RecyclerView.Adapter {

    private Context context;
    private ViewHoudler viewHoudler;
    List<NutritionAnswBeen.DataBean.OptListBean> list;
    /**
     * Selection for type 2, keyed by position; it is filled with false for every index at
     * construction, so positions added to the list later have no entry.
     */
    private HashMap<Integer,Boolean> map=new HashMap<>(); //选中状态map
    /**
     * Selection for type 1, keyed by position; it is also the source for the option beans' checked
     * flags.
     */
    private HashMap<Integer,Boolean> maps=new HashMap<>(); //选中状态map
    private int type;
    public NutritionAnsChildrenAdapter(Context context, List<NutritionAnswBeen.DataBean.OptListBean> list,int type) {
        this.context = context;
        this.list = list;
        this.type=type;

        // Both maps start with every option unselected, whatever the beans' checked flags hold.
        for (int i = 0; i <list.size() ; i++) {
            map.put(i,false);
            maps.put(i,false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.nutritanswerchilder_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(list.get(position).getItemOptiontValue()+".   " +list.get(position).getItemOptiont());
        GlideLoadUtils.getInstance().glideLoad(context,list.get(position).getPicture()+"",viewHoudler.img);
        // Unchecked options get the plain style first, but the type 1 and type 2 branches below
        // restyle every row from their own map anyway.
        if(!list.get(position).isChecked()){
            viewHoudler.linear.setBackgroundResource(R.drawable.answershape);
            viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_7b8b71));
        }

        if(type==1){
            try {
                // A position with no entry unboxes null and throws, and the empty catch leaves the
                // row as it was styled above.
                if(maps.get(position)){
                    viewHoudler.linear.setBackgroundResource(R.drawable.answershapegreen);
                    viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_fff));
                    list.get(position).setChecked(true);
                }else{
                    viewHoudler.linear.setBackgroundResource(R.drawable.answershape);
                    viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_7b8b71));
                    list.get(position).setChecked(false);
                }
            }catch (Exception e){

            }
            viewHoudler.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The last option is exclusive: tapping it clears every option and flips only
                    // itself. For example, with options 0-3 and options 0 and 1 picked, tapping 3
                    // leaves just 3 picked, and tapping 3 again leaves none.
                    if(position==list.size()-1){
                        boolean chosen=maps.get(position);
                        for (int i = 0; i <list.size() ; i++) {
                            maps.put(i,false);
                        }
                        maps.put(position,!chosen);
                        notifyDataSetChanged();
                        checkFromMaps();
                        onItemPlayClick.onItemClick(position,true);
                    }else{
                        // Any other option first clears the last one and then flips itself. From
                        // just 3 picked, tapping 1 leaves just 1 picked, and tapping 2 next leaves
                        // 1 and 2.
                        maps.put(list.size()-1,false);
                        maps.put(position,!maps.get(position));
                        notifyDataSetChanged();
                        checkFromMaps();
                        onItemPlayClick.onItemClick(position,true);
                    }
                }
            });
        }else if(type==2) {
            try {
                if (map.get(position)) {
                    viewHoudler.linear.setBackgroundResource(R.drawable.answershapegreen);
                    viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_fff));
                } else {
                    viewHoudler.linear.setBackgroundResource(R.drawable.answershape);
                    viewHoudler.name.setTextColor(context.getResources().getColor(R.color.a_7b8b71));
                }
            } catch (Exception e) {

            }
            viewHoudler.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // singlesel overrides this flip right after, and it always leaves the tapped
                    // option selected, so tapping a selected option keeps it selected.
                    map.put(position, !map.get(position));
                    notifyDataSetChanged();
                    singlesel(position);
                    onItemPlayClick.onItemClick(position,true);
                }
            });
        }


    }
    /**
     * 单选
     * @param position
     */
    public void singlesel(int position){
        // Clears every entry and then selects one. For example, from {0:false,1:true,2:false},
        // position 2 gives {0:false,1:false,2:true}. It only touches map, so it affects only type
        // 2 rows.
        for (Map.Entry<Integer, Boolean> s : map.entrySet()) {
            s.setValue(false);
        }
        map.put(position,true);
        notifyDataSetChanged();
    }
    /**
     * Copies maps into the options' checked flags at once, so the click listener reads the state
     * after this tap; binding does the same, but only at the next layout.
     */
    private void checkFromMaps(){
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setChecked(maps.get(i));
        }
    }
    /**
     * 标记选中(不清除其他选项)
     * @param position
     */
    public void singleseld(int position){
        // Writes to maps, the type 1 state; the option beans' checked flags catch up when the rows
        // are next bound.
        maps.put(position,true);
        notifyDataSetChanged();
    }
    /**
     * Receives (position, true) after each tap in either mode; it is called without a null check.
     */
    OnPlayClickListener onItemPlayClick;

    // 创建一个重写点击事件的方法外面使用监听,传入被点击的View的position答到监听的作用
    public interface OnPlayClickListener {
        void onItemClick(int position,boolean isclick);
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
