/*
 * Asks the server for the category list and passes the result to the listener. Success passes the
 * received items. Failure passes null, so the view always gets a callback and can end its loading
 * state.
 */
package com.brabezo.www.app.video.vip.list2;

import app.navigation.ApiUrls;
import app.vip.list.CategoryListListener;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;
import com.brabezo.www.app.video.vip.list2.category.CategoryRequest;

public class VipVideoPresenter extends BasePresenter {
    public CategoryListListener view;

    public VipVideoPresenter(CategoryListListener viewParam) {
        view = viewParam;
        init();
    }

    public void loadCategories() {
        CategoryRequest request = new CategoryRequest();
        // The request asks for status 1 and pid 0.
        request.setStatus(1);
        request.setPid(0);
        sendRequest(ApiUrls.videoCategoryUrl, request, CategoryListResult.class, new ApiClient.ResultListener<CategoryListResult>() {
            @Override
            public void onSuccess(String msg, CategoryListResult result) {
                // The listener check guards both callbacks in case view has been set to null.
                if (view != null) {
                    view.onCategoriesLoaded(result.getItem());
                }
            }

            @Override
            public boolean onFailure(String msg, BaseResult result) {
                if (view != null) {
                    view.onCategoriesLoaded(null);
                }
                return true;
            }
        });
    }
}
