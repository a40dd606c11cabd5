/*
 * Lists videos waiting for review as a paged vertical list from the shared video list endpoint,
 * with a status of "1" in every page request. The overrides hand the base list fragment its result
 * type, URL, adapter and page request. Tapping a row opens the audit screen for the video id.
 * Tapping the cover plays the video with a transition from the cover image. A successful audit
 * reloads the list.
 */
package com.brabezo.www.app.video.verify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.video.VideoPlayNavigator;
import app.navigation.ApiUrls;
import app.navigation.AppRouter;

import com.cc.jzlibrary.BaseListResult;
import com.cc.jzlibrary.BaseRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.VideoListRequest;
import com.brabezo.www.other.fragment.load.BaseItemLoadListViewFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ToBeAuditedFragment extends BaseItemLoadListViewFragment<Video>
{
    @Override
    public Class<? extends BaseListResult<Video>> getResultClass()
    {
        return VideoListResult.class;
    }

    @Override
    public String getUrl()
    {
        return ApiUrls.videoListsUrl;
    }

    @Override
    public BaseQuickAdapter<Video, BaseViewHolder> createAdapter(final SwipeRecyclerView recyclerView)
    {
        // Each row's layout follows the video's item type, either brief or vip.
        final ToBeAuditedListAdapter listAdapter = new ToBeAuditedListAdapter();

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                Video item = (Video) listAdapter.getItem(position);
                // Null when the position is no longer inside the adapter data, so stale clicks are
                // ignored.
                if (item == null) return;

                // The audit screen submits a cover choice for this id.
                AppRouter.openAudited(ToBeAuditedFragment.this, item.getVId());
            }
        });

        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                Video item = (Video) listAdapter.getItem(position);
                if (item == null) return;

                int id = view.getId();

                // coverLayout is the only child view the adapter registers, so it is the only
                // case.
                switch (id)
                {
                    case R.id.coverLayout:
                    {
                        VideoPlayNavigator videoPlayNavigator = new VideoPlayNavigator();
                        // Passes the video type and id, with the cover image inside the clicked
                        // layout as the shared view.
                        videoPlayNavigator.startVideoPlayTransitionDefault(ToBeAuditedFragment.this,
                                item.getType(),
                                item.getVId(),
                                view.findViewById(R.id.coverImageView),
                                AuditFailedFragment.class.getName());
                        break;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false));
        recyclerView.setAdapter(listAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            // This is 4 dp in pixels, computed once when the decoration is built. For example,
            // density 2.0 gives 8 px.
            public int bottomSpacing = (int) (4 * recyclerView.getResources().getDisplayMetrics().density);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {
                // The default offsets are all zero. Only the bottom is then set, which gives the
                // gap between rows.
                super.getItemOffsets(outRect, view, parent, state);

                outRect.bottom = bottomSpacing;
            }
        });

        return listAdapter;
    }

    @Override
    public BaseRequest createRequest(int page)
    {
        // Each page holds 10 items. The status "1" is what separates this tab from the
        // audit-failed one, which sends "5".
        VideoListRequest request = new VideoListRequest();
        request.setStatus("1");
        request.setVodStatus(5);
        request.setPage(page);
        request.setPageSize(10);

        return request;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Reload the list after an audit has been submitted
        if (requestCode == 2)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                refresh();
            }
        }
    }
}
