/*
 * Shows one row per posture-assessment entry. onCreateViewHolder inflates the row layout, and
 * ViewHoudler caches its text views along with the container's layout background. onBindViewHolder
 * fills four text fields from the entry at position i and picks a level background from that
 * entry's result string. The list is kept by reference, so binding and getItemCount read its
 * current contents. The viewHoudler field is reassigned on every create and bind, so it only
 * points at the latest holder.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.MyPostureBeen;

import java.util.List;

public class MyPostureAdapter extends RecyclerView.Adapter{
    private Context context;
    List<MyPostureBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudler;
    public MyPostureAdapter(Context context, List<MyPostureBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView while leaving attachment to it.
        View view = LayoutInflater.from(context).inflate(R.layout.myposture_item, viewGroup, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoulder, int i) {
        // The cast holds because onCreateViewHolder only ever returns ViewHoudler instances.
        viewHoudler = (ViewHoudler) viewHoulder;
        viewHoudler.name.setText(list.get(i).getProblem());
        viewHoudler.title.setText(list.get(i).getRisk());
        viewHoudler.count.setText(list.get(i).getProposal());
        viewHoudler.contra.setText(list.get(i).getContrast());
        // A switch on a String throws NullPointerException when getResult() is null. Matching is
        // exact, so only these three values set a level background; any other restores the default.
        switch (list.get(i).getResult()){
            case "轻度":
                viewHoudler.linear.setBackgroundResource(R.mipmap.light);
                break;
            case "中度":
                viewHoudler.linear.setBackgroundResource(R.mipmap.moder);
                break;
            case "重度":
                viewHoudler.linear.setBackgroundResource(R.mipmap.servre);
                break;
            default:
                ViewCompat.setBackground(viewHoudler.linear, viewHoudler.defaultBackground);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name,title,count,contra;
        LinearLayout linear;
        Drawable defaultBackground;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            title=itemView.findViewById(R.id.title);
            count=itemView.findViewById(R.id.count);
            contra=itemView.findViewById(R.id.contra);
            linear=itemView.findViewById(R.id.linear);
            // This is captured once per holder, before any bind changes it. A recycled row that
            // last showed a level image can then go back to its layout background in the default
            // branch.
            defaultBackground=linear.getBackground();
        }
    }
}
