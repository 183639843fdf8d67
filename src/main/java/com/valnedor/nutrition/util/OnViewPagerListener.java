package com.valnedor.nutrition.util;

import android.view.View;

/**
 * PagerLayoutManager 翻页回调
 */
public interface OnViewPagerListener {

    /**
     * 第一页显示出来
     */
    void onInitComplete(View view);

    /**
     * 页面移出
     *
     * @param isNext true 向后翻
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 页面选中
     *
     * @param isBottom 是否最后一页
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
