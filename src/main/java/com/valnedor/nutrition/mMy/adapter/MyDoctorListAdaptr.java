/*
 * Lists doctors in mydactorlist_item rows with avatar, name, summary, job and a price block, and
 * reports taps on each row's consult button to a listener. The price block shows either the plain
 * price or, when a nonzero discount is present, the discount as the main price with the original
 * struck through beside it. The listener is held in a field typed by DoctorListAdapter's listener
 * interface and set through setOnPlayClickListener; until it is set, taps do nothing.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.adapter.DoctorListAdapter;
import com.valnedor.nutrition.mMy.been.DoctorListBeen;

import java.util.List;

public class MyDoctorListAdaptr extends RecyclerView.Adapter {
    private Context context;
    private List<DoctorListBeen.DataBean.ListBean> list;
    private ViewHoudler viewHoudler;
    /**
     * Null until setOnPlayClickListener is called; onClick checks for null before calling it.
     */
    DoctorListAdapter.OnPlayClickListener onItemPlayClick;
    public MyDoctorListAdaptr(Context context, List<DoctorListBeen.DataBean.ListBean> list) {

        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.mydactorlist_item,null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        viewHoudler = (ViewHoudler) viewHolder;

        Glide.with(context).load(list.get(position).getAvatar()).into(viewHoudler.img);
        viewHoudler.name.setText(list.get(position).getName());
        viewHoudler.title.setText(list.get(position).getSummary());
        viewHoudler.job.setText(list.get(position).getJob());
        // An empty discount string or one that parses to zero means no discount; parseDouble
        // throws NumberFormatException for a non-numeric string. Example: price 100 with discount
        // "80" gives a main price of 80 and a struck-through ¥100; discount "0.0" gives a main
        // price of 100 and hides the second view.
        if (TextUtils.isEmpty(list.get(position).getDiscountPrice()) || Double.parseDouble(list.get(position).getDiscountPrice()) == 0) {
            viewHoudler.price.setText(list.get(position).getPrice() + "");
            // Hidden here and shown in the other branch, since a recycled holder may arrive in
            // either state.
            viewHoudler.discountprice.setVisibility(View.GONE);
        }else {
            viewHoudler.discountprice.setVisibility(View.VISIBLE);
            viewHoudler.price.setText(list.get(position).getDiscountPrice() + "");
            viewHoudler.discountprice.setText("¥"+list.get(position).getPrice() + "");
            // ORs the strike-through bit into the existing paint flags so the other flags stay
            // set.
            viewHoudler.discountprice.getPaint().setFlags(viewHoudler.discountprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A new listener replaces the old one at each bind; it captures the final position from
        // this bind and reports that index.
        viewHoudler.consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemPlayClick != null) {
                    onItemPlayClick.onItemClick(position);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnPlayClickListener(DoctorListAdapter.OnPlayClickListener onItemPlayClick){
        this.onItemPlayClick =onItemPlayClick;

    }

    public interface OnPlayClickListener {
        void onItemClick(int position);
    }


    private class ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView title;
        ImageView img;
        TextView time;
        TextView price;
        TextView discountprice;
        LinearLayout linearLayout;
        Button consult;
        TextView job;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);
            time = (TextView) itemView.findViewById(R.id.time);
            price = (TextView) itemView.findViewById(R.id.price);
            discountprice = (TextView) itemView.findViewById(R.id.discountprice);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear);
            consult = (Button) itemView.findViewById(R.id.consult);
            job = (TextView) itemView.findViewById(R.id.job);
        }
    }


}
