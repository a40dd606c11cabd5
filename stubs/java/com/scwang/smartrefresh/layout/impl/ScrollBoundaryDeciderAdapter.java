// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.impl;

import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

/**
 * The default boundary test: the content (or, for a wrapper, the visible scrolling view inside it)
 * is at its top when it cannot scroll up any more, and at its end when it cannot scroll down any
 * more.
 */
public class ScrollBoundaryDeciderAdapter implements ScrollBoundaryDecider {

    @Override
    public boolean canRefresh(View content) {
        return !scrollingView(content).canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return !scrollingView(content).canScrollVertically(1);
    }

    private static View scrollingView(View view) {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                View found = scrollingView(child);
                if (found.canScrollVertically(1) || found.canScrollVertically(-1)) {
                    return found;
                }
            }
        }
        return view;
    }
}
