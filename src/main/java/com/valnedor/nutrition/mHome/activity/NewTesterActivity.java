/*
 * Form screen that creates, edits or deletes one tested person's record through RetrofitRequest
 * calls. The "id" intent extra picks the mode. When it is empty, newadd is shown and submit calls
 * detectionUserAdd. When it is set, initdatas fetches the record to prefill the form, submit calls
 * detectionUsermodify and delete calls getdelteruser. ButterKnife.bind in onCreate fills the view
 * fields that the listeners read, and the id field set in initView drives every later branch. A
 * server response with code 0 closes the screen, while errors are ignored.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.DetectUserADDBeen;
import com.valnedor.nutrition.mHome.been.DetectionuserBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.AppContract;
import com.valnedor.nutrition.util.PickerUtils;

public class NewTesterActivity extends BaseActivity {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.nan)
    RadioButton nan;
    @BindView(R.id.nv)
    RadioButton nv;
    @BindView(R.id.RadioGroup1)
    RadioGroup RadioGroup1;
    @BindView(R.id.confiy)
    Button confiy;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.data)
    TextView data;
    @BindView(R.id.height)
    EditText height;
    @BindView(R.id.weight)
    EditText weight;
    @BindView(R.id.hitstory)
    EditText hitstory;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.newadd)
    TextView newadd;
    /**
     * Null or empty means a new record. Otherwise it is the key used to load, modify and delete.
     * It is set only in initView.
     */
    private String id;

    @Override
    protected void initView() {
        // Leaves without saving or asking.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The keyboard is hidden through name's window token before the picker opens. Both picker
        // callbacks write their string into data, so either way the chosen text ends up as the
        // birth date.
        data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidekey(name);
                PickerUtils.IntegralDetailsTimePicker(getActivity(), new AppContract.TimePickerView() {
                    @Override
                    public void setFinishClick(String time) {
                        data.setText(time);
                    }

                    @Override
                    public void setDeleteClick(String time) {
                        data.setText(time);
                    }
                });
            }
        });
        // Any exception here is swallowed, so the form stays as it is and shows no message.
        try {
            id = getIntent().getStringExtra("id");
            // TextUtils.isEmpty treats null and "" alike, so a missing extra also means new-entry
            // mode.
            if (TextUtils.isEmpty(id)) {
                newadd.setVisibility(View.VISIBLE);
            } else {
                newadd.setVisibility(View.GONE);
                initdatas();

            }

        } catch (Exception e) {

        }

    }

    /**
     * Static, so it only needs a view attached to a window. If the input method service is
     * unavailable it does nothing.
     */
    public static void hidekey(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Loads the record for id and copies each value into its widget. Birthday and medical history
     * map null to empty text, and the other values are turned into text by concatenation with "".
     */
    private void initdatas() {
        RetrofitRequest.getdetectionuser(id, new ApiDataCallBack<DetectionuserBeen>() {
            @Override
            public void onSuccess(DetectionuserBeen response) {
                name.setText("" + response.getData().getMemberName());
                data.setText(response.getData().getBirthday() == null ? "" : "" + response.getData().getBirthday());
                height.setText("" + response.getData().getHeight());
                weight.setText("" + response.getData().getWeight());
                hitstory.setText(response.getData().getMedicalHistory() == null ? "" : "" + response.getData().getMedicalHistory());
                // Sex code 1 checks nan, and any other code checks nv.
                if (response.getData().getMemberSex() == 1) {
                    nan.setChecked(true);
                } else {
                    nv.setChecked(true);
                }

            }

            // Failures leave the form as it was, with no feedback.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Submit and delete both branch on id, so they assume initView has already read it.
     */
    @Override
    protected void initData() {
        confiy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: name, birth date, height, weight. The first empty one shows
                // a toast and stops with no request. For example, with a name but no date, only
                // the date toast appears. Medical history is optional.
                if (TextUtils.isEmpty(name.getText().toString())) {
                    Toast.makeText(NewTesterActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(data.getText().toString())) {
                    Toast.makeText(NewTesterActivity.this, "请选择出生日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(height.getText().toString())) {
                    Toast.makeText(NewTesterActivity.this, "请输入身高", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(weight.getText().toString())) {
                    Toast.makeText(NewTesterActivity.this, "请输入体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Any state other than nan checked, including neither button checked, gives 2.
                if (nan.isChecked()) {
                    sex = 1;
                } else {
                    sex = 2;
                }
                if (TextUtils.isEmpty(id)) {
                    RetrofitRequest.detectionUserAdd(name.getText().toString(), sex, data.getText().toString(),
                            height.getText().toString(), weight.getText().toString(), hitstory.getText().toString(), new ApiDataCallBack<DetectUserADDBeen>() {
                                @Override
                                public void onSuccess(DetectUserADDBeen response) {
                                    // Only code 0 closes the screen. Any other code leaves it open
                                    // with no message.
                                    if (response.getCode() == 0) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                } else {
                    RetrofitRequest.detectionUsermodify(id, name.getText().toString(), sex, data.getText().toString(),
                            height.getText().toString(), weight.getText().toString(), hitstory.getText().toString(), new ApiDataCallBack<DetectUserADDBeen>() {
                                @Override
                                public void onSuccess(DetectUserADDBeen response) {
                                    if (response.getCode() == 0) {
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {

                                }
                            });
                }

            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In new-entry mode nothing exists on the server, so delete just closes.
                if (TextUtils.isEmpty(id)) {
                    finish();
                } else {
                    RetrofitRequest.getdelteruser(id, new ApiDataCallBack<DetectionuserBeen>() {
                        @Override
                        public void onSuccess(DetectionuserBeen response) {
                            // As with submit, only code 0 closes the screen.
                            if (response.getCode() == 0) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {

                        }
                    });
                }

            }
        });

    }

    /**
     * Each submit assigns this before using it, so its initial 1 is not read on any path shown.
     */
    int sex = 1;

    /**
     * Left empty, so this screen adds no status-icon handling.
     */
    @Override
    protected void statusIconCollor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and fills the @BindView fields from this activity's content
        // views.
        ButterKnife.bind(this);
    }

    /**
     * Layout resource that holds every id bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_tester;
    }
}
