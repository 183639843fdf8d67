package com.valnedor.nutrition.base.loadmore;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表底部“加载更多”样式。所用适配器不绘制底部栏，这里只需提供类型。
 */
public class CustomLoadMoreView extends LoadMoreView {
}
