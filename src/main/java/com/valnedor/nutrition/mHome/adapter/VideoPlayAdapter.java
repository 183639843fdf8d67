/*
 * Binds a list of video items to rows that show author, title, and collect, like and sound icons
 * over a TextureView, and points one shared AliListPlayer at the surface of whichever row's
 * texture became available last. Taps go back to the owner through three callback interfaces, each
 * set by its own setter. The collect and like handlers repaint their icons from the item's status
 * after the callback returns. The sound handler flips the item's voice flag itself before calling
 * back. The item list is held by reference and changed in place.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliListPlayer;
import com.dueeeke.videoplayer.controller.StandardVideoController;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.VideoListBeen;

import java.util.List;

public class VideoPlayAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Held by reference, not copied; getItemCount and every bind read it directly, so the owner
     * must call a RecyclerView notify method after changing it.
     */
    List<VideoListBeen.DataBean.ListBean> list;
    private ItemOnLongClickInterface itemOnLongClickInterface;
    private ItemOnClickInterface itemOnClickInterface;
    /**
     * Reassigned on every create and every bind, so it refers to the holder handled most recently,
     * not to any fixed row.
     */
    private ViewHoudler viewHoudler;
    /**
     * A single player for all rows; each row's texture listener hands it a new surface.
     */
    AliListPlayer aliyunListPlayer;
    private StandardVideoController mController;
    /**
     * Shared across all rows: these hold the texture and Surface made available most recently, so
     * the previous Surface can be released once the player has moved to the new one.
     */
    SurfaceTexture mSurfaceTexture = null;
    Surface mSurface = null;
    public VideoPlayAdapter(Context context, List<VideoListBeen.DataBean.ListBean> list, AliListPlayer aliyunListPlayer) {
        this.context = context;
        this.list = list;
        this.aliyunListPlayer=aliyunListPlayer;
        // Starts every item with sound on, whatever voice flag the caller's items had; this
        // changes the caller's own item objects.
        for (int i=0;i<list.size();i++){
            list.get(i).setVoice(true);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.videoplaylist, parent, false);
        viewHoudler = new ViewHoudler(view);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ViewHoudler; itemHolder is
        // the final reference that the click listeners capture.
        viewHoudler= (ViewHoudler) holder;
        final ViewHoudler itemHolder = (ViewHoudler) holder;

        viewHoudler.name.setText(list.get(position).getAuthor());
        viewHoudler.data.setText(list.get(position).getTitle());
        // Only a collectStatus of exactly 1 picks the first icon resource; every other value,
        // including an unset 0, takes the else branch.
        if (list.get(position).getCollectStatus()==1){
            viewHoudler.collect.setBackgroundResource(R.mipmap.videocokkect);
        }else {
            viewHoudler.collect.setBackgroundResource(R.mipmap.videocollect);
        }

        if (list.get(position).getLikeStatus() == 1) {
            viewHoudler.give.setBackgroundResource(R.mipmap.videoredgiveup);
        } else {
            viewHoudler.give.setBackgroundResource(R.mipmap.videogiveup);
        }

        if (list.get(position).isVoice()) {
            viewHoudler.voice.setBackgroundResource(R.mipmap.videovoice);
        } else {
            viewHoudler.voice.setBackgroundResource(R.mipmap.videonovoice);
        }

        //收藏监听
        viewHoudler.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs first and the icon is then repainted from collectStatus, so
                // the owner must update that item's status before returning for the icon to
                // change; itemOnClickInterface must already be set, because it is called without a
                // null check.
                itemOnClickInterface.onItemClick(position);
                if (list.get(position).getCollectStatus()==1){
                    itemHolder.collect.setBackgroundResource(R.mipmap.videocokkect);
                }else {
                    itemHolder.collect.setBackgroundResource(R.mipmap.videocollect);
                }
            }
        });
        //点赞的监听
        viewHoudler.give.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the collect handler: the owner's callback must update likeStatus
                // before returning, and itemOnLongClickInterface must be set before any tap.
                itemOnLongClickInterface.onItemClick(position);
                if (list.get(position).getLikeStatus()==1){
                    itemHolder.give.setBackgroundResource(R.mipmap.videoredgiveup);
                }else {
                    itemHolder.give.setBackgroundResource(R.mipmap.videogiveup);
                }
            }
        });

        viewHoudler.voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag and its icon here, then calls onItemPlayClick so the owner reads
                // the new value; e.g. an item whose voice is true becomes false before the
                // callback sees it.
                if (list.get(position).isVoice()) {
                    itemHolder.voice.setBackgroundResource(R.mipmap.videonovoice);
                    list.get(position).setVoice(false);
                }else {
                    itemHolder.voice.setBackgroundResource(R.mipmap.videovoice);
                    list.get(position).setVoice(true);
                }
                onItemPlayClick.onItemClick(position);
            }
        });


        viewHoudler.videoview.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The new Surface goes to the player before the old one is released, so the player
                // is never left holding a released surface; when a second row's texture arrives,
                // it replaces the first row's in the player.
                Surface oldSurface = mSurface;
                mSurfaceTexture = surface;
                mSurface = new Surface(mSurfaceTexture);
                aliyunListPlayer.setSurface(mSurface);
                if (oldSurface != null) {
                    oldSurface.release();
                }
                aliyunListPlayer.redraw();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // No new Surface is made on resize; the player is only asked to redraw into the
                // current one.
                aliyunListPlayer.redraw();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

    }



    /**
     * Receives taps on the collect icon of a row.
     */
    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    /**
     * Receives plain taps on the give icon; the adapter registers no long-click listener.
     */
    public void setItemOnLongClickInterface(ItemOnLongClickInterface itemOnLongClickInterface) {
        this.itemOnLongClickInterface = itemOnLongClickInterface;
    }

    /**
     * Looks up the six row views once per inflated row, so each bind reuses them.
     */
    class ViewHoudler extends RecyclerView.ViewHolder {
        TextView name,data;
        ImageView collect,voice,give;

        TextureView videoview;
        public ViewHoudler(@NonNull View view) {
            super(view);
            videoview = view.findViewById(R.id.videoview);
            name=view.findViewById(R.id.name);
            data=view.findViewById(R.id.data);
            collect=view.findViewById(R.id.collect);
            voice=view.findViewById(R.id.voice);
            give=view.findViewById(R.id.give);

        }

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 收藏的监听
     */
    public interface ItemOnClickInterface {
        void onItemClick(int poition);
    }

    /**
     * 点赞的监听
     */
    public interface ItemOnLongClickInterface {
        void onItemClick(int position);
    }
    public interface OnPlayClickListener {
        void onItemClick(int position);
    }

    /**
     * Called by the sound handler without a null check, so it must be set before any sound tap.
     */
    OnPlayClickListener onItemPlayClick;
    public void setOnPlayClickListener(OnPlayClickListener onPlayListener) {
        this.onItemPlayClick = onPlayListener;
    }

}
