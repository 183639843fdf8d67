/*
 * Shows the walking screen, whose goassess button opens PostureActivity with type 2 for a
 * logged-in user, or LoginActivity when the stored "sso_tk" token is empty. It differs from
 * StandingFragment only in the target activity, the extra and the layout. Views are bound in
 * onCreateView and released in onDestroyView, and initData does nothing.
 */
package com.valnedor.nutrition.mHome.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnedor.nutrition.R;
import com.valnedor.nutrition.base.BaseFragment;
import com.valnedor.nutrition.login.activity.LoginActivity;
import com.valnedor.nutrition.mHome.activity.PostureActivity;
import com.valnedor.nutrition.util.SPUtils;

public class WalkingFragment extends BaseFragment {
    @BindView(R.id.goassess)
    Button goassess;
    Unbinder unbinder;

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        goassess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing or empty token counts as logged out and opens the login screen. Any
                // other value opens PostureActivity with type 2 (走姿).
                String tk = SPUtils.getInstance().getString("sso_tk");
                if (TextUtils.isEmpty(tk)) {
                    // 没有登录跳转到登录界面
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 已经登录跳转到评测界面
                    Intent intent = new Intent(getActivity(), PostureActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is the only handle used to release the goassess binding in
        // onDestroyView.
        unbinder=ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected int setContentView() {
        // This layout must hold a Button with id goassess, because that binding is required.
        return R.layout.walking;
    }
}
