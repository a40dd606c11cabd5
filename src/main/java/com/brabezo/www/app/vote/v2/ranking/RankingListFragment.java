/*
 * Shows a vote's options as a vertical ranked list with spaced rows and proportional bars.
 * onViewCreated sets up the RecyclerView, then builds the ConfigWeight items on a worker thread
 * and installs the adapter on the main thread. The worker reads the vote field when it runs, so
 * setVote has to come before that. A null vote or an empty option list yields an empty list.
 */
package com.brabezo.www.app.vote.v2.ranking;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.config.ConfigWeight;
import app.time.TaskManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.ConfigArr;
import com.brabezo.www.app.vote.Vote;

import info.cc.view.fragment.CacheViewFragment;

import java.util.ArrayList;
import java.util.List;

public class RankingListFragment extends CacheViewFragment {
    @Nullable
    public Vote vote;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public void setVote(@Nullable Vote vote) {
        this.vote = vote;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return obtainHolder(R.layout.vote_ranking).getView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding, decoration and loading run only while the cache holder is not in use; adding
        // the decoration again to a reused view would stack its offsets.
        if (!getCacheHolder().isInUse()) {
            ButterKnife.bind(this, view);

            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // The first row gets 21 dp above it and each later row gets 6 dp, with 6 dp
                    // below and 13 dp on each side. At a density of 2 that is 42 px above the
                    // first row and 12 px above the others.
                    outRect.top = parent.getChildAdapterPosition(view) == 0 ? (int) (21 * parent.getResources().getDisplayMetrics().density) : (int) (6 * parent.getResources().getDisplayMetrics().density);
                    outRect.bottom = (int) (6 * parent.getResources().getDisplayMetrics().density);

                    outRect.left = (int) (13 * parent.getResources().getDisplayMetrics().density);
                    outRect.right = (int) (13 * parent.getResources().getDisplayMetrics().density);
                }
            });

            TaskManager.getInstance().runOnWorker(new Runnable() {
                @Override
                public void run() {
                    final List<ConfigWeight> configWeightArr = new ArrayList<>();

                    if (vote != null && vote.getConfigArr() != null && vote.getConfigArr().size() > 0) {
                        // Bars are scaled against the first option only, so its weight is 0.9. For
                        // example, a first option with 900 votes gives a divisor of 1000, and an
                        // option with 450 votes gets weight 0.45.
                        float maxWeightVotesTotal = vote.getConfigArr().get(0).getVoteTotal() / 0.9f;
                        for (int i = 0; i < vote.getConfigArr().size(); i++) {
                            ConfigArr configArr = vote.getConfigArr().get(i);
                            float weight = configArr.getVoteTotal() / maxWeightVotesTotal;

                            // Only positions 0 to 2 are flagged, and the adapter uses the flag for
                            // the top-three highlight.
                            configWeightArr.add(new ConfigWeight(configArr, weight, i < 3));
                        }
                    }

                    // The adapter is attached on the main thread because RecyclerView may only be
                    // changed there.
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            RankingListAdapter rankingListAdapter = new RankingListAdapter(configWeightArr);

                            recyclerView.setAdapter(rankingListAdapter);
                        }
                    });
                }
            });
        }
    }
}
