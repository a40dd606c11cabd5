/*
 * Handles the reply to the sub-category request sent by CategoryLoadTask. On success it appends
 * the returned categories to the task's shared list, resets the presenter's sections to an empty
 * list and starts the per-category video loads. On failure it sets the sections to null and moves
 * the presenter's task queue on.
 */
package com.brabezo.www.app.video.vip.list2;

import app.vip.list.CategoryVideos;
import app.api.ApiClient;

import com.cc.jzlibrary.BaseResult;
import com.brabezo.www.app.video.vip.list2.category.Category;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoadCallback implements ApiClient.ResultListener<CategoryListResult> {

    public final CategoryLoadTask task;

    public CategoryLoadCallback(CategoryLoadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String action, CategoryListResult result) {
        List<Category> categories = result.getItem();
        // A null item list counts as empty, so loadCategories finds nothing to fetch and goes
        // straight to the next queued task.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        task.categories.addAll(categories);
        // The sections list must be non-null before category loading starts, because
        // loadCategories only adds a result when categorySections is not null.
        VideoListPresenter.setCategorySections(task.presenter, new ArrayList<CategoryVideos>());
        VideoListPresenter.continueLoadingCategories(task.presenter, task.categories);
    }

    @Override
    public boolean onFailure(String action, BaseResult result) {
        VideoListPresenter.setCategorySections(task.presenter, null);
        VideoListPresenter.advance(task.presenter);
        return true;
    }
}
