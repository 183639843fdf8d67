/*
 * Lists the available doctors and opens a consultation for the one tapped. initData asks
 * DoctorListPresentlmpl for data, and the presenter answers through setdoctor with a JSON string.
 * setdoctor parses the string into DoctorBeen, shows its list in a vertical RecyclerView through
 * DoctorListAdapter, and on an item click passes that doctor's id, avatar, name and both prices to
 * ConsultActivity as strings. The back button is wired in statusIconCollor, so it only works after
 * that method has run.
 */
package com.valnedor.nutrition.mHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseActivity;
import com.valnedor.nutrition.mHome.adapter.DoctorListAdapter;
import com.valnedor.nutrition.mHome.been.DoctorBeen;
import com.valnedor.nutrition.mHome.presenter.DoctorListPresentlmpl;
import com.valnedor.nutrition.mHome.view.DoctorListView;

import java.util.List;

public class DoctorListActivity extends BaseActivity implements  DoctorListView {

    @BindView(R.id.buck)
    LinearLayout buck;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private DoctorListPresentlmpl doctorListPresentlmpl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void statusIconCollor() {
        // Back closes this screen; this handler is set here, not in initView.
        buck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter is created once and reused by any later initData call.
        if (doctorListPresentlmpl==null){
            doctorListPresentlmpl=new DoctorListPresentlmpl(this);
        }
        doctorListPresentlmpl.getdoctor(getActivity());

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setdoctor(String data) {
        Gson gson = new Gson();
        DoctorBeen doctorBeen =gson.fromJson( data, DoctorBeen.class);
        // Every response installs a new layout manager and adapter, so a second answer rebuilds
        // the whole list.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The list is final so the click listener can read it; the clicked position indexes into
        // this same list.
        final List<DoctorBeen.ListBean> list = doctorBeen.getList();
        DoctorListAdapter doctorListAdapter=new DoctorListAdapter(getActivity(),list);
        recycler.setAdapter(doctorListAdapter);
        doctorListAdapter.setOnPlayClickListener(new DoctorListAdapter.OnPlayClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unlike the details screen, no login check is made before opening
                // ConsultActivity.
                Intent intent=new Intent(DoctorListActivity.this,ConsultActivity.class);
                // The "" prefix turns each value into text, so a null field arrives as "null".
                intent.putExtra("id",""+list.get(position).getId());
                intent.putExtra("img",""+list.get(position).getAvatar());
                intent.putExtra("name",""+list.get(position).getName());

                intent.putExtra("discountPrice",""+list.get(position).getDiscountPrice());
                intent.putExtra("price",""+list.get(position).getPrice());
                startActivity(intent);
            }
        });
    }
}
