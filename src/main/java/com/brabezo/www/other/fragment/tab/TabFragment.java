/*
 * Abstract fragment that shows a tab strip over paged content: onCreateView inflates getLayoutId
 * through obtainHolder, and onViewCreated binds the views and builds a BaseTabFragmentAdapter over
 * getTabItems. It then links the TabLayout to the ViewPager, gives each tab a custom view from
 * createTabView and selects getDefaultTabIndex. Subclasses supply the items and tab views and may
 * change the layout or default index. The adapter field stays null until that setup has run.
 */
package com.brabezo.www.other.fragment.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.fragment.FragmentHolder;

import com.brabezo.app.R;
import com.google.android.material.tabs.TabLayout;

import info.cc.view.fragment.CacheViewFragment;

import java.util.List;

/**
 * 标签列表
 */
public abstract class TabFragment<T extends FragmentHolder> extends CacheViewFragment {

    /**
     * Read once per fresh view; the adapter keeps this same list and indexes it by page position.
     */
    @NonNull
    public abstract List<T> getTabItems();

    public abstract View createTabView(T tab);

    @BindView(R.id.tabTabLayout)
    public TabLayout tabTabLayout;

    @BindView(R.id.contentViewPager)
    public ViewPager contentViewPager;

    public BaseTabFragmentAdapter<T> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(getLayoutId()).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // views are bound only when the cached view was not reused
        if (!getCacheHolder().isInUse()) {

            ButterKnife.bind(this, view);

            List<T> items = getTabItems();
            // The child fragment manager makes the page fragments belong to this fragment rather
            // than to the activity.
            adapter = new BaseTabFragmentAdapter<>(getChildFragmentManager(), items);
            contentViewPager.setAdapter(adapter);
            tabTabLayout.setupWithViewPager(contentViewPager);
            // setupWithViewPager makes one tab per adapter page, so tab i pairs with items.get(i).
            for (int i = 0; i < items.size(); i++) {
                TabLayout.Tab tab = tabTabLayout.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(createTabView(items.get(i)));
                }
            }

            TabLayout.Tab tabAt = tabTabLayout.getTabAt(getDefaultTabIndex());
            if (tabAt != null)
                tabAt.select();

        }

    }

    public ViewPager getContentViewPager() {
        return contentViewPager;
    }

    public int getDefaultTabIndex() {
        return 0;
    }

    public BaseTabFragmentAdapter<T> getAdapter() {
        return adapter;
    }

    public int getLayoutId() {
        return R.layout.tab_layout;
    }

    /**
     * Null before the view exists or when the layout has no lineView.
     */
    @Nullable
    public View getLineView() {
        return getView() != null ? getView().findViewById(R.id.lineView) : null;
    }

    public TabLayout getTabLayout() {
        return tabTabLayout;
    }
}
