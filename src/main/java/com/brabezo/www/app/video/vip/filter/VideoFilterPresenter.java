/*
 * Looks up one category for VideoFilterActivity's title. loadCategories requests the category
 * list, and CategoryCallback, MatchCategoryTask and NotifyCategoryTask carry the response to a
 * background search. The matching category then comes back on the UI thread to the
 * CategorySelectListener view.
 */
package com.brabezo.www.app.video.vip.filter;

import app.navigation.ApiUrls;
import app.main.core.feature.video.vip.filter.CategorySelectListener;

import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;
import com.brabezo.www.app.video.vip.list2.category.CategoryRequest;

public class VideoFilterPresenter extends BasePresenter {
    public CategorySelectListener view;

    public VideoFilterPresenter(CategorySelectListener view) {
        this.view = view;
        init();
    }

    /**
     * These static helpers let the task classes reach the view and this presenter's thread
     * methods.
     */
    public static CategorySelectListener getView(VideoFilterPresenter presenter) {
        return presenter.view;
    }

    public static void postOnUi(VideoFilterPresenter presenter, Runnable runnable) {
        presenter.runOnUiThread(runnable);
    }

    public static void postOnBackground(VideoFilterPresenter presenter, Runnable runnable) {
        presenter.runInBackground(runnable);
    }

    /**
     * Only status 1 is set on the request. categoryId stays in the callback and is used to match
     * the response.
     */
    public void loadCategories(int categoryId){
        CategoryRequest request = new CategoryRequest();
        request.setStatus(1);

        sendRequest(ApiUrls.videoCategoryUrl
                , request
                , CategoryListResult.class
                , new CategoryCallback(this, categoryId));
    }
}
