/*
 * Lists health assessment records in a RecyclerView and forwards two kinds of row taps to the
 * host. Each row shows the module name, person's name and date, plus a status label and background
 * picked from payStatus and status. Tapping the delete icon or the row's health area calls one of
 * two callbacks, each set through its own setter. A callback left unset makes its tap do nothing.
 */
package com.valnedor.nutrition.mMy.adapter;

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
import com.valnedor.nutrition.mMy.been.HealthBeen;

import java.util.List;

public class HealthRecorAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudler;
    List<HealthBeen.DataBean.ListBean> list;
    /**
     * Receives taps on a row's health area; set through setInterface.
     */
    private ItemInterface itemInterface;
    /**
     * Receives taps on a row's delete icon; set through setItemOnClickInterface.
     */
    private ItemOnClickInterface itemOnClickInterface;

    public HealthRecorAdapter(Context context, List<HealthBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.health_item, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        // Labels are prefixed in Chinese, meaning assessment item, name and assessment date.
        viewHoudler.name.setText("评估项目：" + list.get(position).getModuleName());
        viewHoudler.username.setText("姓名：" + list.get(position).getName());
        String creatTimr = list.get(position).getCreateDate();
        // Shows the first ten characters of createDate, so it needs at least ten characters or
        // substring throws.
        viewHoudler.data.setText("测评日期：" + creatTimr.substring(0, 10));
        // payStatus 0 wins over status: unpaid shows label "未支付" with healpaysuccess. Any other
        // payStatus checks status. For example, payStatus 1 with status 0 gives "未完成" with
        // healpaynook, and payStatus 1 with status 2 gives "已完成" with healpayok.
        if (list.get(position).getPayStatus() == 0) {
            viewHoudler.text.setText("未支付");
            viewHoudler.linearLayout.setBackgroundResource(R.drawable.healpaysuccess);

        } else {
            if (list.get(position).getStatus() == 0) {
                viewHoudler.text.setText("未完成");
                viewHoudler.linearLayout.setBackgroundResource(R.drawable.healpaynook);

            } else {
                viewHoudler.text.setText("已完成");
                viewHoudler.linearLayout.setBackgroundResource(R.drawable.healpayok);

            }


        }
        // A new listener is set on every bind, replacing the one from the holder's previous item.
        // It reports the position as it was when bound.
        viewHoudler.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null checks let the adapter be shown before the host registers callbacks; taps
                // before then are dropped.
                if (itemOnClickInterface != null) {
                    itemOnClickInterface.onItemClick(position);
                }
            }
        });

        // The health area reports through itemInterface, kept separate from delete so the host can
        // handle opening and removing differently.
        viewHoudler.health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemInterface != null) {
                    itemInterface.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Same shape as ItemInterface; the two exist so delete and open taps reach different handlers.
     */
    public interface ItemOnClickInterface {
        public void onItemClick(int pos);
    }

    public void setInterface(ItemInterface itemInterface) {
        this.itemInterface = itemInterface;
    }

    public interface ItemInterface {
        public void onItemClick(int pos);
    }


    /**
     * Caches the row's child views once so binding does no lookups; linearLayout is the view whose
     * background shows payment and completion state.
     */
    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name;
        TextView data;
        TextView text;
        LinearLayout linearLayout;
        LinearLayout health;
        TextView username;
        ImageView delete;

        public ViewHoudler(@NonNull View view) {
            super(view);
            name = view.findViewById(R.id.name);
            data = view.findViewById(R.id.data);
            text = view.findViewById(R.id.text);
            username = view.findViewById(R.id.username);
            linearLayout = view.findViewById(R.id.linear);
            health = view.findViewById(R.id.health);
            delete = view.findViewById(R.id.delete);
        }
    }
}
