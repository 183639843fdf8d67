/*
 * Lists nutrition packages with a name, icon and price. A null preferential price shows the
 * package at its plain price in one text color, with the second price field hidden. Otherwise the
 * preferential price shows in a second color, and the original price appears beside it, prefixed
 * with a yuan sign and struck through. Icons load through the shared GlideLoadUtils helper.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.NutritionBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.List;

public class NutritionAdapter extends RecyclerView.Adapter {
    private Context context;
    List<NutritionBeen.DataBean> data;
    private ViewHoudler viewHoudler;


    public NutritionAdapter(Context context, List<NutritionBeen.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = View.inflate(context, R.layout.nutrit_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        viewHoudler = (ViewHoudler) viewHolder;
        viewHoudler.name.setText(data.get(i).getGroupName());
        GlideLoadUtils.getInstance().glideLoad(context, data.get(i).getIcon(), viewHoudler.img);
        // Here null, not zero, means no discount, unlike DoctorListAdapter.
        if (data.get(i).getPreferentialPrice() == null) {
            viewHoudler.price.setText("\u00A5" + data.get(i).getPrice());
            viewHoudler.disprice.setVisibility(View.GONE);
            // Both branches set the color, so a recycled row does not keep the color of a
            // previously bound discounted package.
            viewHoudler.price.setTextColor(Color.parseColor("#484848"));
        } else {
            viewHoudler.price.setTextColor(Color.parseColor("#FE666F"));
            viewHoudler.price.setText("\u00A5" + data.get(i).getPreferentialPrice());
            viewHoudler.disprice.setVisibility(View.VISIBLE);
            viewHoudler.disprice.setText("\u00A5" + data.get(i).getPrice());
            // Adding the strike flag to the existing paint flags keeps the text's other paint
            // flags.
            viewHoudler.disprice.getPaint().setFlags(viewHoudler.disprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, price, disprice;
        ImageView img;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            img = (ImageView) itemView.findViewById(R.id.img);
            price = (TextView) itemView.findViewById(R.id.price);
            disprice = (TextView) itemView.findViewById(R.id.disprice);
        }
    }
}
