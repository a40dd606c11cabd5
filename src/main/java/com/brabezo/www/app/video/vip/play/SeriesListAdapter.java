/*
 * Episode list rows with cover, title and flag label: the cover is loaded through ImageLoader, the
 * title's selected state follows isSelector, and VideoFlagBinder fills the flag view.
 */
package com.brabezo.www.app.video.vip.play;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.time.ImageLoader;

import core.app.module.feature.video.vip.VideoFlagBinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class SeriesListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    /**
     * One binder is shared by all rows of this adapter.
     */
    public VideoFlagBinder flagRenderer = new VideoFlagBinder();

    public SeriesListAdapter(@Nullable List<Video> data) {
        super(R.layout.vip_video_series_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video video) {
        ImageView imageView = helper.getView(R.id.coverImageView);
        ImageLoader.loadImageCached(video.getPic(), imageView, true);
        TextView titleTextView = helper.getView(R.id.titleTextView);
        titleTextView.setText(video.getTitle());
        // Only the title, not the whole row, shows the current selection here.
        titleTextView.setSelected(video.isSelector());
        TextView flagTextView = helper.getView(R.id.flagTextView);
        flagRenderer.bind(flagTextView, video);
    }
}
