/*
 * Lets the user choose interest labels, submit the choice and drop labels already subscribed.
 * initData creates the presenter and asks it for the labels. setlabel, the LabelView callback,
 * parses the JSON into labelBeens, shows each tag and preselects subscribed ones, so both click
 * handlers need it to have run first. Tapping a label that was subscribed at load time sends a
 * delete at once. The submit button sends every currently selected label in one request and closes
 * the screen on success.
 */
package com.valnedor.nutrition.mHome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.LabelBeen;
import com.valnedor.nutrition.mHome.been.LabelSuccessBeen;
import com.valnedor.nutrition.mHome.been.LabelTagsBeen;
import com.valnedor.nutrition.mHome.presenter.LabelPresenterlmpl;
import com.valnedor.nutrition.mHome.view.LabelView;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LabelActivity extends BaseActivity implements LabelView {
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.putquest)
    LinearLayout putquest;
    /**
     * Parsed labels; null until setlabel runs. Index i matches label position i in the view,
     * because both are built in the same loop order.
     */
    List<LabelBeen> labelBeens;
    private LabelPresenterlmpl labelPresenterlmpl;
    /**
     * Request body for the submit; it is cleared on each tap so repeated taps don't pile up
     * entries.
     */
    List<LabelTagsBeen> list = new ArrayList<>();
    /**
     * Positions whose delete has already been sent since the labels were last loaded.
     */
    private final Set<Integer> deletedPositions = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created once and reused if initData runs again.
        if (labelPresenterlmpl == null) {
            labelPresenterlmpl = new LabelPresenterlmpl(this);
        }
        labelPresenterlmpl.getlabel(getActivity());
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.clear();
                // Selected positions include preselected labels that are still selected. Each
                // becomes one entry holding the label id and the stored uid, both as strings.
                List<Integer> selectLabels = labels.getSelectLabels();
                for (Integer i : selectLabels) {
                    LabelTagsBeen labelTagsBeen = new LabelTagsBeen(labelBeens.get(i).getId() + "", SPUtils.getInstance().getString("uid") + "");
                    list.add(labelTagsBeen);
                }
                RetrofitRequest.usertagManager(list, new ApiDataCallBack<LabelSuccessBeen>() {
                    @Override
                    public void onSuccess(LabelSuccessBeen labelSuccessBeen) {
                        // Only a successful submit closes the screen; on failure the selection
                        // stays so the user can retry.
                        finish();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Toast.makeText(LabelActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, final int position) {
                // Only labels subscribed at load time, with the flag exactly 1, trigger a delete.
                // The flag isn't updated afterwards, so deletedPositions keeps later taps from sending another delete.
                if (labelBeens.get(position).getSubscribed() == 1 && deletedPositions.add(position)) {
                    RetrofitRequest.usertagdelete(labelBeens.get(position).getId(), SPUtils.getInstance().getString("uid"), new ApiDataCallBack<LabelSuccessBeen>() {
                        @Override
                        public void onSuccess(LabelSuccessBeen labelSuccessBeen) {
                          // A confirmation appears only when msg equals success; any other reply
                          // is silent.
                          if (labelSuccessBeen.getMsg().equals("success")){
                              Toast.makeText(LabelActivity.this,"取消订阅",Toast.LENGTH_SHORT).show();
                          }
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A failed delete frees the position, so tapping the label again
                            // retries it.
                            deletedPositions.remove(position);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }

    @Override
    public void setlabel(String str) {
        Gson gson = new Gson();
        ArrayList<String> str1 = new ArrayList<>();
        labelBeens = gson.fromJson(str, new TypeToken<List<LabelBeen>>() {
        }.getType());
        // Positions from an earlier load point into the old list, so they are forgotten when a new
        // list arrives.
        deletedPositions.clear();
        for (int i = 0; i < labelBeens.size(); i++) {
            str1.add(labelBeens.get(i).getTag());
        }
        labels.setLabels(str1);
        //设置选中的标签
        List<Integer> ints = new ArrayList<>();
        for (int i = 0; i < labelBeens.size(); i++) {
            // Any nonzero subscribed value preselects a label, whereas the click handler sends a
            // delete only when the value is exactly 1.
            if (labelBeens.get(i).getSubscribed() != 0) {
                ints.add(i);
            }
        }
        labels.setSelects(ints);
    }
}
