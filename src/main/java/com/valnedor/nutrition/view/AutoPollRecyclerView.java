/*
 * A self-rescheduling Runnable drives the scroll: each run scrolls and reposts itself while both
 * running and canRun are set. running tracks whether a task is queued; canRun records that start()
 * was called and is cleared only on detach, so releasing a touch resumes scrolling only after
 * start() was used.
 */
package com.valnedor.nutrition.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动缓慢滚动的列表：start() 后每 16ms 滚动 2px，手指按下时暂停，离开窗口时停止
 */
public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    private static final int STEP = 2;
    private boolean running;
    private boolean canRun;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            if (running && canRun) {
                // Scrolls 2 px on both axes; RecyclerView applies only the axis its layout manager
                // can scroll.
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始滚动
     */
    public void start() {
        // Removing the queued task first keeps two tasks from posting in parallel and doubling the
        // speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    private void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (canRun) {
                    start();
                }
                break;
        }
        // Touches still reach RecyclerView, so manual dragging works while auto-scrolling is
        // paused.
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping and clearing canRun together keeps a late touch release from restarting the
        // loop on a detached view.
        stop();
        canRun = false;
        super.onDetachedFromWindow();
    }
}
