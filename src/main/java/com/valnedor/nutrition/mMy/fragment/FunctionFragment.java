/*
 * Shows the latest entry returned by personalCenterCommonmyfun for the user id stored under
 * "detectionUserId", and wires the card's buttons to other screens. onCreateView binds the view
 * fields through ButterKnife. onResume then calls initData, which starts the request and sets the
 * listeners that need no data. onDestroyView releases the bindings. Because every resume calls
 * initData, each return to the screen sends the request again and replaces every listener.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.mHome.activity.FunctionActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.been.MyPersonFunBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

public class FunctionFragment extends BaseFragment {

    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.m_my_headpic)
    ImageView mMyHeadpic;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recommend)
    Button recommend;
    @BindView(R.id.article)
    Button article;
    @BindView(R.id.doctor)
    Button doctor;
    @BindView(R.id.goceping)
    Button goceping;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.myposture)
    LinearLayout myposture;
    @BindView(R.id.buttontop)
    ImageView buttontop;
    @BindView(R.id.myvistop)
    LinearLayout myvistop;
    @BindView(R.id.button)
    ImageView button;
    @BindView(R.id.myvis)
    LinearLayout myvis;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; unbinding through it sets every bound
     * view field to null.
     */
    Unbinder unbinder;

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentView() {
        return R.layout.functon_fragment;
    }

    @Override
    public void initData() {

        // The user id is read on each call, so a new value under that key is used from the next
        // resume on.
        RetrofitRequest.personalCenterCommonmyfun(SPUtils.getInstance().getString("detectionUserId"), new ApiDataCallBack<MyPersonFunBeen>() {
            @Override
            public void onSuccess(final MyPersonFunBeen Beans) {
                // unbind nulls all bound views together, so a null nodata means the view was
                // destroyed before the response arrived, and no view may be touched.
                if (nodata == null) {
                    return;
                }
                // A non-zero code shows the empty layout here, but the data check below runs
                // either way and sets both layouts again, so its outcome is what stays on screen.
                if (Beans.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                }

                MyPersonFunBeen.DataBean dataBean = Beans.getData();
                if (dataBean == null) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    String createDate = dataBean.getCreateDate();
                    // Keeps the first ten characters for display; substring throws if the text is
                    // shorter than that, and a null date throws as well.
                    createDate = createDate.substring(0, 10);

                    String updateDate = dataBean.getUpdateDate();
                    updateDate = updateDate.substring(0, 10);

                    title.setText(dataBean.getProposedProjects());
                    datas.setText("回复于" + updateDate);
                    time.setText(createDate);

                }

                // These three listeners are set only when a successful response arrives, whatever
                // its content; until then the buttons do nothing. Each opens
                // MyPostureDetailsActivity with type 1, 2 or 3 and the tag "功能".
                recommend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("tag","功能");
                        startActivity(intent);
                    }
                });

                article.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                        intent.putExtra("type",2);
                        intent.putExtra("tag","功能");
                        startActivity(intent);
                    }
                });

                doctor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                        intent.putExtra("type",3);
                        intent.putExtra("tag","功能");
                        startActivity(intent);
                    }
                });
            }


            // Failures are ignored: the screen keeps what it showed, and the three detail buttons
            // stay without listeners if no request has ever succeeded.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        // button and buttontop toggle the card: button hides myvis, shows myvistop and sets
        // myposturewrite; buttontop reverses both and sets posturebule.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myposture.setBackgroundResource(R.mipmap.myposturewrite);
                myvis.setVisibility(View.GONE);
                myvistop.setVisibility(View.VISIBLE);
            }
        });

        buttontop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myposture.setBackgroundResource(R.mipmap.posturebule);
                myvis.setVisibility(View.VISIBLE);
                myvistop.setVisibility(View.GONE);
            }
        });

        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FunctionActivity.class);
                startActivity(intent);
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                // Intent extras are looked up by exact key, so this key must match the receiving
                // activity's key character for character.
                intent.putExtra("module ", 15);
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before onResume runs initData, because initData uses the bound
        // views directly.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind on the same Unbinder throws, so each call depends on onCreateView having
        // bound a fresh one for the current view.
        unbinder.unbind();
    }
}
