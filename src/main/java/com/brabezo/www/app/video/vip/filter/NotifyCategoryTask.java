/*
 * Runs on the UI thread and passes the matched category to the presenter's view.
 * VideoFilterActivity uses it to set its title.
 */
package com.brabezo.www.app.video.vip.filter;

import com.brabezo.www.app.video.vip.list2.category.Category;

public class NotifyCategoryTask implements Runnable {
    public final MatchCategoryTask matchTask;
    public final Category category;

    public NotifyCategoryTask(MatchCategoryTask matchTask, Category category) {
        this.matchTask = matchTask;
        this.category = category;
    }

    @Override
    public void run() {
        // The view is read when the task runs, and the call is skipped if it is null.
        if(VideoFilterPresenter.getView(matchTask.callback.presenter) != null){
            VideoFilterPresenter.getView(matchTask.callback.presenter).onCategorySelected(category);
        }
    }
}
