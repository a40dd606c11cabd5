/*
 * Receives the category list response for VideoFilterPresenter.loadCategories and hands the id
 * search to a background thread through MatchCategoryTask. A failed request starts no further
 * work.
 */
package com.brabezo.www.app.video.vip.filter;

import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;

public class CategoryCallback implements ApiClient.ResultListener<CategoryListResult> {
    /**
     * The presenter supplies the thread helpers and the view. categoryId is the id that
     * MatchCategoryTask looks for in the response.
     */
    public final VideoFilterPresenter presenter;
    public final int categoryId;

    public CategoryCallback(VideoFilterPresenter presenter, int categoryId) {
        this.presenter = presenter;
        this.categoryId = categoryId;
    }

    @Override
    public void onSuccess(String path, CategoryListResult result) {
        VideoFilterPresenter.postOnBackground(presenter, new MatchCategoryTask(this, result));
    }

    @Override
    public boolean onFailure(String path, BaseResult errResult) {
        // A failure starts no lookup, so onCategorySelected is never called and the title stays as
        // onCreate set it.
        return true;
    }
}
