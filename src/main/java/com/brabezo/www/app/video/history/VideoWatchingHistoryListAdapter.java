/*
 * Fills each history list row from a Video: a fixed play icon, the cover image loaded from the
 * video's pic through the cached loader, and the title. Rows use video_watching_history_list_item,
 * and a null data list starts the adapter empty.
 */
package com.brabezo.www.app.video.history;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class VideoWatchingHistoryListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public VideoWatchingHistoryListAdapter(@Nullable List<Video> data) {
        super(R.layout.video_watching_history_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item) {
        ImageLoader.loadImageSimple(R.drawable.ic_play_vip_video, (ImageView) helper.getView(R.id.playImageView));
        ImageView imageView = helper.getView(R.id.coverImageView);
        ImageLoader.loadImageCached(item.getPic(), imageView, true);
        helper.setText(R.id.titleTextView, item.getTitle());
    }
}
