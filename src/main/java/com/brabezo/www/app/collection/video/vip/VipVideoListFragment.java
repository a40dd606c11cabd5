/*
 * Sets up the collected VIP video tab: a vertical list with inset dividers, requests narrowed to
 * video_type 2, and a VipVideoListAdapter for the rows. After each page load, the total goes to
 * the fragment tagged "CollectionFragment" through updateVideoCount.
 */
package com.brabezo.www.app.collection.video.vip;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.collection.CollectionFragment;
import com.brabezo.www.app.collection.video.BaseVideoListFragment;
import com.brabezo.www.app.collection.video.CollectionVideo;
import com.brabezo.www.app.concern.MetaListsRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;

/**
 * 我收藏的VIP视频
 */

public class VipVideoListFragment extends BaseVideoListFragment {

    @Override
    public BaseQuickAdapter<CollectionVideo, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        // Uses a vertical list rather than the grid used for short videos, with dividers drawn
        // from the line_list drawable.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration dividerItemDecoration = new DefaultRecyclerViewDividerItemDecoration();
        dividerItemDecoration.setOrientation(LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDividerResId(R.drawable.line_list);
        dividerItemDecoration.setLeftPaddingEnabled(true);
        // Indents each divider by 62dp in pixels, truncated by the cast. For example, at density
        // 2.75 this is 170.5, which becomes 170px.
        int px = (int) (62 * getResources().getDisplayMetrics().density);
        dividerItemDecoration.setLeftPadding(px);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return super.createAdapter(recyclerView);
    }

    @Override
    public void onPageChanged(int total) {
        super.onPageChanged(total);
        if(getActivity()!=null){
            // The parent is found by tag. A missing activity or missing fragment simply skips the
            // update, and updateVideoCount is the counter this tab feeds.
            CollectionFragment collectionFragment=(CollectionFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CollectionFragment");
            if(collectionFragment!=null){
                collectionFragment.updateVideoCount(total);
            }
        }

    }
    @Override
    public void configureRequest(MetaListsRequest request) {
        super.configureRequest(request);
        // Overrides whatever the base class set for video_type, so this tab asks for type 2. The
        // short-video tab asks for 1.
        request.setVideoType(2);
    }
    @Override
    public BaseQuickAdapter<CollectionVideo, BaseViewHolder> createListAdapter() {
        return new VipVideoListAdapter();
    }
}
