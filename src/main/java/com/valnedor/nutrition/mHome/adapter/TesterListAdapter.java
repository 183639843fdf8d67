/*
 * Lists test members with name, age, height, weight and sex, and marks the default one. Each bind
 * rereads the bean at that position and reports taps with the row position. The switch goes to
 * ItemOnClickInterface, and the edit icon goes to ItemOnLongClickInterface. Neither changes the
 * data here: a tapped switch flips on screen, but the next bind resets it to the bean's isDefault.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.PostoreListBeen;

import java.util.List;

public class TesterListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PostoreListBeen.DataBean> data;
    private ViewHoudler viewHoudler;
    private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * This listener receives plain clicks on the edit icon, not long presses.
     */
    private ItemOnLongClickInterface itemOnLongClickInterface;

    public void setItemOnLongClickInterface(ItemOnLongClickInterface itemOnLongClickInterface) {
        this.itemOnLongClickInterface = itemOnLongClickInterface;
    }

    public TesterListAdapter(Context context, List<PostoreListBeen.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout params are not applied against the list.
        View view = View.inflate(context, R.layout.tester_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(data.get(position).getMemberName());
        viewHoudler.age.setText("年龄：" + data.get(position).getAge() + "岁");
        viewHoudler.height.setText("身高：" + data.get(position).getHeight() + "CM");
        viewHoudler.weight.setText("体重：" + data.get(position).getWeight() + "KG");
        // Sex 1 shows 男; every other value, including 0 or unknown codes, shows 女.
        if (data.get(position).getMemberSex()==1) {
            viewHoudler.sex.setText("性别：男");
        }
        else {
            viewHoudler.sex.setText("性别：女");
        }
        // Both branches set the switch and the defa label, so a reused row never keeps the
        // previous member's default state.
        if (data.get(position).getIsDefault()==1){
            viewHoudler.switchs.setChecked(true);
            viewHoudler.defa.setVisibility(View.VISIBLE);
        }
        else {
            viewHoudler.switchs.setChecked(false);
            viewHoudler.defa.setVisibility(View.GONE);
        }
        // Listeners are set on every bind so they carry this bind's position; a null callback
        // makes the tap do nothing.
        viewHoudler.switchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnClickInterface != null) {
                    itemOnClickInterface.onItemClick(position);
                }

            }
        });
        viewHoudler.testeredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemOnLongClickInterface != null) {
                    itemOnLongClickInterface.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, sex, age, height, weight,defa;
        Switch switchs;
        ImageView testeredit;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            sex = itemView.findViewById(R.id.sex);
            age = itemView.findViewById(R.id.age);
            height = itemView.findViewById(R.id.height);
            weight = itemView.findViewById(R.id.weight);
            defa = itemView.findViewById(R.id.defa);
            switchs = itemView.findViewById(R.id.switchs);
            testeredit = itemView.findViewById(R.id.testeredit);
        }

    }

    public interface ItemOnClickInterface {
        /**
         * x is the adapter position of the tapped row.
         */
        void onItemClick(int x);
    }

    public interface ItemOnLongClickInterface {
        void onItemClick(int x);


    }
}
