/*
 * Shows the first vision record returned for the user id stored under "detectionUserId", or an
 * empty-state panel when there is none. Taps lead to posture details, a new test, login or health
 * records. ButterKnife binds the views in onCreateView and clears them in onDestroyView. onResume
 * calls initData, which sends the request and attaches all eight click listeners. The answer can
 * arrive after onDestroyView has nulled the views, so the success callback checks one bound view
 * before touching any.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.activity.VisionActivity;
import com.valnedor.nutrition.mHome.been.VisionPageBeen;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

public class VisionFragment extends BaseFragment {

    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.leftls)
    TextView leftls;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.reghtls)
    TextView reghtls;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it, and releasing it a second
     * time throws.
     */
    Unbinder unbinder;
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
    @BindView(R.id.button)
    ImageView button;
    @BindView(R.id.myposture)
    LinearLayout myposture;
    @BindView(R.id.buttontop)
    ImageView buttontop;
    @BindView(R.id.myvistop)
    LinearLayout myvistop;
    @BindView(R.id.myvis)
    LinearLayout myvis;


    @Override
    protected int setContentView() {
        // The layout must contain every id bound in the fields above, because each binding is
        // required and a missing id throws when the view is bound.
        return R.layout.vision_fragment;
    }


    @Override
    protected void initView() {

    }

    @Override
    public void initData() {
        // Sends the stored detection user id. Each resume repeats the request, so the panel is
        // refreshed whenever the fragment comes back to the foreground.
        RetrofitRequest.visionpage(SPUtils.getInstance().getString("detectionUserId"), new ApiDataCallBack<VisionPageBeen>() {
            @Override
            public void onSuccess(VisionPageBeen been) {
                // This is null once onDestroyView has unbound the views. The answer is then
                // dropped, because writing to a released field would throw a NullPointerException.
                if (nodata == null) {
                    return;
                }
                // A nonzero code is handled like an empty list: the empty panel is shown and the
                // record panel is hidden.
                if (been.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    return;
                }
                VisionPageBeen.DataBean data = been.getData();
                if (data.getList().size() == 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    // The first list entry fills the panel. If any call here throws, the fields
                    // after it keep their previous text and the record panel stays visible.
                    try {
                        left.setText(data.getList().get(0).getLeftEyeVisionCs());
                        // Each eye's second value is shown after a slash, beside the first value,
                        // so "1.0" is displayed as "/1.0".
                        leftls.setText("/" + data.getList().get(0).getLeftEyeVisionIs());
                        right.setText(data.getList().get(0).getRightEyeVisionCs());
                        reghtls.setText("/" + data.getList().get(0).getRightEyeVisionIs());
                        // Only the first ten characters of the creation date are kept. A shorter
                        // string throws StringIndexOutOfBoundsException, so the date is not
                        // updated.
                        String s = data.getList().get(0).getCreateDate().substring(0, 10);
                        datas.setText(s + "");
                    } catch (Exception e) {

                    }

                }
            }

            // A failed request leaves both panels as they were.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // recommend, article and doctor open the same details screen with the same "tag". They
        // differ only in the "type" extra: 1, 2 or 3. Calling setOnClickListener again on each
        // resume replaces the earlier listener rather than adding one.
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("tag", "视力");
                startActivity(intent);
            }
        });
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("tag", "视力");
                startActivity(intent);
            }
        });
        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("tag", "视力");
                startActivity(intent);
            }
        });
        // button and buttontop switch between two states. This one hides myvis, shows myvistop and
        // changes the myposture background; buttontop reverses all three.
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
                myposture.setBackgroundResource(R.mipmap.postureyelo);
                myvis.setVisibility(View.VISIBLE);
                myvistop.setVisibility(View.GONE);
            }
        });
        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VisionActivity.class);
                startActivity(intent);
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {//未登录
                    // An empty stored "sso_tk" counts as logged out and leads to the login screen
                    // instead of the records screen.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                    intent.putExtra("module ", 8);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the superclass returns. That view must be non-null and must
        // contain every bound id before initData uses the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the request and re-attaches the listeners each time the fragment resumes.
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. A second call throws, so each onDestroyView must follow exactly
        // one successful bind.
        unbinder.unbind();
    }
}
