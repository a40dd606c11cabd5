/*
 * Loads a paged two-column grid of videos from the video list endpoint and opens a clicked video
 * in the player with a shared-element transition on its cover. createRequest asks for pages of
 * ten. Subclasses can add filters through prepareRequest, which runs after the fixed fields are
 * set. The videos list mirrors loaded data: onGroupsLoaded replaces it and onListUpdated appends
 * to it. When a result with request code 1 arrives, any counters it carries are written into the
 * item at selectedPosition, and that row is redrawn.
 */
package com.brabezo.www.app.video.brief;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.navigation.ApiUrls;
import app.video.VideoPlayNavigator;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import info.cc.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BaseBriefVideoListFragment extends BaseItemLoadListViewFragment<Video> {

    public List<Video> videos = new ArrayList<>();
    public BriefVideoListAdapter videoAdapter;
    //选中的条目
    public int selectedPosition;

    /**
     * 视频列表返回结果
     */
    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    /**
     * 视频列表链接：
     */
    @Override
    public String getUrl() {
        return ApiUrls.videoListsUrl;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView recyclerView) {
        // Two columns; space converts 8 dp to pixels, for example 16 px at density 2.0, and the
        // same spacing goes to the grid decoration.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int space = (int) (8 * getResources().getDisplayMetrics().density);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(2, space, true);
        decoration.setPositionMapper(new GridSpacingItemDecoration.PositionMapper() {
            @Override
            public int mapPosition(int position) {
                // Positions are offset by videoAdapter.getHeaderLayoutCount() before spacing. videoAdapter is read here at
                // layout time, and it is assigned below before the decoration is used.
                return position - videoAdapter.getHeaderLayoutCount();
            }
        });
        recyclerView.addItemDecoration(decoration);

        //适配器
        videoAdapter = new BriefVideoListAdapter(R.layout.brief_video_list_item);
        // position is the adapter position; selectedPosition stores it so onActivityResult can
        // find the same item later.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends the click without navigating or changing selectedPosition.
                final Video item = videoAdapter.getItem(position);
                if (item == null) {
                    return;
                }

                selectedPosition = position;
                // The cover image view is passed as the shared element for the transition, along
                // with the item's type and id.
                new VideoPlayNavigator().startVideoPlayTransitionDefault(BaseBriefVideoListFragment.this
                        , item.getType(), item.getVId(),
                        view.findViewById(R.id.coverImageView),
                        "com.brabezo.www.app.video.brief.BriefVideoListFragment");
            }
        });
        recyclerView.setAdapter(videoAdapter);

        //取消动画效果
        recyclerView.setItemAnimator(null);
        return videoAdapter;
    }

    /**
     * 视频列表请求
     */
    @Override
    public BaseRequest createRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        // Page size is fixed at ten, and status and type are fixed strings; prepareRequest runs
        // last, so a subclass can overwrite any of them.
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("1");
        prepareRequest(request);
        return request;
    }

    /**
     * Empty hook; subclasses set extra request fields here.
     */
    public void prepareRequest(VideoListRequest request) {

    }

    @Override
    public void onGroupsLoaded(@Nullable List<Video> data) {
        super.onGroupsLoaded(data);

        // The list is cleared before the null check, so a null load leaves videos empty.
        videos.clear();
        if (data == null) {
            return;
        }
        videos.addAll(data);
    }

    @Override
    public void onListUpdated(@Nullable List<Video> data) {
        super.onListUpdated(data);

        if (data == null) {
            return;
        }

        videos.addAll(data);
    }

    @Override
    public boolean hasMore() {
        // Always reports more pages, so paging is never stopped by this method.
        return true;
    }

    @Nullable
    @Override
    public BriefVideoListAdapter getAdapter() {
        return videoAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The bound check keeps selectedPosition inside the current adapter contents, for example
        // after a reload shortened the list.
        if (requestCode == 1 && data != null && selectedPosition < videoAdapter.getItemCount()) {
            final Video item = videoAdapter.getItem(selectedPosition);
            if (item != null) {
                int metaArr1 = data.getIntExtra("metaArr1", -1);
                // Only non-negative counts overwrite the item. A missing extra defaults to -1,
                // which is ignored.
                if (metaArr1 >= 0) {
                    item.setMetaArr1(metaArr1);
                }

                int metaArr3 = data.getIntExtra("metaArr3", -1);
                if (metaArr3 >= 0) {
                    item.setMetaArr3(metaArr3);
                }

                int metaArr5 = data.getIntExtra("metaArr5", -1);
                if (metaArr5 >= 0) {
                    item.setMetaArr5(metaArr5);
                }

                //浏览量
                int pvTotal = data.getIntExtra("pvTotal", -1);
                // Unlike the three counters above, pvTotal must be above zero, so a returned 0
                // keeps the old view count.
                if (pvTotal > 0) {
                    item.setPvTotal(pvTotal);
                }

                // setData replaces the row at selectedPosition, so the cell is redrawn with the
                // updated counts.
                videoAdapter.setData(selectedPosition, item);
            }
        }
    }
}
