// Stand-in for the LabelsView library: a view group that shows a list of text labels wrapped into
// rows. A tap toggles a label's selection and is reported to the click listener; the selection can
// be set and read as label positions.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    /**
     * These colours, the text size and the padding are fixed, and the AttributeSet's label
     * attributes are never read, unlike the library, which styles labels from them.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int SELECTED_TEXT_COLOR = Color.WHITE;
    private static final int BACKGROUND = Color.parseColor("#EEEEEE");
    private static final int SELECTED_BACKGROUND = Color.parseColor("#2E7D32");

    /**
     * One 8 dp gap serves both between labels in a row and between rows, where the library takes
     * the two margins from attributes.
     */
    private final int space;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        space = dp(8);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final int position = i;
            final String data = labels.get(i);
            label.setText(data);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every tap toggles the label with no limit on how many are selected, unlike
                    // the library, where a tap selects according to its select type.
                    select(label, !label.isSelected());
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, data, position);
                    }
                }
            });
            select(label, false);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    /** Selects the labels at these positions; all others are cleared. */
    public void setSelects(List<Integer> positions) {
        for (int i = 0; i < getChildCount(); i++) {
            select((TextView) getChildAt(i), positions.contains(i));
        }
    }

    /** The positions of the selected labels, in order. */
    public List<Integer> getSelectLabels() {
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add(i);
            }
        }
        return selected;
    }

    private void select(TextView label, boolean selected) {
        label.setSelected(selected);
        label.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(14));
        background.setColor(selected ? SELECTED_BACKGROUND : BACKGROUND);
        label.setBackground(background);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int available = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(available, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            x += w + space;
            widest = Math.max(widest, x - space);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = widest + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight + space;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
