/*
 * Keeps the sliding pane from taking a horizontal drag that a child view can scroll itself. The
 * exception is a gesture that began within the system edge slop of the left side, or one made
 * while the pane is already open. onInterceptTouchEvent records the down position, and later move
 * events are measured against it. When a child can take the drag, a cancel copy of the move goes
 * to the base class in place of the real event.
 */
package com.valnedor.nutrition.util;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PageEnabledSlidingPaneLayout extends SlidingPaneLayout {
    /**
     * Edge slop in pixels from ViewConfiguration; a down whose x is at or below it counts as an
     * edge grab and may still open the pane.
     */
    private float mEdgeSlop;
    /**
     * Position of the last ACTION_DOWN, kept across calls so each later move can measure its
     * distance from where the gesture began.
     */
    private float mInitialMotionX;
    private float mInitialMotionY;

    public PageEnabledSlidingPaneLayout(Context context) {
        this(context, null);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEdgeSlop = ViewConfiguration.get(context).getScaledEdgeSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);

        final float ax = ev.getX();
        final float ay = ev.getY();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mInitialMotionX = ax;
                mInitialMotionY = ay;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Example: a down at x=120 and a move at x=90 give dx=-30, which is rounded and
                // passed to canScroll as the horizontal scroll amount.
                final float dx = ax - mInitialMotionX;

                // Only when the touch started away from the left edge and a child can scroll,
                // the pane must not be dragged open.
                if (mInitialMotionX > mEdgeSlop && !isOpen() &&
                        canScroll(this, false, Math.round(dx), Math.round(ax), Math.round(ay))) {
                    // Mock an action cancel event, so ViewDragHelper can reset its state.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The base class sees a cancel instead of the move, so its drag tracking
                    // resets rather than starting to slide the pane.
                    return super.onInterceptTouchEvent(cancel);
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }
}
