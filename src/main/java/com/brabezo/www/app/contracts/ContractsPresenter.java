package com.brabezo.www.app.contracts;

import app.navigation.ApiUrls;
import app.search.SearchListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseRequest;
import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;

/**
 * Fetches the system config and hands only its contracts text to the view.
 */
public class ContractsPresenter extends BasePresenter {

    private SearchListener view;

    public ContractsPresenter(SearchListener view) {
        this.view = view;
        init();
    }

    public void loadContracts() {
        request(ApiUrls.systemConfigUrl, new BaseRequest(), SystemConfigResult.class, true, new ApiClient.ResultListener<SystemConfigResult>() {
            @Override
            public void onSuccess(String url, SystemConfigResult result) {
                // If the result has no item, the view is called back with null. A null contracts
                // value reaches the view and is treated like a failure.
                if (view != null) {
                    view.onSearch(result.getItem() != null ? result.getItem().getContracts() : null);
                }
            }

            @Override
            public boolean onFailure(String url, BaseResult result) {
                if (view != null) {
                    // Failure is reported as null, which the view treats as "nothing to show".
                    view.onSearch(null);
                }
                return false;
            }
        });
    }
}
