/*
 * Tab panel for search results that holds the current keyword and the tab to open first.
 * setKeyword stores the keyword and also posts it as a SearchKeywordEvent on the default EventBus,
 * which is how a new search reaches list tabs that are already showing. getTabItems instead seeds
 * newly built tabs with the stored keyword. The separator line from the base class is hidden when
 * present.
 */
package com.brabezo.www.app.video.search.result;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.fragment.tagged.TaggedFragmentHolder;
import core.app.module.video.search.keyword.event.SearchKeywordEvent;

import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过搜索关键字，搜索短视频和视频的搜索结果 面板
 */
public class ResultFragment extends AppTabFragment  {

    public String keyword;

    public int tabIndex;

    public void setKeyword(String keyword) {
        this.keyword = keyword;

        // Posted on every call, and only subscribers registered at that moment receive it, so tabs
        // built later take the keyword from getTabItems instead.
        EventBus.getDefault().post(new SearchKeywordEvent(keyword));
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getLineView() != null) {
            getLineView().setVisibility(View.GONE);
        }
    }

    @Override
    public int getDefaultTabIndex() {
        return tabIndex;
    }

    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems() {
        List<TaggedFragmentHolder> fragmentHolders = new ArrayList<>();

        // 短视频
        BriefVideoListFragment briefVideoListFragment = new BriefVideoListFragment();
        // List order fixes the indexes used by getDefaultTabIndex: 0 is short videos and 1 is
        // videos.
        briefVideoListFragment.setKeyword(keyword);
        fragmentHolders.add(new TaggedFragmentHolder("短视频", briefVideoListFragment));

        // 视频
        VipVideoListFragment vipVideoListFragment = new VipVideoListFragment();
        vipVideoListFragment.setKeyword(keyword);
        fragmentHolders.add(new TaggedFragmentHolder("视频", vipVideoListFragment));

        return fragmentHolders;
    }
}
