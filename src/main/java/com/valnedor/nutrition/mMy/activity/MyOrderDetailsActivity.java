/*
 * Shows one order's details taken from the launching Intent: the "name", "data", "totalamout" and
 * "type" string extras fill four text views, and tapping the back image finishes the activity. The
 * @BindView fields are filled by ButterKnife in onCreate, and initView reads them to set the texts
 * and the back listener.
 */
package com.valnedor.nutrition.mMy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;

public class MyOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.type)
    TextView types;
    @BindView(R.id.name)
    TextView names;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order_details;
    }

    @Override
    protected void initView() {
        // All four extras are read as strings, so the caller must put them with putExtra(String,
        // String); an extra that is missing or of another type comes back as null.
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        String totalamout = intent.getStringExtra("totalamout");
        String name = intent.getStringExtra("name");
        String type = intent.getStringExtra("type");
        names.setText(name);
        datas.setText(data);
        // The amount is shown as a deduction, e.g. "12.50" becomes "-¥12.50"; a missing extra is
        // concatenated as "null", giving "-¥null".
        price.setText("-¥"+totalamout);
        types.setText(type);
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, and it runs after super.onCreate.
        ButterKnife.bind(this);
    }
}
