/*
 * Shows a list of strings in a RecyclerView, one row per string, using the platform layout
 * simple_list_item_1 and putting the string at each position into that layout's text1 view.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 搜索历史列表，每行一条搜索词
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHoudler> {
    private final Context context;
    private final List<String> list;

    public SearchAdapter(Context context, List<String> list) {
        this.context = context;
        // 持有调用方的列表，调用方增删后 notify 即可刷新
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHoudler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes layout parameters from the RecyclerView without
        // attaching the row; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHoudler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoudler holder, int position) {
        holder.name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name;

        ViewHoudler(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView inside simple_list_item_1; it is looked up once per holder
            // rather than on each bind.
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
