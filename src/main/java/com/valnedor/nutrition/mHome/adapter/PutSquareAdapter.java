/*
 * Shows the images picked for a post, plus a trailing "add" tile while fewer than maxImgCount are
 * chosen. setImages copies the caller's list and appends an empty ImageItem as that tile,
 * recording this in isAdded. getImages strips the tile again, so callers get only real images.
 * Each holder binds either the add tile or a real image, and forwards taps to the listener set
 * with setOnItemClickListener.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.valnedor.nutrition.R;

import java.util.ArrayList;
import java.util.List;

public class PutSquareAdapter extends RecyclerView.Adapter<PutSquareAdapter.SelectedPicViewHolder> {

    private List<ImageItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    private int maxImgCount;
    // 是否添加了图片
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener = listener;
    }

    /**
     * getItemCount reads the copy before the placeholder is added. With a maximum of 9, three
     * images give four rows ending in the add tile, and nine images give nine rows with no tile.
     */
    public void setImages(List<ImageItem> data){
        /*注意这里要重新new*/
        this.mData = new ArrayList<>(data);
        // 判断是否选满了图片
        if (getItemCount()<maxImgCount){
            // 添加一个占位item
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /**
     * With a placeholder, a new list without the last entry is returned; without one, the internal
     * list itself is returned.
     */
    public List<ImageItem> getImages(){
        if (isAdded){
            // 去除占位的item
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    /**
     *
     * @param context 上下文
     * @param data 数据源
     * @param maxImageCount 最大选图数
     */
    public PutSquareAdapter(Context context,List<ImageItem> data, int maxImageCount){
        this.mContext = context;
        // This must be set before setImages runs, because setImages compares the count against it.
        this.maxImgCount = maxImageCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(
                mInflater.inflate(R.layout.list_item_image,parent,false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * RecyclerView条目点击接口回调
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * 自定义RecyclerView的Holder
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private  ImageView iv_img,cha;

        /**
         * The position reported to the listener is -1 for the add tile, otherwise the adapter
         * position captured at bind time.
         */
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            cha=(ImageView)itemView.findViewById(R.id.cha);

        }

        public void bind(int position){
            // 设置监听
            itemView.setOnClickListener(this);

            // 判断是否是最后一张图片
            if (isAdded&&position==getItemCount()-1){
                // 添加一个占位的item(最后一张图片)
                iv_img.setImageResource(R.mipmap.image_add);
                cha.setVisibility(View.GONE);
                clickPosition = -1;

            }else {
               cha.setVisibility(View.VISIBLE);
                // 在这里加载图片
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext,
                        mData.get(position).path,iv_img,0,0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View view) {
            if (listener!=null){
                listener.onItemClick(view,clickPosition);
            }
        }
    }

}
