/*
 * Supplies pages for a banner pager that scrolls as if without end. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position back into the banner list with a
 * modulo. Each page gets a freshly inflated view filled with that banner's cover, title and
 * description. That view is itself the page key, which isViewFromObject and destroyItem rely on.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.SybannerVideoBeen;
import com.valnedor.nutrition.util.GlideLoadUtils;

import java.util.List;

public class LoopViewAdapter extends PagerAdapter {

    private List<SybannerVideoBeen.DataBean> imageViewList;
    private Context context;

    public LoopViewAdapter(Context context, List<SybannerVideoBeen.DataBean> imageViewList) {
        this.context = context;
        this.imageViewList = imageViewList;
    }

    @Override
    public int getCount() {
        // The huge count lets the pager scroll forward practically forever, while the modulo in
        // instantiateItem repeats the real items.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject( @NonNull  View view, @NonNull  Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull  ViewGroup container, int position) {
        Log.i("234564324",position+"");
        View view = LayoutInflater.from(context).inflate(R.layout.auto_list_item, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.imgview);
        TextView name= (TextView) view.findViewById(R.id.name);
        TextView mony= (TextView) view.findViewById(R.id.mony);
        TextView content= (TextView) view.findViewById(R.id.content);
        container.addView(view);
        // For example, with three banners, page 7 shows item 1; an empty list makes the modulo
        // divide by zero and throw.
        position = position % imageViewList.size();
        GlideLoadUtils.getInstance().glideLoad(context,imageViewList.get(position).getCover(),img);
        name.setText(imageViewList.get(position).getTitle());
        content.setText(imageViewList.get(position).getDescription()+"");

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull  Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }


}
