/*
 * Swaps in the scrolling tab layout; all other tab behaviour is inherited unchanged.
 */
package com.brabezo.www.other.fragment.tab.app;

import com.brabezo.app.R;

/**
 * 水平滚动标签列表
 */
public abstract class AppScrollTabFragment extends AppTabFragment {

    @Override
    public int getLayoutId() {
        return R.layout.scroll_tab_layout;
    }

}
