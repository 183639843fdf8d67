/*
 * Shows one doctor's details and leads to a consultation. initView stores the "id" extra, and
 * initData passes it to DoctorPresentlmpl, which answers through setDoctor with a JSON string.
 * setDoctor parses that string with Gson, fills the name, summary, response-time and avatar views,
 * and wires the consult button. initData reads the id that initView stored, so it must run after
 * initView. Bound views are only available once ButterKnife.bind has run after super.onCreate.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.been.DoctorDetailsBeen;
import com.valnedor.nutrition.mHome.presenter.DoctorPresentlmpl;
import com.valnedor.nutrition.mHome.view.DoctorView;
import com.valnedor.nutrition.util.SPUtils;

public class DoctorDetailsActivity extends BaseActivity implements DoctorView {

    @BindView(R.id.buck)
    LinearLayout buck;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.title)
    TextView title;
    /**
     * Doctor id taken from the "id" intent extra; it is null when the extra is absent and is
     * passed to the presenter unchanged.
     */
    private String id;
    private DoctorPresentlmpl doctorPresentlmpl;
    @BindView(R.id.putquest)
    LinearLayout putquest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_details;
    }

    @Override
    protected void initView() {
        id = (String) getIntent().getStringExtra("id");

    }

    @Override
    protected void initData() {
        // The presenter is created only once, so any later initData call reuses the same instance.
        if (doctorPresentlmpl == null) {
            doctorPresentlmpl = new DoctorPresentlmpl(this);
        }
        // The result does not come back here; it arrives later through setDoctor.
        doctorPresentlmpl.getDoctor(getActivity(), id);
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setDoctor(String data) {
        Log.i("adwadwd", data);
        Gson gson = new Gson();
        // The string must be a JSON object whose keys match DoctorDetailsBeen; the parsed bean is
        // final so the click listener below can capture it.
        final DoctorDetailsBeen vipImgsBeen = gson.fromJson(data, DoctorDetailsBeen.class
        );
        name.setText(vipImgsBeen.getName());
        title.setText(vipImgsBeen.getSummary());
        time.setText(vipImgsBeen.getResponseTime());
        Glide.with(this).load(vipImgsBeen.getAvatar()).into(img);
        // Each setDoctor call replaces this listener, so a click always uses the most recently
        // parsed doctor.
        putquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or missing "sso_tk" value counts as logged out: only a login-prompt
                // toast is shown and no screen opens.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))){
                    Toast.makeText(DoctorDetailsActivity.this, "请登录后操作", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent=new Intent(DoctorDetailsActivity.this,ConsultActivity.class);
                    // Prefixing "" turns each getter result into a String, so a number becomes its
                    // decimal text and a null becomes the text "null".
                    intent.putExtra("id",""+vipImgsBeen.getId());
                    intent.putExtra("img",""+vipImgsBeen.getAvatar());
                    intent.putExtra("name",""+vipImgsBeen.getName());
                    intent.putExtra("discountPrice",""+vipImgsBeen.getDiscountPrice());
                    intent.putExtra("price",""+vipImgsBeen.getPrice());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void statusIconCollor() {

    }
}
