/*
 * Shows a list of doctors as rows with an avatar, a name and a remark, followed by one extra
 * trailing row that serves as the "show more" entry. getItemCount adds one to the list size, and
 * onBindViewHolder treats the final position as that entry. A list of three doctors therefore
 * yields four rows, with position 3 as the extra one. Taps on either kind of row go to a single
 * OnPlayClickListener, with a flag that tells the two apart.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.DoctorBeen;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter {
    private List<DoctorBeen.ListBean> list=new ArrayList<>();
    private Context context;
    /**
     * This is overwritten on each create and bind, so it only points at the holder handled most
     * recently and keeps no per-row state.
     */
    private ViewHoudler viewHoudler;
    OnPlayClickListener onItemPlayClick;

    public DoctorAdapter(Context context,List<DoctorBeen.ListBean> list) {
        this.context = context;
        this.list=list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.dactor_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {

        viewHoudler = (ViewHoudler) viewHolder;
        // The last position never indexes the list, so a null list still renders the single extra
        // row without a lookup.
        if (i == getItemCount() - 1) {
            // Cancelling any Glide load on this recycled image view keeps an earlier avatar
            // request from replacing the add icon after it is set.
            Glide.with(context).clear(viewHoudler.img);
            viewHoudler.img.setImageResource(R.mipmap.add);
            viewHoudler.name.setText("查看更多");
            viewHoudler.title.setText("");
            viewHoudler.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemPlayClick!= null) {
                        // The position is the one captured at bind time, and isLast set to true
                        // tells the listener this is the trailing extra row rather than a doctor.
                        onItemPlayClick.onItemClick(i, true);
                    }
                }
            });
        } else {
            // Glide crops each avatar to a circle before placing it in the image view.
            Glide.with(context).load(list.get(i).getAvatar())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(viewHoudler.img);
            viewHoudler.name.setText(list.get(i).getName());
            viewHoudler.title.setText(list.get(i).getRemark());
            viewHoudler.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemPlayClick!= null) {
                        onItemPlayClick.onItemClick(i, false);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // one extra item for the "show more" entry
        return (list != null ? list.size() : 0) + 1;
    }



    private class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, title;
        ImageView img;
        LinearLayout linearLayout;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            title = (TextView) itemView.findViewById(R.id.title);
            img = (ImageView) itemView.findViewById(R.id.img);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linear);
        }
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onItemPlayClick = onPlayClickListener;
    }

    public interface OnPlayClickListener {
        /**
         * isLast is true only for the trailing extra row, whose position equals the doctor count.
         */
        void onItemClick(int position, boolean isLast);
    }
}
