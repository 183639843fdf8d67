/*
 * Binds messages to message_item rows, showing each message's title and content. A spot view and
 * the row background are switched by the message's readState, so the two kinds of row look
 * different. The data list passed in is kept and read directly.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.MessageBeen;

import java.util.List;

public class MyMessageAdapter extends RecyclerView.Adapter {

    List<MessageBeen.DataBean> data;
    private Context context;
    private ViewHoudler viewHoudlers;
    public MyMessageAdapter(Context context,List<MessageBeen.DataBean> data) {

        this.context = context;
        this.data = data;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_item,viewGroup,false);
        viewHoudlers = new ViewHoudler(view);
        return viewHoudlers;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudlers = (ViewHoudler) viewHolder;
        // A readState of 1 hides the spot and sets the a_d8d8d8 background; any other value shows
        // the spot on a_fff. Both branches set both views, so a recycled row keeps no earlier
        // state.
        if (data.get(i).getReadState() ==1){
            viewHoudlers.spot.setVisibility(View.GONE);
            viewHoudlers.linear.setBackgroundResource(R.color.a_d8d8d8);
        }else {
            viewHoudlers.spot.setVisibility(View.VISIBLE);
            viewHoudlers.linear.setBackgroundResource(R.color.a_fff);
        }
        viewHoudlers.name.setText(data.get(i).getTitle());
        // Concatenating with an empty string turns a null content into the text null and any
        // non-string value into its string form.
        viewHoudlers.title.setText(data.get(i).getContent()+"");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView title;
        ImageView img;
        TextView spot;
        RelativeLayout linear;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);
            spot = (TextView) itemView.findViewById(R.id.spot);
            linear = (RelativeLayout) itemView.findViewById(R.id.linear);
        }
    }


}
