/*
 * Shows videos from the video list endpoint as a paged two-column grid, with customizeRequest as
 * the hook for narrowing the request. createAdapter sets the layout, the per-column spacing and a
 * click handler. The click handler records the position and opens playback with the cover as a
 * shared view. onActivityResult later uses that recorded position to write a returned view count
 * back into the row.
 */
package com.brabezo.www.app.video.vip.list;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.ApiUrls;
import app.video.VideoPlayNavigator;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.app.video.brief.VideoListResult;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BaseVipVideoListFragment extends BaseItemLoadListViewFragment<Video> {
    /**
     * Index of the last clicked item, 0 until a click happens; onActivityResult uses it to find
     * the video to update.
     */
    public int clickedPosition;
    public VipVideoListAdapter adapter;

    @Override
    public Class<? extends BaseListResult<Video>> getResultClass() {
        return VideoListResult.class;
    }

    @Override
    public String getUrl() {
        return ApiUrls.videoListsUrl;
    }

    @Override
    public boolean hasMore() {
        return true;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(SwipeRecyclerView view) {
        // With no item animator, the setData refresh in onActivityResult redraws the row without
        // an animation.
        view.setItemAnimator(null);
        view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each offset is density-scaled dp, truncated: at density 3.0, 13 dp gives 39 px, 4.5
            // dp gives 13 px (from 13.5) and 17 dp gives 51 px.
            public int rightOffsetOdd = (int) (13 * view.getResources().getDisplayMetrics().density);
            public int leftOffsetEven = (int) (13 * view.getResources().getDisplayMetrics().density);
            public int gapOffset = (int) (4.5 * view.getResources().getDisplayMetrics().density);
            public int bottomOffset = (int) (17 * view.getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                final int pos = parent.getChildAdapterPosition(view);
                // Even positions form the left column, with a wide outer left and a small inner
                // right; odd positions mirror this, so neighbours sit 2 * gapOffset apart. An
                // unbound view gives -1, and -1 % 2 is -1 in Java, so it takes the odd branch.
                if (pos % 2 == 0) {
                    outRect.left = leftOffsetEven;
                    outRect.right = gapOffset;
                } else {
                    outRect.left = gapOffset;
                    outRect.right = rightOffsetOdd;
                }
                // Every item gets the same bottom gap, including the last row.
                outRect.bottom = bottomOffset;
            }
        });
        adapter = new VipVideoListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is used because the callback's adapter parameter hides it; here both
                // refer to the same adapter.
                final Video video = BaseVipVideoListFragment.this.adapter.getItem(position);
                // BaseQuickAdapter returns null for an out-of-range position, and the click then
                // ends without navigating.
                if (video == null) {
                    return;
                }
                // The position is recorded before navigating so the result can be matched to this
                // row.
                clickedPosition = position;
                // The video's type and id select what to play. The clicked row's cover view is
                // passed on for the transition.
                new VideoPlayNavigator().startVideoPlayTransitionDefault(BaseVipVideoListFragment.this,
                        video.getType(),
                        video.getVId(),
                        view.findViewById(R.id.coverImageView),
                        "com.brabezo.www.app.video.vip.VipVideoListFragment");
            }
        });

        view.setAdapter(adapter);
        return adapter;
    }

    /**
     * Called last in createRequest, so an override can replace any default set there.
     */
    public void customizeRequest(VideoListRequest request) {
        // noop
    }

    @Override
    public BaseRequest createRequest(int page) {
        VideoListRequest request = new VideoListRequest();
        request.setPage(page);
        request.setPageSize(10);
        request.setStatus("2");
        request.setType("2");
        customizeRequest(request);
        return request;
    }

    @Nullable
    @Override
    public VipVideoListAdapter getAdapter() {
        // Null until createAdapter has run.
        return adapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The position must still be in range: if the list was reloaded to 5 items and
        // clickedPosition is 7, nothing is updated.
        if (requestCode == 1 && data != null && clickedPosition < adapter.getItemCount()) {
            Video video = adapter.getItem(clickedPosition);
            if (video != null) {
                int pvTotal = data.getIntExtra("pvTotal", -1);
                // -1 when the extra is missing; only positive counts replace pvTotal, so 0 leaves
                // the stored value unchanged.
                if (pvTotal > 0) {
                    video.setPvTotal(pvTotal);
                }
                // Putting the same object back rebinds that row so the new count is shown.
                adapter.setData(clickedPosition, video);
            }
        }
    }
}
