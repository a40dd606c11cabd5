/*
 * Base fragment for a pull-to-refresh list: it binds the recycler view, refresh layout and empty
 * container, creates the adapter and presenter, and starts the first load. Pull-down and footer
 * gestures call refresh and loadMore, which subclasses implement. Results come back through
 * ListCallback: onGroupsLoaded replaces the adapter's data and onListUpdated appends to it. The
 * empty view shows while the adapter has no items, and the hasMore field decides whether the
 * footer may load more.
 */
package com.brabezo.www.other.fragment.load;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.data.callback.ListCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.time.ImageLoader;

import info.cc.view.fragment.CacheViewFragment;

import java.util.Collection;
import java.util.List;

public abstract class BaseLoadListViewFragment<T> extends CacheViewFragment implements ListCallback<T> {
    @BindView(R.id.recyclerView)
    public SwipeRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyRelativeLayout)
    public RelativeLayout emptyRelativeLayout;
    @Nullable
    public BaseQuickAdapter<T, BaseViewHolder> adapter;

    /**
     * Set to false through setHasMore; onGroupsLoaded re-enables load-more only while this is
     * true.
     */
    public boolean hasMore = true;
    /**
     * Becomes true after the first onGroupsLoaded, whether or not that call carried data.
     */
    public boolean hasLoadedData = false;


    public SwipeRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract void initPresenter();

    @Override
    public boolean hasMore() {
        // The presenter returns this from its failure callbacks; it does not read the hasMore
        // field, which isHasMore returns.
        return true;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public abstract BaseQuickAdapter<T, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView);

    public boolean isShowEmptyView() {
        return true;
    }

    public boolean isLoadMoreEnabled() {
        return true;
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 是否自动刷新
     */
    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * Empty here; subclasses supply the request, and the pull-down listener and startFirstLoad
     * call it.
     */
    public void refresh() {
    }

    public void loadMore() {
    }

    public boolean isDataLoaded() {
        return hasLoadedData;
    }

    /**
     * Ends any running refresh or load-more animation at once, then starts autoRefresh 500 ms
     * later; the getView checks skip both steps when the view is gone.
     */
    public void stopRefreshing() {
        if (getView() != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh(0);
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore(0);
            }
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            }, 500L);
        }
    }

    public final void initRefreshLayout() {
        refreshLayout.setEnableOverScrollBounce(false);
        // The listener's onRefresh runs refresh and onLoadMore runs loadMore.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                BaseLoadListViewFragment.this.refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                BaseLoadListViewFragment.this.loadMore();
            }
        });
    }

    public View getRefreshView() {
        return refreshLayout;
    }

    /**
     * 当统计页数的时候，重写这个方法获取页数变化
     */
    @Override
    public void onPageChanged(int total) {

    }

    public void updateItem(int position, T t) {
        if (adapter != null) {
            adapter.setData(position, t);
        }
    }

    @Override
    public void onGroupsLoaded(@Nullable List<T> t) {
        hasLoadedData = true;
        // Passes false when t is null, so the refresh header finishes as failed.
        refreshLayout.finishRefresh(t != null);
        if (isRefreshEnabled()) {
            refreshLayout.setEnableRefresh(true);
        }
        // Load-more is switched on here because onViewCreated turns both gestures off before the
        // first load when auto refresh is on.
        if (hasMore && isLoadMoreEnabled()) {
            refreshLayout.setEnableLoadMore(true);
        }
        if (adapter != null) {
            adapter.setNewData(t);
        }
        updateEmptyView();
    }

    public void setRefreshAndLoadMoreEnabled(boolean enableRefresh, boolean enableLoadMore) {
        refreshLayout.setEnableRefresh(enableRefresh);
        refreshLayout.setEnableLoadMore(enableLoadMore);
    }


    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Also switches the footer gesture, so setHasMore(false) stops the layout from calling
        // loadMore.
        refreshLayout.setEnableLoadMore(hasMore);
    }

    public void removeItem(int index) {
        // Indexes at or past the list size are ignored; after a removal, the empty view and the
        // page count follow the new size.
        if (adapter != null && adapter.getData() != null && index < adapter.getData().size()) {
            adapter.remove(index);
            updateEmptyView();
            onPageChanged(adapter.getData().size());
        }
    }

    @Override
    public void onListUpdated(@Nullable List<T> t) {
        // A null list, a failed page, adds nothing but still ends the load-more animation.
        if (t != null && adapter != null) {
            adapter.addData((Collection<T>) t);
        }
        refreshLayout.finishLoadMore(0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(getLayoutResId()).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only when the cache holder is not in use; otherwise binding, adapter and
        // presenter are left as they are.
        if (!getCacheHolder().isInUse()) {
            ButterKnife.bind(this, view);
            initRefreshLayout();
            DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
            // Avoids the cross-fade when an item changes in place, as through updateItem.
            itemAnimator.setSupportsChangeAnimations(false);
            recyclerView.setItemAnimator(itemAnimator);

            adapter = createAdapter(recyclerView);

            View emptyView = createEmptyView();
            if (emptyView != null) {
                emptyView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                emptyRelativeLayout.addView(emptyView);
            }
            // Hidden until updateEmptyView runs after a load or a removal.
            emptyRelativeLayout.setVisibility(View.GONE);

            // Pull-down refresh is allowed only when item 0 is visible with its top at or below
            // the list's top edge. For example, item 0 scrolled up by 10 px has top -10, so
            // refresh is refused. Other layout managers and other cases fall back to the default
            // decision.
            refreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
                @Override
                public boolean canRefresh(View view) {
                    RecyclerView.LayoutManager manager = BaseLoadListViewFragment.this.recyclerView.getLayoutManager();
                    if (manager instanceof LinearLayoutManager) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                        int firstPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstPosition == 0) {
                            View c = layoutManager.getChildAt(firstPosition);
                            if (c != null) {
                                return c.getTop() >= 0;
                            }
                        }
                    }
                    return super.canRefresh(view);
                }
            });
            // The presenter must exist before startFirstLoad, because the subclass refresh sends
            // its request through it.
            initPresenter();
            if (isAutoRefresh()) {
                // Both gestures stay off during the first load until onGroupsLoaded turns them
                // back on.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
                startFirstLoad();
            }
        }
    }

    public final void updateEmptyView() {
        // && binds tighter than ||, so either having items or isShowEmptyView returning false
        // hides the empty view.
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0 || !isShowEmptyView()) {
            emptyRelativeLayout.setVisibility(View.GONE);
        } else {
            emptyRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hook for the first load; by default the same as a pull-down refresh.
     */
    public void startFirstLoad() {
        refresh();
    }



    public void clearData() {
        if (adapter != null && adapter.getData() != null) {
            adapter.setNewData((List<T>) null);
        }
    }


    @Nullable
    public View createEmptyView() {
        // Inflated without a parent; onViewCreated gives it match-parent params before adding it
        // to the empty container.
        View emptyView = getLayoutInflater().inflate(R.layout.load_list_empty_layout, null);
        ImageLoader.loadImageSimple(R.drawable.not_content, (ImageView) emptyView.findViewById(R.id.emptyImageView));
        return emptyView;
    }

    public void reload() {
        // The indicators and the items are reset here; the refresh that stopRefreshing starts
        // 500 ms later sends the new request.
        clearData();
        stopRefreshing();
    }

    @Nullable
    public BaseQuickAdapter<T, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public int getLayoutResId() {
        return R.layout.load_list_layout;
    }
}
