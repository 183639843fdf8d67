/*
 * Lists search results, each showing its title and an icon chosen by its flag: the video icon for
 * flag 1, the file icon for any other value. Rows read straight from the list given to the
 * constructor, so changes to it appear only after the caller notifies the adapter.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.SearchBeen;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter {
    private Context context;
    List<SearchBeen.DataBean.ListBean> list;
    /**
     * This holds only the last holder created or bound; each bind works on the holder passed in.
     */
    private ViewHoudler viewHoudler;

    public SearchListAdapter(Context context, List<SearchBeen.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout params are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.searchlist_item, null);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHoudler = (ViewHoudler) holder;
        viewHoudler.name.setText(list.get(position).getTitle());
        if (list.get(position).getFlag()==1){
            viewHoudler.img.setImageResource(R.mipmap.video);
        }
        else {
            viewHoudler.img.setImageResource(R.mipmap.file);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHoudler extends RecyclerView.ViewHolder{
        ImageView img;
        TextView name;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            img=itemView.findViewById(R.id.img);
            name=itemView.findViewById(R.id.name);
        }
    }

}
