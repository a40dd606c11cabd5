/*
 * Grid adapter for the picker's VideoItem cells, each inflated from select_video_list_item.
 */
package com.brabezo.www.app.video.select;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import core.media.select.video.VideoItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class SelectorVideoListAdapter extends BaseQuickAdapter<VideoItem, BaseViewHolder> {
    
    public SelectorVideoListAdapter(@Nullable List<VideoItem> data) {
        super(R.layout.select_video_list_item, data);
    }
    
    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoItem item) {
        // Every bind sets both images again, the item's cover and the fixed play icon, so reused
        // holders show the new item.
        ImageLoader.loadImageCached(item.getCover(), holder.getView(R.id.coverImageView), true);
        ImageLoader.loadImageSimple(R.drawable.ic_play, holder.getView(R.id.playImageView));
    }
}
