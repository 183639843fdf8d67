/*
 * Lists the user's orders in myorder_ltem rows with name, order time, order number, amount, a type
 * label, up to two action buttons and a delete icon. onBindViewHolder maps the numeric order type
 * to a label, and the pay state to which buttons show and which background the row uses. Taps are
 * passed out by position through three listener interfaces, one per control, each set by its own
 * setter. All three must be set before any control is tapped, because the click handlers call them
 * without a null check.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.UserOrderBeen;

import java.util.List;

/**
 * 我的订单
 */
public class MyOrderAdapter extends RecyclerView.Adapter {

    List<UserOrderBeen.DataBean.ListBean> list;
    private Context context;
    private ViewHoudler  viewHoudler;
    /**
     * These three fields receive redbut, delete and greenbut taps, in that order; each stays null
     * until its setter runs.
     */
    private MyOrderAdapter.ItemOnClickInterface itemOnClickInterface;
    private MyOrderAdapter.ItemdeleteClickInterface itemdeleteClickInterface;
    private MyOrderAdapter.ItemOnLongClickInterface itemOnLongClickInterface;
    public   MyOrderAdapter(Context context,List<UserOrderBeen.DataBean.ListBean>list){
        this.context =context;
        this.list =list;
    }
    @Override
    public ViewHoudler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.myorder_ltem,parent,false);
        viewHoudler =new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(list.get(position).getItemName());
        viewHoudler.time.setText("下单时间：" + list.get(position).getCreateDate());
        viewHoudler.count.setText("订单编号：" + list.get(position).getOrderNum());
        // The amount is followed by ¥, so 99.5 shows as 99.5¥.
        viewHoudler.price.setText(list.get(position).getTotalAmount() +"¥");

        // Starts empty, so an order type with no case, such as 0 or any value above 27, shows only
        // the 类型： prefix. Example: type 7 gives 类型：预约课程, and type 26 gives 类型：常见营养素缺乏筛查.
        String typeName = "";
        switch (list.get(position).getOrderType()){
            case 1:
                //专家问答
                typeName = "问答";
                break;
            case 2:
                //课程
                typeName = "课程";
                break;
            case 3:
                //器材
                typeName = "器材";
                break;
            case 4:
                //课程器材套餐
                typeName = "课程器材套餐";
                break;
            case 5:
                //体姿检测
                typeName = "体姿检测";
                break;
            case 6:
                //会员套餐购买
                typeName = "会员套餐购买";
                break;
            case 7:
                //预约课程
                typeName = "预约课程";
                break;
            case 8:
                //骨龄检测
                typeName = "骨龄检测";
                break;
            case 9:
                //身高检测
                typeName = "身高检测";
                break;
            case 10:
                //体重检测
                typeName = "体重检测";
                break;
            case 11:
                //生长发育
                typeName = "生长发育";
                break;
            case 12:
                //体能测试
                typeName = "体能测试";
                break;
            case 13:
                //体质测试
                typeName = "体质测试";
                break;
            case 14:
                //视力检测
                typeName = "视力检测";
                break;
            case 15:
                //体能健康问卷
                typeName = "体能健康问卷";
                break;
            case 16:
                //营养调查问卷
                typeName = "营养调查问卷";
                break;
            case 17:
                //功能调查问卷
                typeName = "功能调查问卷";
                break;
            case 18:
                //专家咨询
                typeName = "专家咨询";
                break;
            case 19:
                //坐姿
                typeName = "坐姿";
                break;
            case 20:
                //走姿
                typeName = "走姿";
                break;
            case 21:
                //跑姿
                typeName = "跑姿";
                break;
            case 23:
                //膳食结构合理度
                typeName = "膳食结构合理度";
                break;
            case 24:
                //膳食种类多样化
                typeName = "膳食种类多样化";
                break;
            case 25:
                //膳食习惯健康度
                typeName = "膳食习惯健康度";
                break;
            case 26:
                //常见营养素缺乏筛查
                typeName = "常见营养素缺乏筛查";
                break;
            case 27:
                //膳食营养综合测评
                typeName = "膳食营养综合测评";
                break;
        }
        viewHoudler.type.setText("类型：" + typeName);

        // 按支付状态切换按钮
        switch (list.get(position).getPayState()){
            // State 1 shows only redbut, labelled 查看订单, on the row's original background.
            case 1:
                viewHoudler.greenbut.setVisibility(View.GONE );
                viewHoudler.redbut.setVisibility(View.VISIBLE );
                // linearBackground, saved when the holder was built, restores the layout's own
                // drawable after a state-4 bind on this recycled holder replaced it with a colour.
                viewHoudler.linear.setBackgroundDrawable(viewHoudler.linearBackground);
                viewHoudler.redbut.setText("查看订单" );
                break;
            // State 3 shows both buttons, with redbut labelled 取消订单.
            case 3:
                viewHoudler.greenbut.setVisibility(View.VISIBLE );
                viewHoudler.redbut.setVisibility(View.VISIBLE );
                viewHoudler.linear.setBackgroundDrawable(viewHoudler.linearBackground);
                viewHoudler.redbut.setText("取消订单" );
                break;
            // State 4 hides both buttons and paints the row with colour a_919191. Any pay state
            // other than 1, 3 or 4 leaves the buttons and background as this holder last had them.
            case 4:
                viewHoudler.redbut.setVisibility(View.GONE );
                viewHoudler.greenbut.setVisibility(View.GONE );
                viewHoudler.linear.setBackgroundResource(R.color.a_919191);

                break;
        }

        // Each bind replaces the listener, and the index reported is the one captured at this
        // bind.
        viewHoudler.redbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemOnClickInterface.onItemClick(position);
            }
        });
        // greenbut taps go to itemOnLongClickInterface.
        viewHoudler.greenbut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnLongClickInterface.onItemClick(position);
            }
        });
        viewHoudler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete reports the same bind-time position; the adapter itself removes nothing
                // from the list.
                itemdeleteClickInterface.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views; linearBackground keeps the layout's initial background so pay-state
     * binding can switch between it and a flat colour.
     */
    class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView count;
        TextView price;
        ImageView delete;
        TextView type;
        TextView time;
        Button redbut;
        Button greenbut;
        LinearLayout linear;
        Drawable linearBackground;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.count);
            price = (TextView) itemView.findViewById(R.id.price);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            type = (TextView) itemView.findViewById(R.id.type);
            time = (TextView) itemView.findViewById(R.id.time);
            redbut = (Button) itemView.findViewById(R.id.redbut);
            greenbut = (Button) itemView.findViewById(R.id.greenbut);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            // Read once here, before any bind can replace it.
            linearBackground = linear.getBackground();
        }
    }

    /**
     * Callback for redbut taps, given the row position.
     */
    public interface ItemOnClickInterface {
        void onItemClick(int position);
    }
    public void setItemOnClickInterface(MyOrderAdapter.ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public void setItemdeleteClickInterface(MyOrderAdapter.ItemdeleteClickInterface itemdeleteClickInterface) {
        this.itemdeleteClickInterface = itemdeleteClickInterface;
    }

    /**
     * Callback for delete icon taps, given the row position.
     */
    public interface ItemdeleteClickInterface {
        void onItemClick(int position);
    }

    /**
     * Callback for greenbut taps, given the row position.
     */
    public interface ItemOnLongClickInterface {
        void onItemClick(int position);
    }
    public void setItemOnLongClickInterface(MyOrderAdapter.ItemOnLongClickInterface itemOnLongClickInterface) {
        this.itemOnLongClickInterface = itemOnLongClickInterface;
    }
}
