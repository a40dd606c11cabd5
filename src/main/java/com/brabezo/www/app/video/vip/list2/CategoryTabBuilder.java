/*
 * Builds one inflated tab view per category on a worker thread, pairing each view with its
 * category, then posts the finished list to the main thread for TabUpdater to attach. The fragment
 * and the category list stay in public fields so TabUpdater can reach both through this builder.
 */
package com.brabezo.www.app.video.vip.list2;

import android.view.View;

import app.vip.list.CategoryView;

import app.time.TaskManager;

import com.brabezo.app.R;
import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates a tab view for each category, then hands the tabs to the main thread.
 */
public class CategoryTabBuilder implements Runnable {
    public final VipVideoFragment fragment;
    public final List categories;

    public CategoryTabBuilder(VipVideoFragment fragmentParam, List hotCategoryListParam) {
        fragment = fragmentParam;
        categories = hotCategoryListParam;
    }

    @Override
    public void run() {
        List<CategoryView> items = new ArrayList<CategoryView>();
        // A null list, which the presenter passes after a failed load, gives an empty list of
        // tabs, but TabUpdater is still posted so the refresh spinner is stopped.
        if (categories != null) {
            for (Object categoryObject : categories) {
                Category category = (Category) categoryObject;
                // Each tab is inflated with no parent because TabLayout becomes its parent when it
                // is set as the tab's custom view.
                View view = fragment.getLayoutInflater().inflate(R.layout.app_tab, null);
                CategoryView item = new CategoryView(view, category);
                items.add(item);
            }
        }
        TaskManager.getInstance().runOnMain(new TabUpdater(this, items));
    }
}
