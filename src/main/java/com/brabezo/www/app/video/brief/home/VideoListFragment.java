/*
 * Grid list of one user's videos, built on BaseHomeFragment. It supplies the result class, the
 * presenter, the adapter, the two-column layout and a request per page. Items get 8dp spacing
 * computed from positions offset by the adapter's header count. Each page requests 10 videos with
 * fixed status and type filters and the user id from getUserId, which HomeActivity sets through
 * setUserId.
 */
package com.brabezo.www.app.video.brief.home;

import androidx.recyclerview.widget.GridLayoutManager;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.BriefVideoListAdapter;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.app.video.brief.home.base.BaseHomeFragment;
import com.brabezo.www.app.video.brief.home.base.BaseHomePresenter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

public class VideoListFragment extends BaseHomeFragment {
    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    @Override
    public BaseHomePresenter createPresenter() {
        return new VideoListPresenter(this, this);
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter() {
        return new BriefVideoListAdapter(R.layout.brief_video_list_item);
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> setupRecyclerView(SwipeRecyclerView recyclerView) {
        // The layout manager is set before super.setupRecyclerView returns the adapter used by the
        // position mapper.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        final BaseQuickAdapter adapter = super.setupRecyclerView(recyclerView);
        // Converts 8dp to pixels, truncating. At density 2.0 this gives 16 px; at 2.625, 21 px.
        int spacing = (int) (getResources().getDisplayMetrics().density * 8);
        // The span count comes from the layout manager, so the spacing stays in step with the two
        // columns.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(), spacing, true);
        decoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int position) {
                // Each position is shifted by adapter.getHeaderLayoutCount() before the spacing is computed, so
                // spacing follows the shifted index.
                return position - adapter.getHeaderLayoutCount();
            }
        });
        recyclerView.addItemDecoration(decoration);
        return adapter;
    }

    @Override
    public BaseRequest buildRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        // The page number comes from the base fragment's paging. The page size is fixed at 10.
        request.setPage(page);
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("1");
        // The user id set by HomeActivity becomes the owner filter for the list.
        request.setUserId(getUserId());
        return request;
    }
}
