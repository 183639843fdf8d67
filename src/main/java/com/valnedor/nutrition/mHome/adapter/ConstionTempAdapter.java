/*
 * Presents assessment items as rows with a name, a unit, an editable value, a switch and a status
 * label, each row's state coming from the item's stored value and switch flag. The constructor
 * marks items that have a stored value as assessed. Binding fills the row from that flag and
 * records the row's switch and label by position for getaSwitch and getTextView. Typed values
 * reach the caller through OnPlayClickListener only after a pause in typing, and are also written
 * back onto the item.
 */
package com.valnedor.nutrition.mHome.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.mHome.been.SporeTestBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * 体验测评
 */
public class ConstionTempAdapter extends RecyclerView.Adapter {
    private ViewHoudler viewHoudler;
    private Context context;
    List<SporeTestBeen.DataBean> data;
    private List<Switch >list_switch;
    private List<TextView >list_text;
    public ConstionTempAdapter(Context context, List<SporeTestBeen.DataBean> data, String weights, String heights) {
        this.context = context;
        this.data = data;
        this.weights=weights;
        this.heights=heights;
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty stored value starts an
        // item as assessed.
        for (int i = 0; i <data.size() ; i++) {
            if (TextUtils.isEmpty(data.get(i).getAssessvalue())){
                data.get(i).setSwitchselete(false);
            }else{
                data.get(i).setSwitchselete(true);
            }
        }

        list_switch=new ArrayList<>();
        list_text=new ArrayList<>();
    }
    private String weights;
    private String heights;
    /**
     * Entries are stored at the position they were bound to, so an index holds the views last
     * bound to that data position.
     */
    public Switch getaSwitch(int position){
        // Throws IndexOutOfBoundsException for a position above any bound so far, and returns null
        // for a lower position that has not been bound yet.
        return list_switch.get(position);
    }
    public TextView getTextView(int position){
        return list_text.get(position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.constiontemp_item,null);
        viewHoudler = new ViewHoudler(inflate);
        return viewHoudler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        viewHoudler= (ViewHoudler) viewHolder;
        //名字
        viewHoudler.name.setText(data.get(i).getItemname());
        //单位
        viewHoudler.title.setText(data.get(i).getItemunitzh());

        // The previous bind's watcher is kept in the EditText's tag. Removing it before setText
        // stops the text change below from scheduling a report for the position this recycled row
        // used to show.
        if (viewHoudler.titleedit.getTag() instanceof TextWatcher) {
            viewHoudler.titleedit.removeTextChangedListener((TextWatcher) viewHoudler.titleedit.getTag());
        }
        if(data.get(i).isSwitchselete()){
            viewHoudler.titleedit.setText(data.get(i).getAssessvalue()+"");
            viewHoudler.switchs.setChecked(true); ;
            viewHoudler.text.setText("已测评");
            // Restores the color the label had when the holder was created; unassessed rows use
            // grey instead.
            viewHoudler.text.setTextColor(viewHoudler.defaultTextColor);
        }else{
            viewHoudler.titleedit.setText("");
            viewHoudler.switchs.setChecked(false);
            viewHoudler.text.setText("未测评");
            viewHoudler.text.setTextColor(Color.parseColor("#919191"));
        }
        // Each bind stores the row's views at its position, replacing what was stored there before.
        while (list_switch.size() <= i) {
            list_switch.add(null);
            list_text.add(null);
        }
        list_switch.set(i, viewHoudler.switchs);
        list_text.set(i, viewHoudler.text);
        // Attached only after the text is set, so filling in the stored value during bind never
        // triggers a report.
        final TextWatcher watcher = new TextWatcher() {
            private Runnable pending;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // This is a debounce: each edit cancels the pending report and schedules a new one
                // 800 ms later, so typing "65.5" reports once. Each row's watcher keeps its own
                // pending report, so an edit in one row does not cancel another row's report.
                if (pending != null) {
                    handler.removeCallbacks(pending);
                }
                final String value = s.toString();
                pending = new Runnable() {
                    @Override
                    public void run() {
                        // Kept on the item, so a later bind of this position shows the entered value.
                        data.get(i).setAssessvalue(value);
                        data.get(i).setSwitchselete(true);
                        // Receives the bound position and the raw text, which is empty if the user
                        // cleared the field. The listener must be set through
                        // setOnPlayClickListener before any edit.
                        onItemPlayClick.onItemClick(i,value);
                        ((ViewHoudler) viewHolder).text.setText("已测评");
                    }
                };
                handler.postDelayed(pending, 800);

            }
        };
        viewHoudler.titleedit.addTextChangedListener(watcher);
        viewHoudler.titleedit.setTag(watcher);
    }
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that creates
     * the adapter, and the delayed reports run on that thread.
     */
    Handler handler = new Handler();
    @Override
    public int getItemCount() {
        return data.size();
    }

    class  ViewHoudler extends RecyclerView.ViewHolder{
        TextView name;
        TextView title;
        EditText titleedit;
        TextView text;
        Switch switchs;
        LinearLayout linear;
        /**
         * Captured before any bind changes the label's color, so it holds the layout's own color.
         */
        ColorStateList defaultTextColor;
        public ViewHoudler(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            title = itemView.findViewById(R.id.title);
            titleedit = itemView.findViewById(R.id.titleedit);
            text = itemView.findViewById(R.id.text);
            defaultTextColor = text.getTextColors();
            switchs = itemView.findViewById(R.id.switchs);
            linear = itemView.findViewById(R.id.linear);

        }
    }
    public interface OnPlayClickListener {
        /**
         * i is the adapter position of the edited row, and s is the text as it stood when the
         * pause elapsed.
         */
        void onItemClick(int i,String s);
    }
    OnPlayClickListener onItemPlayClick;
    public  void  setOnPlayClickListener(OnPlayClickListener onItemPlayClick){
        this.onItemPlayClick=onItemPlayClick;
    }

}
