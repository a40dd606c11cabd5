/*
 * Binds each category section row: a category name, up to four video covers in two rows, and
 * "more" and "switch" buttons. Every cover and button is registered as a child click, and
 * VideoListFragment handles those clicks by view id.
 */
package com.brabezo.www.app.video.vip.list2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import core.app.module.feature.video.vip.VideoFlagBinder;
import app.vip.list.CategoryVideos;
import app.time.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

public class VideoItemListAdapter extends BaseQuickAdapter<CategoryVideos, BaseViewHolder> {

    public VideoFlagBinder flagBinder = new VideoFlagBinder();

    public VideoItemListAdapter() {
        super(R.layout.vip_video_list_item2, null);
    }

    /**
     * Fills one cover cell: cached cover image, play icon, title, and the flag text that
     * VideoFlagBinder sets from the video.
     */
    public void bindVideoItem(ViewGroup parent, Video item) {
        ImageLoader.loadImageCached(item.getPic(), (ImageView) parent.findViewById(R.id.coverImageView), true);
        ImageLoader.loadImageSimple(R.drawable.ic_play_vip_video, (ImageView) parent.findViewById(R.id.playImageView));
        ((TextView) parent.findViewById(R.id.videoTitleTextView)).setText(item.getTitle());
        flagBinder.bind((TextView) parent.findViewById(R.id.flagTextView), item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CategoryVideos item) {
        holder.setText(R.id.categoryNameTextView, item.getCategory() != null ? item.getCategory().getName() : null);
        int[] coverLayouts = new int[]{R.id.coverLayout0, R.id.coverLayout1, R.id.coverLayout2, R.id.coverLayout3};
        int[] lineLayouts = new int[]{R.id.lineLayout0, R.id.lineLayout1};
        int visibility;
        float index = 0f;
        for (int i = 0; i < 4; i++, index += 0.5f) {
            if (item.getVideos() != null && item.getVideos().size() > i) {
                visibility = View.VISIBLE;
                bindVideoItem((ViewGroup) holder.getView(coverLayouts[i]), item.getVideos().get(i));
                holder.getView(coverLayouts[i]).setVisibility(View.VISIBLE);
            } else {
                visibility = View.GONE;
                // An empty cover is made INVISIBLE, not GONE, so the remaining covers keep their
                // grid positions.
                holder.getView(coverLayouts[i]).setVisibility(View.INVISIBLE);
            }
            if (index == ((int) index)) {
                holder.getView(lineLayouts[(int) index]).setVisibility(visibility);
            }
        }
        ImageLoader.loadImageSimple(R.drawable.vip_video_more, (ImageView) holder.getView(R.id.moreImageView));
        ImageLoader.loadImageSimple(R.drawable.vip_video_switch, (ImageView) holder.getView(R.id.switchImageView));
        // These ids must match the cases in VideoListFragment's onItemChildClick.
        holder.addOnClickListener(coverLayouts);
        holder.addOnClickListener(new int[]{R.id.moreLayout, R.id.switchLayout});
    }
}
