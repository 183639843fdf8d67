/*
 * Shows the growth test summary for the user id stored under "detectionUserId": height, weight,
 * BMI, the test date and a label chosen by age. When the reply has no result, an empty-state panel
 * is shown instead. onCreateView binds the views through ButterKnife, onResume runs initData each
 * time the screen returns, and onDestroyView unbinds them. initData attaches the click listeners
 * first and then logs the id and sends the request. The callback checks a bound field for null, so
 * it does nothing once the views are gone.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.valnedor.nutrition.mHome.activity.DevelopActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.been.MyDevelopBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

public class DevelopFragment extends BaseFragment {

    /**
     * Bound fields are valid only between onCreateView and onDestroyView, because
     * DevelopFragment_ViewBinding sets them in its constructor and nulls them in unbind.
     */
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Binding returned by ButterKnife.bind; onDestroyView unbinds it, and a second unbind throws.
     */
    Unbinder unbinder;
    @BindView(R.id.goceping)
    Button goceping;
    @BindView(R.id.recommend)
    Button recommend;
    @BindView(R.id.article)
    Button article;
    @BindView(R.id.doctor)
    Button doctor;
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
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.bmi)
    TextView bmi;
    /**
     * This field is bound to R.id.data, not to an id named datas, so the layout must use data for
     * this view.
     */
    @BindView(R.id.data)
    TextView datas;
    @BindView(R.id.zbmi)
    TextView zbmi;

    @Override
    protected int setContentView() {
        // The develop_fragment layout must contain every id named in the @BindView annotations,
        // because each one is required by the binding class.
        return R.layout.develop_fragment;
    }

    @Override
    protected void initView() {
    }

    /**
     * Listeners are attached before the request is sent, so the buttons work whatever the reply
     * is; running again from onResume replaces them instead of adding more.
     */
    @Override
    public void initData() {
        // The three detail buttons differ only in the "type" extra (1, 2 or 3), and all of them
        // send the tag "发育".
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("tag","发育");
                startActivity(intent);
            }
        });
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",2);
                intent.putExtra("tag","发育");
                startActivity(intent);
            }
        });
        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type",3);
                intent.putExtra("tag","发育");
                startActivity(intent);
            }
        });
        // button and buttontop form a toggle. This one hides myvis, shows myvistop and sets
        // myposturewrite, and buttontop reverses all three, using posturebule.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myposture.setBackgroundResource(R.mipmap.myposturewrite);
                myvis.setVisibility(View.GONE);
                myvistop.setVisibility(View.VISIBLE);
            }
        });
        buttontop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myposture.setBackgroundResource(R.mipmap.posturebule);
                myvis.setVisibility(View.VISIBLE);
                myvistop.setVisibility(View.GONE);
            }
        });
        // Opens DevelopActivity with no extras.
        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DevelopActivity.class);
                startActivity(intent);
            }
        });
        //发育情况
        String s = SPUtils.getInstance().getString("detectionUserId");
        // The stored id is logged and then passed unchanged to getDevelopmentTestInfo.
        Log.i("Awdwaaw",s);
        RetrofitRequest.getDevelopmentTestInfo(s, new ApiDataCallBack<MyDevelopBeen>() {
            @Override
            public void onSuccess(MyDevelopBeen been) {
                // After onDestroyView every bound field is null, so a reply arriving late returns
                // here without touching any view.
                if (nodata == null) {
                    return;
                }
                // A non-zero code is handled like having no data: the empty panel is shown and the
                // content panel is hidden.
                if (been.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    return;
                }
                MyDevelopBeen.DataBean data = been.getData();
                // Only a null testInfo selects the empty panel.
                if (data.getTestInfo() == null) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);

                    //身高
                    height.setText(""+data.getTestInfo().getHeight());
                    //体重
                    weight.setText(""+data.getTestInfo().getWeight());
                    //bmi
                    bmi.setText(""+data.getBmiAnalysis().getBmiValue());
                    //时间
                    String s = data.getTestInfo().getCreateDate().substring(0, 10);
                    // The date shown is the first ten characters of createDate, which must be at
                    // least ten characters long; for example "yyyy-MM-dd HH:mm" becomes
                    // "yyyy-MM-dd".
                    datas.setText(""+s);
                    //BMI
                    bmi.setText(""+data.getBmiAnalysis().getBmiValue());
                    // An age of 6 or more gets the label "BMI", and anything below, for example
                    // age 5, gets "Z评分". The number shown is getBmiValue in both cases.
                    if (data.getTestInfo().getAge()>=6){
                        zbmi.setText("BMI");
                    }else {
                        zbmi.setText("Z评分");
                    }

                }

            }

            // Failures leave the panels as they were.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                // The extra key is "module " with its trailing space, so the receiving activity
                // must use that exact string to read 5.
                intent.putExtra("module ", 5);
                startActivity(intent);
            }
        });
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // Creates DevelopFragment_ViewBinding and fills every bound field before onResume can call
        // initData.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads the data and rebinds the listeners each time the fragment returns to the
        // foreground.
        initData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what makes the null check on nodata in the callback
        // stop late replies.
        unbinder.unbind();
    }
}
