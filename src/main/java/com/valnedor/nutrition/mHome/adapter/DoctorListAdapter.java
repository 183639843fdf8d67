/*
 * Lists doctors with an avatar, name, summary, job and price, and gives each row a consult button.
 * The price block switches on the discount price. A zero discount price means no discount, so only
 * the regular price shows. Any other value shows the discount price in the main field and the
 * original price, prefixed with a yuan sign and struck through, in a second field. Consult taps
 * go, with the bound position, to the single OnPlayClickListener set through
 * setOnPlayClickListener.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.DoctorBeen;

import java.util.ArrayList;
import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter {
    private List<DoctorBeen.ListBean> list = new ArrayList<>();
    private Context context;
    /**
     * This is replaced on every create and bind, so it only refers to the holder touched last and
     * serves as a local.
     */
    private ViewHoudler viewHoudler;
    OnPlayClickListener onItemPlayClick;

    public DoctorListAdapter(Context context, List<DoctorBeen.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.dactorlist_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        viewHoudler = (ViewHoudler) viewHolder;
        Glide.with(context).load(list.get(i).getAvatar()).into(viewHoudler.img);
        viewHoudler.name.setText(list.get(i).getName());
        viewHoudler.title.setText(list.get(i).getSummary());
        viewHoudler.job.setText(list.get(i).getJob());
        // A discount price of exactly 0.0 means no discount. For example, a price of 100 with a
        // discount of 0.0 shows only 100, while a discount of 80 shows 80 next to a struck-through
        // 100.
        if (list.get(i).getDiscountPrice() == 0.0) {
            viewHoudler.price.setText(list.get(i).getPrice()+"");
            // Hiding the second field matters on recycled rows, which may have shown a
            // struck-through price for an earlier discounted doctor.
            viewHoudler.discountprice.setVisibility(View.GONE);
        } else {
            viewHoudler.discountprice.setVisibility(View.VISIBLE);
            viewHoudler.price.setText(list.get(i).getDiscountPrice()+ "");
            viewHoudler.discountprice.setText("\u00A5"+list.get(i).getPrice());
            // The strike-through flag is OR'd into the paint's existing flags, so the text's other
            // paint flags are kept.
            viewHoudler.discountprice.getPaint().setFlags(viewHoudler.discountprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        viewHoudler.consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemPlayClick != null) {
                    // Taps do nothing until a listener is registered.
                    onItemPlayClick.onItemClick(i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Unlike DoctorAdapter there is no extra row, and the list must be non-null.
        return list.size();
    }


    private class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, title, time, price, discountprice, job;
        ImageView img;
        LinearLayout linearLayout;
        Button consult;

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

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onItemPlayClick = onPlayClickListener;
    }

    public interface OnPlayClickListener {
        void onItemClick(int position);
    }
}
