/*
 * Lists the videos of a category. The adapter starts with no data. Each row's root view is filled
 * by the shared VideoItemListAdapter binder, so the row layout's root must be a ViewGroup for the
 * cast to work.
 */
package com.brabezo.www.app.video.vip.filter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.list2.VideoItemListAdapter;

/**
 * 分类下的全部视频
 */
public class VideoFilterListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public VideoItemListAdapter itemAdapter = new VideoItemListAdapter();

    public VideoFilterListAdapter() {
        super(R.layout.vip_video_list_item2_video, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Video item) {
        itemAdapter.bindVideoItem((ViewGroup)holder.itemView, item);
    }
}
