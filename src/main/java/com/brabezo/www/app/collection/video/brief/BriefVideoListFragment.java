/*
 * Sets up the collected short-video tab: a two-column spaced grid, requests narrowed to video_type
 * 1, and a BriefVideoListAdapter for the rows. After each page load, the reported total is passed
 * to the fragment tagged "CollectionFragment" through updateBriefCount.
 */
package com.brabezo.www.app.collection.video.brief;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.www.app.collection.CollectionFragment;
import com.brabezo.www.app.collection.video.BaseVideoListFragment;
import com.brabezo.www.app.collection.video.CollectionVideo;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

/**
 * 我收藏的小视频
 */

public class BriefVideoListFragment extends BaseVideoListFragment {
    @Override
    public BaseQuickAdapter<CollectionVideo, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Converts 8dp to whole pixels for the grid gaps. At density 3.0 this gives 24px, and the
        // int cast drops any fraction.
        int spacing = (int) (8 * getResources().getDisplayMetrics().density);
        recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(2, spacing, true));
        return super.createAdapter(recyclerView);
    }

    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        if(getActivity()!=null){
            // The lookup uses the tag "CollectionFragment" in the activity's fragment manager. If
            // no such fragment is attached, or the activity is gone, the total is not forwarded.
            CollectionFragment collectionFragment=(CollectionFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CollectionFragment");
            if(collectionFragment!=null){
                collectionFragment.updateBriefCount(total);
            }
        }

    }

    @Override
    public void configureRequest(MetaListsRequest request) {
        super.configureRequest(request);
        // Runs after the base configuration, so video_type 1 replaces anything the parent set. The
        // VIP list sends 2 instead.
        request.setVideoType(1);
    }

    @Override
    public BaseQuickAdapter<CollectionVideo, BaseViewHolder> createListAdapter() {
        return new BriefVideoListAdapter();
    }

}
