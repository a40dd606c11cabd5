/*
 * Adapts a list of fragment holders to a ViewPager: getCount and getItem read the shared items
 * list by position. Whenever the pager sets its primary page, the optional selectListener receives
 * that page's holder and fragment. FragmentStatePagerAdapter does the saving and removal of page
 * fragments.
 */
package com.brabezo.www.other.fragment.tab;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.fragment.FragmentBinder;
import app.ui.fragment.FragmentHolder;

import java.util.List;

public class BaseTabFragmentAdapter<T extends FragmentHolder> extends FragmentStatePagerAdapter {

    public List<T> items;
    public FragmentBinder<T> selectListener;

    public BaseTabFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<T> items) {
        super(fm);
        this.items = items;
    }

    public void setSelectListener(FragmentBinder<T> selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager passes whatever instantiateItem returned, so this check keeps the cast from
        // failing when the object is not a Fragment.
        if (object instanceof Fragment) {
            if (selectListener != null)
                selectListener.bind(items.get(position), (Fragment) object);
        }
    }
}
