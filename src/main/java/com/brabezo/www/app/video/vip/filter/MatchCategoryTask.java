/*
 * Runs off the UI thread to find the category in a category list response whose id equals the
 * callback's categoryId. It then posts that category to the UI thread through NotifyCategoryTask.
 */
package com.brabezo.www.app.video.vip.filter;

import com.brabezo.www.app.video.vip.list2.category.Category;
import com.brabezo.www.app.video.vip.list2.category.CategoryListResult;

import java.util.List;

public class MatchCategoryTask implements Runnable {
    public final CategoryCallback callback;
    public final CategoryListResult result;

    public MatchCategoryTask(CategoryCallback callback, CategoryListResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        List<Category> item = result.getItem();
        // A response without an item list ends silently, the same way as a list with no match.
        if(item == null){
            return;
        }
        for(Category category : item){
            // Only the first match is posted. For a target of 5 and ids 3, 5, 5, the scan stops at
            // the second entry.
            if(category.getCategoryId() == callback.categoryId) {
                VideoFilterPresenter.postOnUi(callback.presenter, new NotifyCategoryTask(this, category));
                return;
            }
        }
    }
}
