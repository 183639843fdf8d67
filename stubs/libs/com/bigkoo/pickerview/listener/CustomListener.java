// Stand-in for Android-PickerView's CustomListener: hands the app the view inflated from its own
// picker layout, so it can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
