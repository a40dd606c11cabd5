/*
 * Collection screen with three tabs, built in a fixed order: short videos, videos, then goods.
 * getTabItems builds the tab list and records where each tab sits. The child list fragments later
 * call the update methods with their total counts, and those methods relabel the matching tab.
 */
package com.brabezo.www.app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.www.app.collection.goods.GoodsListFragment;
import com.brabezo.www.app.collection.video.brief.BriefVideoListFragment;
import com.brabezo.www.app.collection.video.vip.VipVideoListFragment;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends AppTabFragment {
    /**
     * Filled only by getTabItems, so the update methods need that call to have run first or
     * tabs.get hits a null list.
     */
    public List<TaggedFragmentHolder> tabs;
    public int briefIndex;
    public int goodsIndex;
    public int videoIndex;

    /**
     * Relabels the tab as its tag plus the count in brackets, so a count of 7 turns "短视频" into
     * "短视频(7)".
     */
    public void updateBriefCount(int count) {
        TaggedFragmentHolder tab = tabs.get(briefIndex);
        bindTitle(tab.getView(), tab.getTag() + "(" + count + ")");
    }

    public void updateGoodsCount(int count) {
        TaggedFragmentHolder tab = tabs.get(goodsIndex);
        bindTitle(tab.getView(), tab.getTag() + "(" + count + ")");
    }

    public void updateVideoCount(int count) {
        TaggedFragmentHolder tab = tabs.get(videoIndex);
        bindTitle(tab.getView(), tab.getTag() + "(" + count + ")");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the line view when the base class has one, leaving no separator under the tab
        // strip.
        if (getLineView() != null)
            getLineView().setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems() {
        // Each call builds a fresh list and recomputes the indices; in this order brief is 0,
        // video is 1 and goods is 2.
        tabs = new ArrayList<>();
        BriefVideoListFragment briefVideoListFragment = new BriefVideoListFragment();
        tabs.add(new TaggedFragmentHolder("短视频", briefVideoListFragment));
        briefIndex = tabs.size() - 1;
        tabs.add(new TaggedFragmentHolder("视频", new VipVideoListFragment()));
        videoIndex = tabs.size() - 1;
        tabs.add(new TaggedFragmentHolder("商品", new GoodsListFragment()));
        goodsIndex = tabs.size() - 1;
        return tabs;
    }
}
