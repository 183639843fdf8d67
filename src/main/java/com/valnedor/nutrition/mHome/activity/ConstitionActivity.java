/*
 * Shows a menu of six constitution categories and opens ConstitionDetailsActivity for the chosen
 * one, passing a display name and a type number from 1 to 6. onCreate binds the annotated fields,
 * initView attaches the back and look listeners, and the six category rows are routed through
 * onClick. The look button acts as a login gate: an empty stored "sso_tk" token sends the user to
 * LoginActivity, otherwise HealthRecorActivity opens with module 14.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.util.SPUtils;

/**
 * Implements View.OnClickListener, so the same onClick method serves both as that interface's
 * method and as the click target that the binding class wires to the six rows.
 */
public class ConstitionActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The fields are package-private so that ConstitionActivity_ViewBinding, in the same package,
     * can assign and later null them.
     */
    @BindView(R.id.buck)
    ImageView buck;
    @BindView(R.id.child)
    LinearLayout child;
    @BindView(R.id.pupil)
    LinearLayout pupil;
    @BindView(R.id.physacal)
    LinearLayout physacal;
    @BindView(R.id.highschool)
    LinearLayout highschool;
    @BindView(R.id.college)
    LinearLayout college;
    @BindView(R.id.adult)
    LinearLayout adult;
    @BindView(R.id.look)
    Button look;


    /**
     * Returns the layout whose ids the bound fields name. Every one of those ids must be present
     * in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_constition;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void statusIconCollor() {

    }
    /**
     * Binding comes after super.onCreate, so it only finds views that are already in the
     * activity's window by then. A missing required id throws here.
     */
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
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true for both null and "", so a missing token and an empty
                // one both count as logged out and lead to the login screen.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("sso_tk"))) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ConstitionActivity.this, HealthRecorActivity.class);
                    // Passes 14 as the module number. The receiving activity must read the extra
                    // under exactly this key string.
                    intent.putExtra("module ", 14);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Maps each row to a type number and a display name: child is 1, pupil 2, physacal 3,
     * highschool 4, college 5 and adult 6. For example, tapping college starts the details screen
     * with type 5. A view id not listed in the switch does nothing.
     */
    @Override
    @OnClick({R.id.child, R.id.adult,R.id.pupil,  R.id.physacal,  R.id.highschool,  R.id.college,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.child:
                Intent intent = new Intent(this, ConstitionDetailsActivity.class);
                intent.putExtra("name","幼儿体质");
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.pupil:
                Intent intent2 = new Intent(this, ConstitionDetailsActivity.class);
                intent2.putExtra("name","小学生体质");
                intent2.putExtra("type",2);
                startActivity(intent2);
                break;
            case R.id.physacal:
                Intent intent3 = new Intent(this, ConstitionDetailsActivity.class);
                intent3.putExtra("name","中考体育");
                intent3.putExtra("type",3);
                startActivity(intent3);
                break;
            case R.id.highschool:
                Intent intent4 = new Intent(this, ConstitionDetailsActivity.class);
                intent4.putExtra("name","高中生体质");
                intent4.putExtra("type",4);
                startActivity(intent4);
                break;
            case R.id.college:
                Intent intent5= new Intent(this, ConstitionDetailsActivity.class);
                intent5.putExtra("name","大学生体质");
                intent5.putExtra("type",5);
                startActivity(intent5);
                break;
            case R.id.adult:
                Intent intent6 = new Intent(this, ConstitionDetailsActivity.class);
                intent6.putExtra("name","成人体质");
                intent6.putExtra("type",6);
                startActivity(intent6);
                break;


        }
    }
}
