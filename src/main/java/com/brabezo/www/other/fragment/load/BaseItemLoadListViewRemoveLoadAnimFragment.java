/*
 * Loads the next page when scrolling brings the last item to the first visible position, in place
 * of the footer load-more animation. canLoadMore is cleared before the request and set again in
 * onListUpdated once the response is handled, so repeated scroll events send one request at a
 * time.
 */
package com.brabezo.www.other.fragment.load;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 去掉加载动画
 */
public abstract class BaseItemLoadListViewRemoveLoadAnimFragment<T> extends BaseItemLoadListViewFragment<T> {
    /**
     * Reset in onListUpdated on both success and failure, so a failed page can be requested again.
     */
    public boolean canLoadMore = true;

    @Override
    public boolean isLoadMoreEnabled() {
        // Returning false keeps onGroupsLoaded from re-enabling the refresh layout's footer
        // load-more.
        return false;
    }

    @Override
    public void onListUpdated(@Nullable List<T> t) {
        super.onListUpdated(t);
        canLoadMore = true;
    }

    //播放到最后自动加载下一页
    //但是this.loadMore()为异步,需设置一个是否能加载下一页的
    //bool,以防止读取重复的页;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(!getCacheHolder().isInUse()) {
            //隐藏底部的加载动画
            getRefreshLayout().setEnableAutoLoadMore(false);
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (!canLoadMore) return;
                    if (!isHasMore()) return;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    if (layoutManager == null) return;
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if (getAdapter() == null)return;
                    // Example: with 20 items, the next page is requested only when position 19 is
                    // the first visible item.
                    if (firstVisibleItemPosition == getAdapter().getItemCount() - 1) {
                        canLoadMore = false;
                        loadMore();
                    }
                }

            });
        }
    }
}
