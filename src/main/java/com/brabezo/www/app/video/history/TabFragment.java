/*
 * Builds the watching history tabs, short videos first and VIP videos second, each pairing a label
 * read from string resources with a new fragment instance on every call.
 */
package com.brabezo.www.app.video.history;

import androidx.annotation.NonNull;

import app.ui.fragment.tagged.TaggedFragmentHolder;

import com.brabezo.app.R;
import com.brabezo.www.other.fragment.tab.app.AppTabFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends AppTabFragment {
    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems() {
        List<TaggedFragmentHolder> items = new ArrayList<>();
        items.add(new TaggedFragmentHolder(getString(R.string.video_watching_history_tab_brief_video), new BriefVideoListFragment()));
        items.add(new TaggedFragmentHolder(getString(R.string.video_watching_history_tab_vip_video), new VipVideoListFragment()));
        return items;
    }
}
