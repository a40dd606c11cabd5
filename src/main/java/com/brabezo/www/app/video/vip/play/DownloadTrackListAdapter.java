/*
 * Lists the tracks of a video that can be downloaded, one vip_video_download_track_list_item row
 * per track.
 */
package com.brabezo.www.app.video.vip.play;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.aliyun.TrackSelector;

import com.aliyun.player.nativeclass.TrackInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabezo.app.R;

import java.util.List;

public class DownloadTrackListAdapter extends BaseQuickAdapter<TrackInfo, BaseViewHolder> {
    public TrackSelector formatter = new TrackSelector();

    public DownloadTrackListAdapter(@Nullable List<TrackInfo> data) {
        super(R.layout.vip_video_download_track_list_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TrackInfo item) {
        // The row text is the track's VOD definition turned into a resolution label by this
        // adapter's TrackSelector; no other track field is shown.
        helper.setText(R.id.typeTextView, formatter.getDefinitionResolution(item.getVodDefinition()));
    }
}
