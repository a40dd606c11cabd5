/*
 * Builds three tab pages (fans, followed users, followed shops) and remembers each page's
 * position. The pages call the update methods to append their loaded totals to the tab titles.
 * getTabItems fills tabs and the indices, so it must run before any update method or onViewCreated
 * can use them.
 */
package com.brabezo.www.app.concern;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.app.concern.fans.FansListFragment;
import com.brabezo.www.app.concern.follow.shop.ShopListFragment;
import com.brabezo.www.app.concern.follow.user.FollowUserListFragment;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

public class ConcernFragment extends AppTabFragment {
    /**
     * Position of each page in tabs, recorded as it is added in getTabItems. The order is fans 0,
     * followed users 1, shops 2.
     */
    public int fansTabIndex;

    public int shopTabIndex;
    public int followUserTabIndex;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager=getContentViewPager();
        if(viewPager!=null&&tabs!=null){
            // Raises the offscreen limit to the tab count (3 here), so every page stays alive
            // while the user switches tabs.
            viewPager.setOffscreenPageLimit(tabs.size());
        }
    }

    /**
     * Null until getTabItems runs, so the update methods below throw if they are called earlier.
     */
    public List<TaggedFragmentHolder> tabs;

    public void updateShopCount(int total) {
        TaggedFragmentHolder taggedFragmentHolder=tabs.get(shopTabIndex);
        // The tab text becomes the tag followed by the total in parentheses. For example, tag T
        // with total 12 shows "T(12)", and each call replaces the previous text rather than
        // appending to it.
        bindTitle(taggedFragmentHolder.getView(),taggedFragmentHolder.getTag()+"("+total+")");
    }

    public void updateFollowUserCount(int total) {
        TaggedFragmentHolder taggedFragmentHolder=tabs.get(followUserTabIndex);
        bindTitle(taggedFragmentHolder.getView(),taggedFragmentHolder.getTag()+"("+total+")");
    }

    public void updateFansCount(int total) {
        TaggedFragmentHolder taggedFragmentHolder=tabs.get(fansTabIndex);
        bindTitle(taggedFragmentHolder.getView(),taggedFragmentHolder.getTag()+"("+total+")");
    }

    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems() {
        tabs = new ArrayList<>();
        TaggedFragmentHolder fansListFragment = new TaggedFragmentHolder(getString(R.string.concern_my_fans), new FansListFragment());
        tabs.add(fansListFragment);
        // Reading size()-1 right after each add gives the index just used. Reordering these blocks
        // keeps the indices correct on its own.
        fansTabIndex=tabs.size()-1;
        TaggedFragmentHolder followUserListFragment = new TaggedFragmentHolder(getString(R.string.concern_follow_user), new FollowUserListFragment());
        tabs.add(followUserListFragment);
        followUserTabIndex=tabs.size()-1;
        TaggedFragmentHolder followShopListFragment = new TaggedFragmentHolder(getString(R.string.concern_follow_shop), new ShopListFragment());
        tabs.add(followShopListFragment);
        shopTabIndex=tabs.size()-1;
        return tabs;
    }
}
