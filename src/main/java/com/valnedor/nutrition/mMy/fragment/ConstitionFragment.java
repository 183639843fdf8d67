/*
 * Loads the sport test list for the user id stored under "detectionUserId". It then shows either
 * an empty-state panel or the content panel, which holds the list, the first entry's date and
 * three buttons that open MyPostureDetailsActivity with the tag "体质". onCreateView binds the views
 * through ButterKnife, onResume runs initData on every return to the screen, and onDestroyView
 * unbinds them. The network callback depends on that unbinding, because it checks a bound field
 * for null before touching any view. Two image views switch between two alternative panels, and
 * two more open a test screen and a health-record screen.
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
import com.valnedor.nutrition.mHome.activity.ConstitionActivity;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.adapter.MyPhysicAdapter;
import com.valnedor.nutrition.mMy.been.MySportBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

import java.util.List;

public class ConstitionFragment extends BaseFragment {
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.goceping)
    Button goceping;
    @BindView(R.id.nodata)
    LinearLayout nodata;
    @BindView(R.id.linear)
    LinearLayout linear;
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
    @BindView(R.id.datas)
    TextView datas;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, and
     * a binding can be unbound only once.
     */
    Unbinder unbinder;

    @Override
    protected int setContentView() {
        // The consti_fragment layout must contain every id named in the @BindView annotations,
        // because the binding class requires each one.
        return R.layout.consti_fragment;
    }

    @Override
    protected void initView() {
    }

    /**
     * Runs from onResume, so each visit sends a fresh request and attaches the click listeners
     * again; setOnClickListener replaces the earlier listener, so handlers do not pile up. The
     * request passes the stored user id together with the value 1.
     */
    @Override
    public void initData() {
        //体质情况
        RetrofitRequest.personalsporttest(SPUtils.getInstance().getString("detectionUserId"), 1, new ApiDataCallBack<MySportBeen>() {
            @Override
            public void onSuccess(MySportBeen been) {
                // unbind in onDestroyView nulls all bound fields together, so if the reply arrives
                // after the view is gone, nodata is null and the callback returns before touching
                // any view.
                if (nodata == null) {
                    return;
                }
                // Any non-zero code is handled like an empty result: the empty panel is shown and
                // the content panel is hidden.
                if (been.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    return;
                }
                List<MySportBeen.DataBean.SportTestlistMapBean> sportTestlistMap = been.getData().getSportTestlistMap();
                // A null or empty list shows the empty state (nodata) and hides linear. Any list
                // with entries takes the content branch.
                if (sportTestlistMap == null || sportTestlistMap.isEmpty()) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                } else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    // A new layout manager and adapter are built on every successful reply, so the
                    // list shows only the latest response.
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    MyPhysicAdapter adapter = new MyPhysicAdapter(getActivity(), sportTestlistMap);
                    recycler.setAdapter(adapter);
                    // The three buttons differ only in the "type" extra (1, 2 or 3); all three
                    // send the same tag to the same details activity.
                    recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type",1);
                            intent.putExtra("tag","体质");
                            startActivity(intent);
                        }
                    });
                    article.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type",2);
                            intent.putExtra("tag","体质");
                            startActivity(intent);
                        }
                    });
                    doctor.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                            intent.putExtra("type",3);
                            intent.putExtra("tag","体质");
                            startActivity(intent);
                        }
                    });

                    //时间
                    String s = sportTestlistMap.get(0).getAddDate().substring(0, 10);
                    // The date shown is the first ten characters of the first entry's addDate, so
                    // that string must be at least ten characters long; for example "yyyy-MM-dd
                    // HH:mm" is cut to "yyyy-MM-dd".
                    datas.setText(""+s);
                }

            }

            // On failure nothing changes, and the panels keep whatever visibility the layout or an
            // earlier reply gave them.
            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });

        // button and buttontop form a toggle. This one hides myvis, shows myvistop and sets the
        // myposturewrite background, and buttontop reverses all three, using posturegreen.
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
                myposture.setBackgroundResource(R.mipmap.posturegreen);
                myvis.setVisibility(View.VISIBLE);
                myvistop.setVisibility(View.GONE);
            }
        });
        // Opens ConstitionActivity with no extras.
        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ConstitionActivity.class);
                startActivity(intent);
            }
        });
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                // The extra key is "module " including its trailing space, so the receiving
                // activity must read that exact string to get 14.
                intent.putExtra("module ", 14);
                startActivity(intent);
            }
        });
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind creates ConstitionFragment_ViewBinding for this fragment and the root
        // view, filling every @BindView field before onResume can call initData.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Calling initData here refreshes the data each time the fragment returns to the
        // foreground, not only when it is first shown.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, after which a late network callback finds nodata null and
        // exits; a second unbind without a new bind throws IllegalStateException.
        unbinder.unbind();
    }
}
