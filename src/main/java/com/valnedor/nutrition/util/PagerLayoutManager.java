/*
 * LinearLayoutManager that adds PagerSnapHelper snapping and turns child attach, detach and
 * scroll-idle events into OnViewPagerListener callbacks. scrollVerticallyBy and
 * scrollHorizontallyBy record the last scroll delta in mDrift, which the detach callback uses to
 * report direction; onScrollStateChanged reports the snapped page when scrolling stops. The snap
 * helper and the attach listener are bound in onAttachedToWindow and released in
 * onDetachedFromWindow, and the listener field is checked on every event, so
 * setOnViewPagerListener may be called before or after attaching.
 */
package com.valnedor.nutrition.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 整页翻动的列表（类似竖向 ViewPager）：每次停下对齐到一页，并回调页面的显示、移出、选中
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mListener;
    /**
     * 最近一次滚动方向，大于0为向后翻
     */
    private int mDrift;
    /**
     * Never reset, so onInitComplete fires at most once per manager, even if the list is later
     * emptied and refilled.
     */
    private boolean mInitComplete;

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // The first child attached while it is the only child counts as the first page; later
            // attaches are ignored.
            if (mListener != null && !mInitComplete && getChildCount() == 1) {
                mInitComplete = true;
                mListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (mListener != null) {
                // Direction comes from the last scroll delta: zero or positive counts as moving
                // forward.
                mListener.onPageRelease(mDrift >= 0, getPosition(view), view);
            }
        }
    };

    /**
     * @param orientation 0 横向，1 竖向
     */
    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(mAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        mSnapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mListener != null) {
            // The snap view is the page the helper aligned to; with 5 items, position 4 reports
            // isBottom as true.
            View snapView = mSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                mListener.onPageSelected(position, position == getItemCount() - 1, snapView);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling, so a detach triggered during this scroll already sees the new
        // direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
