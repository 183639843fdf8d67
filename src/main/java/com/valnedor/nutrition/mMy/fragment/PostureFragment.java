/*
 * Shows a user's posture test records. It wires navigation buttons to detail, history and test
 * screens, and toggles between two header panels. Each resume reads a stored user id and requests
 * the records. The reply either shows the empty panel or fills the list and the latest date.
 * Unlike the fitness fragment, every listener is attached right away, whatever the reply. Views
 * are bound in onCreateView and released in onDestroyView, and the reply handler stops early once
 * they are gone.
 */
package com.valnedor.nutrition.mMy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.valnedor.nutrition.aMain.MainActivity;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.mMy.activity.HealthRecorActivity;
import com.valnedor.nutrition.mMy.activity.MyPostureDetailsActivity;
import com.valnedor.nutrition.mMy.adapter.MyPostureAdapter;
import com.valnedor.nutrition.mMy.been.MyPostureBeen;
import com.valnedor.nutrition.net.ApiDataCallBack;
import com.valnedor.nutrition.net.RetrofitRequest;
import com.valnedor.nutrition.util.SPUtils;

import java.util.List;

public class PostureFragment extends BaseFragment {


    /**
     * These fields are package-visible so the binding class in the same package can assign them.
     */
    @BindView(R.id.look)
    ImageView look;
    @BindView(R.id.recycler)
    RecyclerView recycler;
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
    @BindView(R.id.datas)
    TextView datas;
    /**
     * Created in onCreateView and released once in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected void initView() {
    }


    /**
     * The base class inflates the layout. Binding must come before onResume, where initData uses
     * the fields.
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
        return R.layout.posture_fragment;
    }

    /**
     * Runs on each resume, repeating the request. Listeners are replaced rather than added,
     * because a view holds one click listener.
     */
    @Override
    public void initData() {
        String userId = SPUtils.getInstance().getString("detectionUserId");
        RetrofitRequest.personalCenterCommon(userId, new ApiDataCallBack<MyPostureBeen>() {
            @Override
            public void onSuccess(MyPostureBeen myPostureBeen) {
                // After onDestroyView the unbinder has nulled all bound fields, so a reply that
                // arrives late stops here instead of touching views.
                if (nodata == null) {
                    return;
                }
                // A non-zero code is shown as no records, and nothing else changes.
                if (myPostureBeen.getCode() != 0) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                    return;
                }
                MyPostureBeen.DataBean data = myPostureBeen.getData();
                // The empty panel also appears when the first record's date is null or empty, as
                // TextUtils.isEmpty covers both. That check also keeps the substring below from
                // seeing a null value.
                if (data.getList().isEmpty() || TextUtils.isEmpty(data.getList().get(0).getCreateDate())) {
                    nodata.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.GONE);
                }else {
                    nodata.setVisibility(View.GONE);
                    linear.setVisibility(View.VISIBLE);
                    List<MyPostureBeen.DataBean.ListBean> list = data.getList();
                    // A new layout manager and adapter replace the old ones on every successful
                    // reply.
                    recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                    MyPostureAdapter myPostureAdapter = new MyPostureAdapter(getActivity(), list);
                    recycler.setAdapter(myPostureAdapter);
                    // The latest record's date, trimmed to yyyy-MM-dd
                    String createDate = data.getList().get(0).getCreateDate();
                    // This needs createDate to have at least ten characters. For example, a
                    // 19-character date-time keeps its first ten, the date part.
                    String substring = createDate.substring(0, 10);
                    datas.setText(substring + "");
                }

            }

            // On failure the views keep their previous state.
            @Override
            public void onError(String errorCode, String errorMessage) {

            }
        });
        // These three buttons open the same detail screen with the posture tag and differ only in
        // the type extra: 1, 2 or 3. They are wired even when there are no records.
        recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("tag", "体姿");
                startActivity(intent);
            }
        });
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("tag", "体姿");
                startActivity(intent);
            }
        });
        doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MyPostureDetailsActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("tag", "体姿");
                startActivity(intent);
            }
        });
        // This icon and buttontop below are opposite toggles. This one hides myvis, shows myvistop
        // and switches the background, and the other reverses all three.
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
        // Returns to the main screen with page set to 2 instead of opening a test screen directly.
        goceping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("page", 2);
                startActivity(intent);
            }
        });
        // Opens the history screen with module 1. The fitness fragment passes 9 to the same
        // screen.
        look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthRecorActivity.class);
                intent.putExtra("module ", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made on other screens.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views with the view hierarchy. The fragment may bind again in a later
        // onCreateView.
        unbinder.unbind();//解除绑定Fragment
    }
}
