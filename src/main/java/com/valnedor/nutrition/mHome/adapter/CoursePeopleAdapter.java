/*
 * Shows a plain list of strings, one per row, each in the name TextView of the coursepeople
 * layout. The adapter keeps the given list by reference, so its count and contents follow that
 * list, and callers that change it must notify the adapter.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnedor.nutrition.R;

import java.util.List;

public class CoursePeopleAdapter extends RecyclerView.Adapter {
    private Context context;
    List<String> forPeoples;
    private ViewHoudler viewHoudler;
    public CoursePeopleAdapter(Context context, List<String> forPeoples) {
        this.context = context;
        this.forPeoples = forPeoples;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching to it, so the row keeps the width and
        // height declared in the layout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.coursepeople,viewGroup,false);

        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudler) viewHolder;
        viewHoudler.name.setText(forPeoples.get(i));
    }

    @Override
    public int getItemCount() {
        return forPeoples.size();
    }
    class  ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
