/*
 * Shows one message's creation date and content. The message id comes from the launching intent,
 * and initData asks the server for that message and writes the result into two text views. The
 * back image closes the screen.
 */
package com.valnedor.nutrition.mMy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mMy.been.MessageDetailsBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;

public class MessageDetailsActivity extends BaseActivity {

    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.datas)
    TextView datas;
    @BindView(R.id.title)
    TextView title;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {
        // Tapping the back image only finishes the activity; share is bound but gets no listener
        // here.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read here and used by initData, so initView has to run before initData for the request
        // to carry it; getStringExtra yields null when the intent has no id extra.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields; the listener in initView and the text writes in
        // onSuccess need them to be non-null.
        ButterKnife.bind(this);
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void initData() {
        RetrofitRequest.messagedetailsNotification(id, new ApiDataCallBack<MessageDetailsBeen>() {
            @Override
            public void onSuccess(MessageDetailsBeen modeldata) {
                MessageDetailsBeen.DataBean data = modeldata.getData();
                datas.setText(data.getCreateDate());
                title.setText(data.getContent());
            }

            // On failure the error message is shown in a toast. datas and title keep whatever text
            // the layout gives them.
            @Override
            public void onError(String errorCode, String errorMessage) {
                Toast.makeText(MessageDetailsActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
