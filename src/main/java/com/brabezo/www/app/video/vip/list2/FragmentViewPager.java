/*
 * ViewPager that answers vertical scroll checks with the recycler view of the page it is showing.
 * A parent that asks canScrollVertically therefore learns whether the inner list can still move.
 */
package com.brabezo.www.app.video.vip.list2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;

public class FragmentViewPager extends ViewPager {
    public FragmentListAdapter listAdapter;

    public FragmentViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        BaseLoadListViewFragment fragment = listAdapter == null ? null : listAdapter.getCurrentFragment();
        if (fragment != null && fragment.getRecyclerView() != null) {
            return fragment.getRecyclerView().canScrollVertically(direction);
        }
        // If there is no adapter, current page or recycler view, the pager's own default answer is
        // used.
        return super.canScrollVertically(direction);
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Because of this cast, any adapter set here must be a FragmentListAdapter or null; any
        // other type throws ClassCastException.
        this.listAdapter = (FragmentListAdapter) adapter;
    }
}
