/*
 * Pager adapter that supplies one VideoListFragment per category, held in the parent fragment's
 * child fragment manager. It also records which page is primary, so FragmentViewPager can forward
 * scroll checks to that page's list.
 */
package com.brabezo.www.app.video.vip.list2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
    public List<Category> categories;
    public VipVideoFragment parentFragment;
    public VideoListFragment currentFragment;

    public FragmentListAdapter(VipVideoFragment fragment, List<Category> categories) {
        super(fragment.getChildFragmentManager());
        this.parentFragment = fragment;
        this.categories = categories;
    }

    public VideoListFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public int getCount() {
        // A null category list gives an empty pager instead of failing.
        return categories != null ? categories.size() : 0;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.attachVipFragment(parentFragment);
        // Only the category id is passed on. The page's onCreate hands it to its presenter, so it
        // must be set before the fragment is created.
        fragment.setCategoryId(categories.get(position).getCategoryId());
        return fragment;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this whenever the shown page changes, which keeps currentFragment
        // pointing at the visible page.
        currentFragment = (VideoListFragment) object;
    }
}
