/*
 * Makes RadioButtons nested at any depth inside this layout act as one group. Each added child is
 * searched for RadioButtons, and each one found gets the shared listener. That listener unchecks
 * the previously checked button whenever another becomes checked, and mChecked holds the current
 * choice.
 */
package com.valnedor.nutrition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可以分多行排列的单选组：RadioButton 可以放在任意一层子布局里，同一时间只有一个被选中
 */
public class MultiLineRadioGroup extends LinearLayout {
    private RadioButton mChecked;

    private final CompoundButton.OnCheckedChangeListener mListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) {
                return;
            }
            // mChecked is updated before the old button is unchecked. The nested callback for that
            // uncheck returns early because isChecked is false, so the new choice stays.
            RadioButton previous = mChecked;
            mChecked = (RadioButton) buttonView;
            if (previous != null && previous != buttonView) {
                previous.setChecked(false);
            }
        }
    };

    public MultiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        watch(child);
    }

    private void watch(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mListener);
            // A button that is already checked in the layout becomes the choice here, and any
            // earlier checked button is unchecked.
            if (button.isChecked()) {
                mListener.onCheckedChanged(button, true);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watch(group.getChildAt(i));
            }
        }
    }
}
