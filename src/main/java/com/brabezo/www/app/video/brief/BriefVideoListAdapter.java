/*
 * Binds a Video to a grid cell built from the layout passed to the constructor. The title and
 * cover views are used unconditionally. The avatar, user name, play count and play icon are each
 * null-checked and skipped when the layout lacks them, so the same binding works with layouts that
 * omit them. A null item gives null titles and image sources, and a play count formatted from 0.
 */
package com.brabezo.www.app.video.brief;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.video.CountFormatter;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

/**
 * 视频列表
 */
public class BriefVideoListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public BriefVideoListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final Video item) {
        bindVideoItem(helper, item);
    }

    /**
     * 视频样式：
     */
    public void bindVideoItem(@NonNull BaseViewHolder helper, @Nullable Video item) {
        //标题
        final TextView titleTextView = helper.getView(R.id.titleTextView);
        titleTextView.setText(item != null ? item.getTitle() : null);

        //封面：
        final ImageView coverImageView = helper.getView(R.id.coverImageView);
        // The cover view is also the one the list fragment passes as the shared element when
        // opening the player.
        ImageLoader.loadImageCached(item != null ? item.getPic() : null, coverImageView, true);

        //用户头像：
        final ImageView headImageView = helper.getView(R.id.headImageView);
        if (headImageView != null) {
            ImageLoader.loadImageSimple(
                    item != null && item.getUserArr() != null ? item.getUserArr().getAvatar() : null
                    , headImageView);
        }

        //用户名
        final TextView userNameTextView = helper.getView(R.id.userNameTextView);
        if (userNameTextView != null) {
            // The nickname is shown only when both the item and its user are present; otherwise
            // the text is set to null.
            userNameTextView.setText(item != null && item.getUserArr() != null ? item.getUserArr().getNickname() : null);
        }

        //播放量：
        final TextView playbackVolumeTextView = helper.getView(R.id.playback_volume_textView);
        if (playbackVolumeTextView != null) {
            // A null item shows the formatted form of 0.
            final String text = CountFormatter.formatIntCount(item != null ? item.getPvTotal() : 0);
            playbackVolumeTextView.setText(text);
        }

        //播放量图标：
        final ImageView playbackVolumeImageView = helper.getView(R.id.playbackVolumeImageView);
        if (playbackVolumeImageView != null) {
            ImageLoader.loadImageSimple(R.drawable.brief_video_playback_volume, playbackVolumeImageView);
        }
    }


}
