/*
 * Sends list page requests for a ListCallback and passes the results back to it. onItemRemoved
 * loads the first page and reports through onGroupsLoaded and onPageChanged. onItemAdded loads a
 * later page and reports through onListUpdated. Both take a ListRequest whose request and result
 * type are sent to the url given through setUrl.
 */
package com.brabezo.www.other.fragment.load;

import app.api.ApiClient;
import app.data.callback.ItemObserver;
import app.data.callback.ListCallback;
import app.data.callback.ListRequest;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

public class LoadListViewPresenter<T> extends BasePresenter implements ItemObserver {

    public ListCallback<T> listView;
    public String url;

    public LoadListViewPresenter(ListCallback<T> view) {
        this.listView = view;
        init();
    }

    @Override
    public void onItemAdded(Object object) {
        // A parameter of any other type fails with ClassCastException.
        ListRequest request = (ListRequest) object;
        request(url, request.getRequest(), request.getResultType(), new ApiClient.ResultListener<BaseListResult<T>>() {
            @Override
            public void onSuccess(String message, BaseListResult<T> result) {
                if (listView != null) {
                    // A result with no items reaches onListUpdated as null, so the fragment
                    // handles it like a failed page and steps its page counter back.
                    listView.onListUpdated(result.getItem() != null ? result.getItem() : null);
                }
            }

            @Override
            public boolean onFailure(String message, BaseResult result) {
                if (listView != null) {
                    listView.onListUpdated(null);
                }
                // Returns the view's hasMore(), which is true in BaseLoadListViewFragment, or
                // false when there is no view.
                return listView != null && listView.hasMore();
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public void onItemRemoved(Object object) {
        ListRequest request = (ListRequest) object;
        request(url, request.getRequest(), request.getResultType(), new ApiClient.ResultListener<BaseListResult<T>>() {
            @Override
            public void onSuccess(String message, BaseListResult<T> result) {
                if (listView != null) {
                    listView.onGroupsLoaded(result.getItem() != null ? result.getItem() : null);
                    if (result.getPage() != null) {
                        // The total comes from the result's page info and is not reported when the
                        // response has none.
                        listView.onPageChanged(result.getPage().getToall());
                    }
                }
            }

            @Override
            public boolean onFailure(String message, BaseResult result) {
                if (listView != null) {
                    listView.onGroupsLoaded(null);
                    listView.onPageChanged(0);
                }
                return listView != null && listView.hasMore();
            }
        });
    }
}
