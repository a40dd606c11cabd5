/*
 * Fills VIP history rows by passing each row's root view and its Video to one shared
 * VideoItemListAdapter, so these rows are bound the same way as that adapter's items. The adapter
 * starts with no data.
 */
package com.brabezo.www.app.video.history;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.list2.VideoItemListAdapter;

public class VipVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public VideoItemListAdapter videoItemAdapter;

    public VipVideoListAdapter() {
        super(R.layout.vip_video_list_item2_video, null);
        this.videoItemAdapter = new VideoItemListAdapter();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item) {
        videoItemAdapter.bindVideoItem((ViewGroup) helper.itemView, item);
    }
}
