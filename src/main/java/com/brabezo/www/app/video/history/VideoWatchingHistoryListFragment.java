/*
 * Shows the watching history as a single vertical list. refresh() queries the store through
 * queryAllAsync and hands the result to onGroupsLoaded. createAdapter builds the adapter, item
 * animator, layout manager and divider for the recycler view. Tapping a row opens playback for
 * that video's type and id, using its cover image as the transition view.
 */
package com.brabezo.www.app.video.history;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.video.VideoPlayNavigator;
import app.video.cache.VideoCache;
import app.time.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

import java.util.List;

public class VideoWatchingHistoryListFragment extends BaseLoadListViewFragment<Video> {
    /**
     * Kept as a field so the click listener reads items from this adapter and not from its
     * callback argument.
     */
    public VideoWatchingHistoryListAdapter adapter;

    @Override
    public void refresh() {
        super.refresh();
        VideoCache.getInstance().getVideos().queryAllAsync(new ResultCallback<List<Video>>() {
            @Override
            public void get(List<Video> videos) {
                // The query finishes asynchronously, so if the fragment has been detached by then,
                // the result is dropped instead of updating a view that is gone.
                if (getActivity() == null) {
                    return;
                }
                onGroupsLoaded(videos);
            }
        });
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        adapter = new VideoWatchingHistoryListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Video video = VideoWatchingHistoryListFragment.this.adapter.getItem(position);
                if (video == null) {
                    return;
                }
                VideoPlayNavigator navigator = new VideoPlayNavigator();
                navigator.startVideoPlayTransitionDefault(VideoWatchingHistoryListFragment.this, video.getType(), video.getVId(), view.findViewById(R.id.coverImageView), null);
            }
        });
        recyclerView.setAdapter(adapter);

        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations stops rows from cross-fading when an item is rebound after
        // a data change.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(itemAnimator);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        DefaultRecyclerViewDividerItemDecoration decoration = new DefaultRecyclerViewDividerItemDecoration();
        decoration.setOrientation(LinearLayoutManager.VERTICAL);
        decoration.setDividerResId(R.drawable.line_list);
        decoration.setLeftPaddingEnabled(true);
        // The divider inset is 13dp converted to pixels. At density 3.0 this is 39 px, and because
        // the cast truncates, density 1.5 gives 19 px.
        decoration.setLeftPadding((int) (13 * getResources().getDisplayMetrics().density));
        recyclerView.addItemDecoration(decoration);

        return adapter;
    }

    @Override
    public void initPresenter() {
    }
}
