/*
 * Shows a user's fitness test records and toggles between two header panels. On every resume it
 * reads a stored user id and requests the records, passing 2 as the second argument. On a reply it
 * either shows the empty panel or fills the list and the latest date. Views are bound in
 * onCreateView and released in onDestroyView, and the reply handler checks one bound field to tell
 * whether the views still exist. The detail buttons get their listeners only once records have
 * arrived, while the toggle icons and the test button are wired immediately.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valnedor.nutrition.mHome.activity.PhysicalActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.adapter.MyPhysicAdapter;
import com.valnedor.nutrition.mMy.been.MySportBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

import java.util.List;

public class PhysicalFragment extends BaseFragment {


    /**
     * These fields are package-visible rather than private because the binding class in the same
     * package assigns them directly.
     */
    @BindView(R.id.look)
    ImageView look;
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
    @BindView(R.id.recycler)
    RecyclerView recycler;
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
    @BindView(R.id.datas)
    TextView datas;
    /**
     * Set in onCreateView and used once in onDestroyView to release that same binding.
     */
    Unbinder unbinder;
    @Override
    protected void initView() {
    }

    /**
     * Called from onResume, so each return to the fragment repeats the request and reattaches the
     * listeners. Each setOnClickListener replaces the view's previous listener, so listeners do
     * not pile up.
     */
    @Override
    public void initData() {
        String userId = SPUtils.getInstance().getString("detectionUserId");
        // The reply arrives later through the callback. The listener code below the call runs
        // right away, before any data exists.
        RetrofitRequest.personalsporttest(userId, 2, new ApiDataCallBack<MySportBeen>() {
            @Override
            public void onSuccess(MySportBeen mySportBeen) {
                // After unbind the bound view fields are null, so there is nothing left to update.
                if (nodata == null) {
                    return;
                }
                // A non-zero code is shown the same way as no records. This path returns before
                // look gets its listener, so look keeps whatever listener an earlier reply gave
                // it, or none.
                if (mySportBeen.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    return;
                }
                // A null or empty list shows the empty panel. Unlike the non-zero code path,
                // execution then continues and still wires look.
                if (mySportBeen.getData().getSportTestlistMap() == null
                        || mySportBeen.getData().getSportTestlistMap().isEmpty()) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                }else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    List<MySportBeen.DataBean.SportTestlistMapBean> sportTestlistMap = mySportBeen.getData().getSportTestlistMap();
                    // A new layout manager and adapter are installed on every successful reply,
                    // replacing the previous ones rather than updating them.
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    MyPhysicAdapter myPhysicAdapter = new MyPhysicAdapter(getActivity(), sportTestlistMap);
                    recycler.setAdapter(myPhysicAdapter);
                    // All three detail buttons open the same screen with this fragment's tag. They
                    // differ only in the type extra: 1, 2 or 3.
                    recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("tag", "体能");
                            startActivity(intent);
                        }
                    });
                    article.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("tag", "体能");
                            startActivity(intent);
                        }
                    });
                    doctor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type", 3);
                            intent.putExtra("tag", "体能");
                            startActivity(intent);
                        }
                    });
                    // The latest record's date, trimmed to yyyy-MM-dd
                    String addDate = sportTestlistMap.get(0).getAddDate();
                    // This assumes addDate has at least ten characters. For example, a
                    // 19-character date-time keeps only its first ten, the date part, and anything
                    // shorter would throw here.
                    String substring = addDate.substring(0, 10);
                    datas.setText(substring + "");
                }
                look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                        intent.putExtra("module ", 9);
                        startActivity(intent);
                    }
                });
            }

            // On failure nothing changes, so the views keep whatever the previous reply or the
            // layout defaults showed.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });

        // The two icons are opposite toggles. This one hides myvis, shows myvistop and switches
        // the header background, and buttontop below restores the original state.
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
        // Opens the fitness test screen. It needs no data, so it is wired outside the reply.
        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PhysicalActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * The base class inflates the layout and returns its root. Binding here has to happen before
     * onResume, because initData uses every field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);//绑定Fragment
        return rootView;
    }

    /**
     * Supplies the layout id that BaseFragment inflates.
     */
    @Override
    protected int setContentView() {
        return R.layout.physical_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just the first, so records added on another screen show up
        // when the user comes back.
        initData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view hierarchy is gone. A later onCreateView binds a
        // fresh set into the same fragment.
        unbinder.unbind();//解除绑定Fragment
    }
}
