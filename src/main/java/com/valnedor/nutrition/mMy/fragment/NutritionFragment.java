/*
 * Shows a user's nutrition results, fetched for the id stored under "detectionUserId": a birthday
 * text plus four grades. Each grade has a value text, a CircularProgressView ring, an icon and a
 * label. onCreateView binds the fields through ButterKnife, onResume calls initData, and
 * onDestroyView unbinds them. initData starts the request and, without waiting for it, sets the
 * listeners for the detail buttons, the card toggle, the assessment button and the record link.
 * The response callback picks the empty or the results layout and repaints each grade, so every
 * resume fetches and repaints again.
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
import com.valnedor.nutrition.mHome.activity.NutritionActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.been.MyNutritionBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;
import com.valnedor.nutrition.view.CircularProgressView;

public class NutritionFragment extends BaseFragment {
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.datas)
    TextView datas;
    @BindView(R.id.ssjghld)
    TextView ssjghld;
    @BindView(R.id.sszldyh)
    TextView sszldyh;
    @BindView(R.id.ssxgjkd)
    TextView ssxgjkd;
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
    @BindView(R.id.cjyysqfsx)
    TextView cjyysqfsx;
    @BindView(R.id.recommend)
    Button recommend;
    @BindView(R.id.article)
    Button article;
    @BindView(R.id.doctor)
    Button doctor;
    @BindView(R.id.goceping)
    Button goceping;
    @BindView(R.id.ssjgpro)
    CircularProgressView ssjgpro;
    @BindView(R.id.sszlpro)
    CircularProgressView sszlpro;
    @BindView(R.id.ssxgpro)
    CircularProgressView ssxgpro;
    @BindView(R.id.yyspro)
    CircularProgressView yyspro;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.hld)
    TextView hld;
    @BindView(R.id.dyh)
    TextView dyh;
    @BindView(R.id.jkzs)
    TextView jkzs;
    @BindView(R.id.fxsc)
    TextView fxsc;
    @BindView(R.id.hldtext)
    TextView hldtext;
    @BindView(R.id.dyhtext)
    TextView dyhtext;
    @BindView(R.id.jkzstext)
    TextView jkzstext;
    @BindView(R.id.fxsctext)
    TextView fxsctext;
    /**
     * Handle from ButterKnife.bind in onCreateView; unbinding through it sets every bound view
     * field to null.
     */
    Unbinder unbinder;

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentView() {
        return R.layout.nutrition_fragment;
    }

    @Override
    public void initData() {
        // The user id is read on each call, so a new value under that key is used from the next
        // resume on.
        RetrofitRequest.getNutrition(SPUtils.getInstance().getString("detectionUserId"), new ApiDataCallBack<MyNutritionBeen>() {
            @Override
            public void onSuccess(MyNutritionBeen Beans) {
                // unbind nulls all bound views together, so a null nodata means the view was
                // destroyed before the response arrived, and nothing may be touched.
                if (nodata == null) {
                    return;
                }
                // A non-zero code shows the empty layout here, but the birthday check below runs
                // either way and sets both layouts again, so its outcome decides what stays
                // visible.
                if (Beans.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                }

                MyNutritionBeen.DataBean data = Beans.getData();
                // The ternary keeps a null data from throwing here. TextUtils.isEmpty treats both
                // a null and an empty birthday as no results, so an entry without a birthday shows
                // the empty layout even if it holds grades.
                String birthday = data == null ? null : data.getBirthday();
                if (TextUtils.isEmpty(birthday)) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    
                    // The birthday is shown exactly as received, with no trimming.
                    datas.setText(data.getBirthday());
                    // Each of the four grades follows one rule. A grade of 0 means there is no
                    // result: the value text reads "去测评" in a_fff6f, its label turns a_D1D2D3, its
                    // icon gets mymurhui, its ring empties, and tapping the value opens
                    // NutritionActivity. Any other grade is shown with "分" and passed to its ring,
                    // with the layout's colours and no tap, also after a reload that had 0. For
                    // example, 85 gives "85分" and progress 85.
                    int ssjgGrade = data.getSsjgGrade();
                    // ssjgGrade drives the ssjghld value, the ssjgpro ring, the hld icon and the
                    // hldtext label.
                    if (ssjgGrade==0){
                        ssjghld.setText("去测评");
                        ssjgpro.setProgress(0);
                        ssjghld.setTextColor(getActivity().getResources().getColor(R.color.a_fff6f));
                        hld.setBackgroundResource(R.drawable.mymurhui);
                        hldtext.setTextColor(getActivity().getResources().getColor(R.color.a_D1D2D3));
                        // A new listener is created on each load with grade 0; setOnClickListener
                        // replaces any earlier one rather than adding another.
                        ssjghld.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), NutritionActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        ssjghld.setText(ssjgGrade+"分");
                        ssjgpro.setProgress(ssjgGrade);
                        // These explicit a_333 and a_496696 settings undo the grey state left by
                        // an earlier load with grade 0; without them the grey would remain after a
                        // score arrives.
                        ssjghld.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        hldtext.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        hld.setBackgroundResource(R.color.a_496696);
                        // Clearing the listener keeps a value that now shows a score from still
                        // opening NutritionActivity.
                        ssjghld.setOnClickListener(null);
                    }
                    
                    // ysdyhGrade drives the sszldyh value, the sszlpro ring, the dyh icon and the
                    // dyhtext label.
                    int ysdyhGrade = data.getYsdyhGrade();
                    if (ysdyhGrade==0){
                        sszldyh.setText("去测评");
                        sszlpro.setProgress(0);
                        sszldyh.setTextColor(getActivity().getResources().getColor(R.color.a_fff6f));
                        dyhtext.setTextColor(getActivity().getResources().getColor(R.color.a_D1D2D3));
                        dyh.setBackgroundResource(R.drawable.mymurhui);
                        sszldyh.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), NutritionActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        sszldyh.setText(ysdyhGrade+"分");
                        sszlpro.setProgress(ysdyhGrade);
                        sszldyh.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        dyhtext.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        dyh.setBackgroundResource(R.color.a_496696);
                        sszldyh.setOnClickListener(null);
                    }

                    // xgjkdGrade drives the ssxgjkd value, the ssxgpro ring, the jkzs icon and the
                    // jkzstext label.
                    int xgjkdGrade = data.getXgjkdGrade();
                    if (xgjkdGrade==0){
                        ssxgjkd.setText("去测评");
                        ssxgpro.setProgress(0);
                        ssxgjkd.setTextColor(getActivity().getResources().getColor(R.color.a_fff6f));
                        jkzstext.setTextColor(getActivity().getResources().getColor(R.color.a_D1D2D3));
                        jkzs.setBackgroundResource(R.drawable.mymurhui);
                        ssxgjkd.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), NutritionActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        ssxgjkd.setText(xgjkdGrade+"分");
                        ssxgpro.setProgress(xgjkdGrade);
                        ssxgjkd.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        jkzstext.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        jkzs.setBackgroundResource(R.color.a_496696);
                        ssxgjkd.setOnClickListener(null);
                    }
                    
                    // yysqfGrade drives the cjyysqfsx value, the yyspro ring, the fxsc icon and
                    // the fxsctext label.
                    int yysqfGrade = data.getYysqfGrade();
                    if (yysqfGrade==0){
                        cjyysqfsx.setText("去测评");
                        yyspro.setProgress(0);
                        cjyysqfsx.setTextColor(getActivity().getResources().getColor(R.color.a_fff6f));
                        fxsctext.setTextColor(getActivity().getResources().getColor(R.color.a_D1D2D3));
                        fxsc.setBackgroundResource(R.drawable.mymurhui);
                        cjyysqfsx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), NutritionActivity.class);
                                startActivity(intent);
                            }
                        });
                    }else{
                        cjyysqfsx.setText(yysqfGrade+"分");
                        yyspro.setProgress(yysqfGrade);
                        cjyysqfsx.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        fxsctext.setTextColor(getActivity().getResources().getColor(R.color.a_333));
                        fxsc.setBackgroundResource(R.color.a_496696);
                        cjyysqfsx.setOnClickListener(null);
                    }
                }
            }

            // Failures are ignored and the screen keeps what it showed; the buttons below still
            // work, because their listeners do not depend on a response.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        // Unlike the grade values, these three listeners are set at once, before any response.
        // Each opens MyPostureDetailsActivity with type 1, 2 or 3 and the tag "营养".
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("tag","营养");
                startActivity(intent);
            }
        });

        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("tag","营养");
                startActivity(intent);
            }
        });

        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("tag","营养");
                startActivity(intent);
            }
        });

        // button and buttontop toggle the card: button hides myvis, shows myvistop and sets
        // myposturewrite; buttontop reverses both and sets postureyelo.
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
                // This opens the same screen as tapping a grade value that reads 0.
                Intent intent = new Intent(getActivity(), NutritionActivity.class);
                startActivity(intent);
            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                // Intent extras are looked up by exact key, so this key must match the receiving
                // activity's key character for character; the value here is 12.
                intent.putExtra("module ", 12);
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
