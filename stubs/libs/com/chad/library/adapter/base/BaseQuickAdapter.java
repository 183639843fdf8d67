// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a small RecyclerView adapter.
// Each row is inflated from one layout and filled by convert(); when the last row is shown it asks
// its listener for more, until loadMoreEnd(); loadMoreFail() lets it ask again.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private final int layoutResId;
    private final List<T> data;
    private LoadMoreView loadMoreView;
    private RequestLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean loadMoreEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // This is always a plain BaseViewHolder with an unchecked cast to K, where the library
        // creates an instance of K itself.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        if (position == data.size() - 1 && loadMoreListener != null && !loading && !loadMoreEnd) {
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This view is kept but never shown, and no footer row is added, unlike the library, which
     * shows it while loading, at the end and on failure.
     */
    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMoreEnd() {
        loading = false;
        loadMoreEnd = true;
    }

    /** Shows the given rows in place of the old ones. */
    public void setNewData(List<T> newData) {
        data.clear();
        if (newData != null) {
            data.addAll(newData);
        }
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
