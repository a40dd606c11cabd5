/*
 * Third step of the presenter's task queue. It asks the category endpoint for children of the
 * presenter's current category id with status 1. It hands the reply to a CategoryLoadCallback
 * bound to this task.
 */
package com.brabezo.www.app.video.vip.list2;

import app.navigation.ApiUrls;

import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;
import com.brabezo.www.app.video.vip.list2.category.CategoryRequest;

import java.util.List;

public class CategoryLoadTask implements Runnable {
    public final VideoListPresenter presenter;
    /**
     * This raw list is filled by CategoryLoadCallback and then drained by the presenter, one entry
     * per video request.
     */
    public final List categories;

    public CategoryLoadTask(VideoListPresenter presenter, List categories) {
        this.presenter = presenter;
        this.categories = categories;
    }

    @Override
    public void run() { // 加载子分类
        CategoryRequest categoryRequest = new CategoryRequest();
        categoryRequest.setPid(VideoListPresenter.getCategoryId2(presenter));
        categoryRequest.setStatus(1);
        VideoListPresenter.requestCategories(presenter, ApiUrls.videoCategoryUrl, categoryRequest, CategoryListResult.class, new CategoryLoadCallback(this));
    }
}
