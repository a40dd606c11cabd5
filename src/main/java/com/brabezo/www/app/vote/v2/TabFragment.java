/*
 * Hosts a vote's tabbed page: a header with the total page views, and three tabs built from the
 * same vote for the vote list, the ranking and the rules. getTabItems supplies the tab holders and
 * createTabView the header view for each tab; both override the base tab fragment. setVote must
 * come before the tabs are built, since each tab fragment receives the vote when it is created.
 */
package com.brabezo.www.app.vote.v2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.fragment.tagged.TaggedFragmentHolder;
import app.video.CountFormatter;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.Vote;
import com.brabezo.www.app.vote.v2.ranking.RankingListFragment;

import java.util.ArrayList;
import java.util.List;

public class TabFragment extends com.brabezo.www.other.fragment.tab.TabFragment<TaggedFragmentHolder> {

    /**
     * totalBrowsingVolumeLayout 总浏览量
     */
    @BindView(R.id.totalBrowsingVolumeLayout)
    public LinearLayout totalBrowsingVolumeLayout;

    /**
     * Read in onViewCreated for the header count and in getTabItems for each tab; may be null.
     */
    @Nullable
    public Vote vote;

    @Override
    public View createTabView(TaggedFragmentHolder taggedFragmentHolder) {
        // Inflated without a parent and kept by the holder; the holder's tag becomes the title, so
        // the vote-list tab, whose tag is null, shows an empty title.
        View view = getLayoutInflater().inflate(R.layout.vote_tab_list_item, null);
        taggedFragmentHolder.setView(view);
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(taggedFragmentHolder.getTag());
        return view;
    }

    public void setVote(@Nullable Vote vote) {
        this.vote = vote;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The header layout has its own titleTextView, looked up inside that layout and not in the
        // fragment root.
        TextView tv = totalBrowsingVolumeLayout.findViewById(R.id.titleTextView);
        // A null vote shows a count of 0; the count is formatted by CountFormatter before filling
        // the vote_total_browsing_volume string.
        tv.setText(getString(R.string.vote_total_browsing_volume, CountFormatter.formatIntCount(vote != null ? vote.getPv() : 0)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.vote_tab;
    }

    @NonNull
    @Override
    public List<TaggedFragmentHolder> getTabItems() {
        // List order sets the tab order: vote list, ranking, rules. Each call builds new fragments
        // holding the current vote.
        List<TaggedFragmentHolder> list = new ArrayList<>();

        VoteListFragment v = new VoteListFragment();
        // The vote list holder has a null tag, and the fragment is handed its own holder through
        // setHost.
        TaggedFragmentHolder voteListHolder = new TaggedFragmentHolder(null, v);
        v.setHost(voteListHolder);
        v.setVote(vote);
        list.add(voteListHolder);

        RankingListFragment r = new RankingListFragment();
        r.setVote(vote);
        list.add(new TaggedFragmentHolder(getString(R.string.vote_ranking), r));

        RuleFragment d = new RuleFragment();
        d.setVote(vote);
        list.add(new TaggedFragmentHolder(getString(R.string.vote_rule), d));
        return list;
    }
}
