/*
 * Splits fragment setup in two: the layout is inflated first, and initView and initData run only
 * once the view hierarchy exists.
 */
package com.valnedor.nutrition.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类。onCreateView 只加载布局，子类在自己的 onCreateView 里绑定控件；
 * 视图创建完成后（onViewCreated）再依次调用 initView()、initData()。
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot is needed because the fragment manager attaches the
        // returned view to the container itself.
        return inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view returned by onCreateView, and anything a
        // subclass bound in it, is ready here.
        initView();
        initData();
    }

    /**
     * 布局id
     */
    protected abstract int setContentView();

    protected abstract void initView();

    public abstract void initData();
}
