/*
 * Binds the paged list to LoadListViewPresenter, built with getUrl. Each page request is a
 * ListRequest that pairs the subclass's createRequest(page) with getResultClass, so the response
 * can be parsed into the list result type.
 */
package com.brabezo.www.other.fragment.load;

import app.data.callback.ItemObserver;
import app.data.callback.ListCallback;
import app.data.callback.ListRequest;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class BaseItemLoadListViewFragment<T> extends BaseItemLoadFragment<T> implements ListCallback<T>{
    @Override
    public SwipeRecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public ItemObserver createPresenter() {
        LoadListViewPresenter presenter = new LoadListViewPresenter<T>(this);
        presenter.setUrl(getUrl());
        // The presenter gets this fragment as its ListCallback and, as a lifecycle observer,
        // receives the fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
        return presenter;
    }

    @Override
    public Object createFirstPageParams() {
        ListRequest request = new ListRequest();
        // The first page is numbered 1, matching the counter reset in refresh.
        request.setRequest(createRequest(1));
        request.setResultType(getResultClass());
        return request;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public Object createPageParams(int page) {
        ListRequest request = new ListRequest();
        request.setRequest(createRequest(page));
        request.setResultType(getResultClass());
        return request;
    }


    public abstract String getUrl();
    public abstract Class<? extends BaseListResult<T>> getResultClass();
    public abstract BaseRequest createRequest(int page);
}
