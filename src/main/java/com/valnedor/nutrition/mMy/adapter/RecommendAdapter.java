/*
 * Lists recommended apps, each row showing name and title joined by a dash, a description, an icon
 * and a horizontal strip of pictures. The strip is a nested RecyclerView: each bind splits the
 * entry's comma-separated picture string and hands the pieces to a fresh RecommendChildAdapter.
 * The obtain button reports the bound position through ItemOnClickInterface. The caller registers
 * that interface with setItemOnClickInterface.
 */
package com.valnedor.nutrition.mMy.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mMy.been.AppRecommendBeen;

import java.util.Arrays;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter {
    private Context context;
    private ViewHoudler viewHoudler;
    List<AppRecommendBeen.DataBean.ListBean> list;
    public RecommendAdapter(Context context, List<AppRecommendBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = View.inflate(context, R.layout.recomm_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHoulder, int i) {
        viewHoudler = (ViewHoudler) viewHoulder;
        // For example, name "Foo" and title "Bar" show as "Foo-Bar".
        viewHoudler.name.setText(list.get(i).getAppName()+"-"+list.get(i).getAppTitle());
        viewHoudler.title.setText(list.get(i).getAppDescribe());
        Glide.with(context).load(list.get(i).getIconPath()).into(viewHoudler.headimg);
        // split drops trailing empty pieces, so "a.jpg,b.jpg," yields two URLs. The fixed-size
        // list from Arrays.asList is passed raw into the child adapter's List<String> parameter.
        List lists = Arrays.asList(list.get(i).getRecommendPicture().split(","));
        // A new layout manager and child adapter are set on every bind, replacing what the
        // recycled holder had, so the strip always matches the current entry.
        viewHoudler.recycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        RecommendChildAdapter recomm = new RecommendChildAdapter(context, lists);

        viewHoudler.recycler.setAdapter(recomm);
        // The listener captures i as it was at bind time, so after inserts or removals without a
        // rebind, the reported position can differ from the row's current one. The callback is
        // invoked without a null check, so a click before setItemOnClickInterface throws
        // NullPointerException.
        viewHoudler.obtain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemOnClickInterface.onItemClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name, title;
        ImageView headimg;
        RecyclerView recycler;
        Button obtain;

        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name=itemView.findViewById(R.id.name);
            title=itemView.findViewById(R.id.title);
            headimg=itemView.findViewById(R.id.headimg);
            recycler=itemView.findViewById(R.id.recycler);
            obtain=itemView.findViewById(R.id.obtain);
        }
    }

    /**
     * Receives the adapter position of the row whose obtain button was pressed.
     */
    public interface ItemOnClickInterface {
        void onItemClick(int position);
    }

    private ItemOnClickInterface itemOnClickInterface;

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface1) {
        itemOnClickInterface = itemOnClickInterface1;
    }
}
