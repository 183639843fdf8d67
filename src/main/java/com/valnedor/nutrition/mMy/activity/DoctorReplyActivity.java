/*
 * initData fetches the consultation named by the id extra, stores its doctor id, fills the
 * question and date, and sets a new reply adapter. sendQuestion needs both the id and that stored
 * doctorId. On success it clears the input and calls initData again, so the new reply shows in a
 * fresh list. doctorId is set only by a successful load, so a send that comes before that load has
 * finished is refused and triggers another load.
 */
package com.valnedor.nutrition.mMy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.DoctorPayBeen;
import com.valnedor.nutrition.mMy.adapter.DoctorReplyAdapter;
import com.valnedor.nutrition.mMy.been.DouctorReplyBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.ToastUtils;

/**
 * One expert consultation (String extra "id"): the question, its date and the replies; a
 * follow-up question is sent to the same doctor and the replies are reloaded.
 */
public class DoctorReplyActivity extends BaseActivity {
    private TextView conditions;
    private TextView time;
    private RecyclerView recycler;
    private EditText edit;
    private String id;
    /**
     * null until the first successful load; sendQuestion will not send while it is empty.
     */
    private String doctorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_reply;
    }

    @Override
    protected void initView() {
        // If the extra is missing, id stays null and is passed on to both requests as it is.
        id = getIntent().getStringExtra("id");
        conditions = findViewById(R.id.conditions);
        time = findViewById(R.id.time);
        recycler = findViewById(R.id.recycler);
        edit = findViewById(R.id.edit);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.buck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendQuestion();
            }
        });
    }

    @Override
    protected void initData() {
        RetrofitRequest.expertconsultid(id, new ApiDataCallBack<DouctorReplyBeen>() {
            @Override
            public void onSuccess(DouctorReplyBeen response) {
                // A null response or null data leaves the screen as it was, including any earlier
                // doctorId and reply list.
                if (response == null || response.getData() == null) {
                    return;
                }
                DouctorReplyBeen.DataBean consult = response.getData();
                doctorId = consult.getDoctorId();
                conditions.setText(consult.getConditions());
                time.setText(consult.getCreateDate());
                // Each load sets a new adapter, so a reload after sending shows the whole updated
                // list.
                recycler.setAdapter(new DoctorReplyAdapter(DoctorReplyActivity.this, consult.getExpertReplyVOList()));
            }

            // Load errors show nothing to the user; a later send tries the load again only while
            // doctorId is still empty.
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    private void sendQuestion() {
        String question = edit.getText().toString().trim();
        // Because of trim(), a question made only of spaces counts as empty and is not sent.
        if (TextUtils.isEmpty(question)) {
            ToastUtils.showShort("请输入您的问题");
            return;
        }
        if (TextUtils.isEmpty(doctorId)) {
            ToastUtils.showShort("发送失败");
            // This send is dropped, not queued; the reload only lets a later tap find the doctor
            // id.
            initData();
            return;
        }
        // expertreply maps its arguments to consultId, doctorId, content and annexes.
        RetrofitRequest.expertreply(id, doctorId, question, "", new ApiDataCallBack<DoctorPayBeen>() {
            @Override
            public void onSuccess(DoctorPayBeen response) {
                // Only code 0 counts as success; any other code or a null body keeps the typed
                // text so the user can send it again.
                if (response != null && response.getCode() == 0) {
                    edit.setText("");
                    initData();
                } else {
                    ToastUtils.showShort("发送失败");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtils.showShort("发送失败");
            }
        });
    }
}
