// Stand-in for SmartRefreshLayout 1.x (not served here): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Says whether the content is at its top (a pull down may refresh) or at its end (a pull up may
 * load more).
 */
public interface ScrollBoundaryDecider {
    boolean canRefresh(View content);

    boolean canLoadMore(View content);
}
