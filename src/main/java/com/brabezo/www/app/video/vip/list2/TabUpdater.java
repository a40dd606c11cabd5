/*
 * Runs on the main thread after CategoryTabBuilder. It puts a new pager adapter built from the
 * same category list into the fragment, links the tab layout to the pager, and then puts each
 * prepared tab view onto the tab with the same index. Last, it enables pull-to-refresh and ends
 * any refresh in progress.
 */
package com.brabezo.www.app.video.vip.list2;

import android.view.View;
import android.widget.TextView;

import app.vip.list.CategoryView;

import com.brabezo.app.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Sets up the pager and the tab layout with the built category tabs.
 */
public class TabUpdater implements Runnable {
    public final CategoryTabBuilder builder;
    public final List tabs;

    public TabUpdater(CategoryTabBuilder builderParam, List tabsParam) {
        this.builder = builderParam;
        this.tabs = tabsParam;
    }

    @Override
    public void run() {
        builder.fragment.adapter = new FragmentListAdapter(builder.fragment, builder.categories);
        // Keeps up to three pages on each side of the current page alive, so nearby category pages
        // are not rebuilt when the user swipes.
        builder.fragment.contentViewPager.setOffscreenPageLimit(3);
        builder.fragment.contentViewPager.setAdapter(builder.fragment.adapter);
        // This creates the tabs from the adapter's pages, so it must come after setAdapter and
        // before the loop that fills in the tabs.
        builder.fragment.tabTabLayout.setupWithViewPager(builder.fragment.contentViewPager);
        // getTabAt returns null when index i is beyond the number of tabs, and those items are
        // skipped.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = builder.fragment.tabTabLayout.getTabAt(i);
            CategoryView item = (CategoryView) tabs.get(i);
            if (tab != null) {
                View view = item.getView();
                TextView titleTextView = view.findViewById(R.id.titleTextView);
                titleTextView.setText(item.getCategory().getName());
                tab.setCustomView(view);
            }
        }
        // Refresh stays disabled until the first tabs are in place; from then on, a pull reloads
        // the categories.
        builder.fragment.refreshLayout.setEnableRefresh(true);
        builder.fragment.refreshLayout.finishRefresh();
    }
}
