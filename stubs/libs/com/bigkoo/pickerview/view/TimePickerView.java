// Stand-in for Android-PickerView's TimePickerView: a dialog that shows the app's own picker
// layout with the platform's date picker. The date picker goes into the layout's view with the
// id "timepicker" if it has a view group of that id, else below the layout. Each change of the
// date is reported to the change listener; returnData() reports the date shown to the select
// listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final Calendar shown;
    private final OnTimeSelectListener selectListener;
    private View customView;

    public TimePickerView(Context context, OnTimeSelectListener selectListener,
                          final OnTimeSelectChangeListener changeListener, Calendar date,
                          Calendar startDate, Calendar endDate, int layoutRes, CustomListener customListener) {
        this.selectListener = selectListener;
        shown = (Calendar) (date != null ? date : Calendar.getInstance()).clone();
        dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        datePicker.init(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int month, int day) {
                        shown.set(year, month, day);
                        if (changeListener != null) {
                            changeListener.onTimeSelectChanged(shown.getTime());
                        }
                    }
                });
        ViewGroup holder = content;
        if (layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(customView);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View wheels = id == 0 ? null : customView.findViewById(id);
            if (wheels instanceof ViewGroup) {
                holder = (ViewGroup) wheels;
            }
            if (customListener != null) {
                customListener.customLayout(customView);
            }
        }
        holder.addView(datePicker);
        dialog.setContentView(content);
    }

    public void show() {
        dialog.show();
    }

    public void returnData() {
        selectListener.onTimeSelect(shown.getTime(), customView);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
