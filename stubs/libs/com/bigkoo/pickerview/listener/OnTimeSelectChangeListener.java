// Stand-in for Android-PickerView's OnTimeSelectChangeListener: reports each change of the date
// shown, before it is picked.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
