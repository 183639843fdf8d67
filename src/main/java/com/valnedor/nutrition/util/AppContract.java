/*
 * Callback interfaces for pickers; the time picker reports its time string when the user finishes
 * or deletes.
 */
package com.valnedor.nutrition.util;

/**
 * 选择器回调
 */
public interface AppContract {

    interface DefaultPickerView {
    }

    interface TimePickerView {
        void setFinishClick(String time);

        void setDeleteClick(String time);
    }
}
