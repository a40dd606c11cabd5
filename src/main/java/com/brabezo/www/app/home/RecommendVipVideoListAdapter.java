/*
 * Binds each video to a row of the recommended VIP list by showing its cover image through the
 * cached image loader and its title as text.
 */
package com.brabezo.www.app.home;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class RecommendVipVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public RecommendVipVideoListAdapter(@Nullable List<Video> data) {
        super(R.layout.home_recommend_vip_video_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final Video item) {
        // The cast assumes the row layout's coverImageView is an ImageView; the third argument is
        // passed to the loader unchanged.
        ImageLoader.loadImageCached(item.getPic(), ((ImageView)helper.getView(R.id.coverImageView)), true);
        helper.setText(R.id.titleTextView, item.getTitle());
    }



}
