// Stand-in for Android-PickerView's OptionsPickerView: a dialog that lists the options; tapping
// one reports its position to the listener (as the first of three levels) and closes the dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final ListView list;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener) {
        dialog = new Dialog(context);
        list = new ListView(context);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onOptionsSelect(position, 0, 0, view);
            }
        });
        dialog.setContentView(list);
    }

    public void setPicker(List<T> options) {
        list.setAdapter(new ArrayAdapter<>(list.getContext(), android.R.layout.simple_list_item_1, options));
    }

    public void show() {
        dialog.show();
    }
}
