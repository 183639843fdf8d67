// Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView: the type of the "load more" footer
// an adapter is given.
package com.chad.library.adapter.base.loadmore;

public abstract class LoadMoreView {
}
