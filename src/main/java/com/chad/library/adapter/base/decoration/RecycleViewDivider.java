/*
 * Draws divider lines between the rows or columns of a RecyclerView. getItemOffsets reserves a gap
 * after each item, and onDraw fills that gap for each visible child. The divider is the theme's
 * list divider, a drawable resource, or a painted colour, and its thickness comes either from a dp
 * value or from the drawable's own height. getItemOffsets writes mDividerPxHeight, and the draw
 * methods read the value it last set.
 */
package com.chad.library.adapter.base.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

/**
 * 在RecyclerView中添加分割线(可设置颜色和高度)
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    //系统自带的属性
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Only the colour constructor creates this. While it stays null, only mDivider is drawn.
     */
    private Paint mPaint;
    //dp分隔线高度
    private int mDividerDpHeight = 1;
    //px分隔线高度
    private int mDividerPxHeight   = 2;
    /**
     * Holds the theme's listDivider by default. It stays null if the theme does not define one.
     */
    private Drawable mDivider;
    private int      mOrientation;
    //是否只绘制最后一个item的分割线
    private boolean  mIsOut        = false;
    //是否使用图片自身的高度
    private boolean  mUseDrawableHeight = false;

    /**
     * Any orientation other than LinearLayoutManager VERTICAL or HORIZONTAL is rejected before any
     * field is set.
     */
    public RecycleViewDivider(Context context, int orientation, boolean isOut) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        mIsOut = isOut;

        // The TypedArray must be recycled after the single attribute is read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 自定义分隔线
     *
     * @param orientation 列表方向
     * @param drawableId  分隔线图片
     */
    public RecycleViewDivider(Context context, boolean isOut, int orientation, int drawableId) {
        this(context, orientation, isOut);
        // This replaces the theme drawable. The divider thickness becomes the image's intrinsic
        // height, and getItemOffsets no longer overwrites it.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerPxHeight = mDivider.getIntrinsicHeight();
        mUseDrawableHeight = true;
    }

    /**
     * 自定义分隔线颜色和高度
     *
     * @param context         上下文
     * @param orientation     列表方向
     * @param dividerDpHeight 分隔线高度 单位dp
     * @param dividerColor    分隔线颜色
     */
    public RecycleViewDivider(Context context, int orientation, boolean isOut, int dividerDpHeight, int dividerColor) {
        this(context, orientation, isOut);
        mDividerDpHeight = dividerDpHeight;
        // The theme drawable from the delegated constructor is kept. setDraw and drawVertical
        // paint this rectangle after the drawable, so the colour covers it.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        DisplayMetrics dm = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(dm);
        }
        // Recomputed from the dp height on every call, unless the drawable constructor supplied the
        // intrinsic height. For example, 1 dp at density 1.5 gives 1 px after
        // truncation.
        if (!mUseDrawableHeight) {
            mDividerPxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDividerDpHeight, dm);
        }
        // Space is reserved below each item for a vertical list, and to its right otherwise.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerPxHeight);
        } else {
            outRect.set(0, 0, mDividerPxHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // VERTICAL draws a line below each child. Any other value draws a line at the right
        // edge of each child.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制横向 item 分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        View view;
        // Only the last attached child is checked. It gets a line only when its adapter position
        // is the final item, so the line appears only once the list has scrolled to its end. With
        // no children, getChildAt(0) returns null and nothing is drawn.
        if (mIsOut) {//只绘制最后一个 item 的分割线
            if (childCount > 1) {
                view = parent.getChildAt(childCount - 1);
            } else {
                view = parent.getChildAt(0);
            }
            if (view != null && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                setDraw(canvas, left, right, view);
            }
        } else {
            // Every attached child gets a line beneath it, including the last one.
            for (int i = 0; i < childCount; i++) {
                view = parent.getChildAt(i);
                setDraw(canvas, left, right, view);
            }
        }
    }

    private void setDraw(Canvas canvas, int left, int right, View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The line starts below the child's bottom margin. For example, a child bottom of 100 with
        // a margin of 4 and a height of 2 gives a band from 104 to 106, inside the space that
        // getItemOffsets reserved.
        final int top = view.getBottom() + params.bottomMargin;
        final int bottom = top + mDividerPxHeight;
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制纵向 item 分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        // Each line spans the parent's height minus its top and bottom padding. mIsOut is not
        // consulted here, so every child gets a line.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line begins past the child's right margin and is mDividerPxHeight pixels wide.
            // For example, a right edge of 50 with a margin of 0 and a width of 2 gives 50 to 52.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerPxHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

}
