/*
 * Binds each Video to the recommend_video item layout by loading its cover through the cached
 * image loader and showing its title. The cover view's transition name is set to the picture URL,
 * and SearchActivity's click handler passes that same view to the video-play navigator.
 */
package com.brabezo.www.app.video.search.input;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class RecommendVideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {


    public RecommendVideoAdapter(@Nullable List<Video> data) {
        super(R.layout.recommend_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Video item) {
        ImageView imageView = helper.getView(R.id.coverImageView);
        ImageLoader.loadImageCached(item.getPic(), imageView, true);
        // The transition name comes from the picture URL, so each item gets its own name unless
        // two videos share a cover.
        ViewCompat.setTransitionName(imageView, item.getPic());
        TextView titleTextView = helper.getView(R.id.titleTextView);
        titleTextView.setText(item.getTitle());
    }
}
