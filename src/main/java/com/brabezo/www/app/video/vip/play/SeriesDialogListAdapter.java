/*
 * Numbered episode grid for the series dialog: each row shows its position plus one and mirrors
 * the Video's isSelector flag as the selected state.
 */
package com.brabezo.www.app.video.vip.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;

import java.util.List;

public class SeriesDialogListAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    public SeriesDialogListAdapter(@Nullable List<Video> data) {
        super(R.layout.vip_video_play_series_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Video item) {
        helper.itemView.setSelected(item.isSelector());
        // The number comes from the adapter position, not from the video, so the first row always
        // reads 1.
        helper.setText(R.id.indexTextView, String.valueOf(helper.getAdapterPosition() + 1));
        helper.getView(R.id.indexTextView).setSelected(item.isSelector());
    }
}
