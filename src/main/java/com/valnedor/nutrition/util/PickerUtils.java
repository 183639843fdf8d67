/*
 * Builds and shows a date wheel for a year, month and day between 1 January 1950 and today,
 * starting at today. The chosen day reaches the caller as a yyyy-MM-dd string. The picker and the
 * header text view that echoes the wheel's current date live in static fields. That lets the
 * button handlers and the change listener created inside the builder chain reach them, and each
 * call replaces both. The finish button delivers a result through the caller's setFinishClick,
 * while cancel closes the picker without one.
 */
package com.valnedor.nutrition.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnedor.nutrition.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PickerUtils {
    /**
     * Static so the click handlers built in customLayout can call returnData and dismiss on the
     * picker made by the latest call.
     */
    private static TimePickerView timePickerView;
    /**
     * Header text, refreshed on every wheel change; the change listener checks it for null because
     * it is set only once the custom layout is inflated.
     */
    private static TextView tvSelectTime;


    public static void optionPicker(Activity activity, final AppContract.DefaultPickerView view) {

    }


    public static void IntegralDetailsTimePicker(Activity activity, final AppContract.TimePickerView mView) {
        //时间选择器
        final Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1950, Calendar.JANUARY, 1);
        // Caps the range at today's year, month and day, so later dates cannot be scrolled to.
        endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        timePickerView = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mView.setFinishClick(getTime(date));
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        if (tvSelectTime != null) {
                            tvSelectTime.setText(getTime(date));
                        }
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.integral_details_time_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.time_picker_tv_finish);
                        TextView tvCancel = v.findViewById(R.id.time_picker_tv_cancel);
                        // Stored in the static field before its text is set, so the change
                        // listener can keep it in step while the wheels turn.
                        tvSelectTime = v.findViewById(R.id.time_picker_tv_selecttime);
                        ImageView ivDelete = v.findViewById(R.id.time_picker_iv_delete);
                        // Seeds the header with the starting date so it matches the wheels before
                        // they are moved.
                        tvSelectTime.setText(getTime(selectedDate.getTime()));
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Makes the picker read its wheels and call onTimeSelect with the
                                // date shown (the one answer the caller gets).
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });
                        ivDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.5f)
                .isCenterLabel(false)
                .setDividerColor(0xFFCFDFE2)
                .setTextColorCenter(0xFF013243)
                .setTextColorOut(0xFFA8BFC8)
                .setItemVisibleCount(3)
                .build();
        // Returns right away; the caller hears of the chosen day later through setFinishClick, not
        // from this method.
        timePickerView.show();

    }

    /**
     * Makes a new SimpleDateFormat on each call in the default time zone, padding month and day to
     * two digits after a four-digit year.
     */
    private static String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
