/*
 * Keeps a page counter for a paged list: refresh resets it to 1 and requests the first page
 * through onItemRemoved, and loadMore increments it and requests that page through onItemAdded.
 */
package com.brabezo.www.other.fragment.load;

import androidx.annotation.Nullable;

import app.data.callback.ItemObserver;

import java.util.List;

/**
 * 可分页的list view
 */
public abstract class BaseItemLoadFragment<T> extends BaseLoadListViewFragment<T> {
    public ItemObserver presenter;
    public int page = 1;
    public int maxPage = 1000;

    public abstract ItemObserver createPresenter();

    @Override
    public void initPresenter() {
        this.presenter = createPresenter();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        page ++;
        presenter.onItemAdded(createPageParams(page));
    }

    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        presenter.onItemRemoved(createFirstPageParams());
    }

    public abstract Object createFirstPageParams();
    public abstract Object createPageParams(int page);

    @Override
    public void onListUpdated(@Nullable List<T> t) {
        if (t == null) {
            // A null page leaves the counter on the last page that loaded, so the next loadMore
            // asks for the failed page again; reaching maxPage then turns load-more off.
            page --;
        }
        super.onListUpdated(t);
        if(page >= maxPage) {
            setHasMore(false);
        }
    }



}
