/*
 * Handles the fetched video for a clicked series item. It always closes the loading dialog first,
 * then ignores empty results and results that are no longer the latest click. Otherwise it
 * replaces the list item at the clicked position with the fetched video, marks it selected and
 * stores it on the fragment. Finally it tells the fragment's series listener the position and the
 * clicked id.
 */
package com.brabezo.www.app.video.vip.play;

import androidx.annotation.Nullable;

import app.time.ResultCallback;
import core.app.main.ui.video.VideoResult;

import com.brabezo.www.app.video.brief.Video;

public class VipVideoPlayInfoFragment$SeriesClickListener$VideoFetchCallback implements ResultCallback<VideoResult> {
    public final VipVideoPlayInfoFragment$SeriesClickListener listener;
    public final int position;
    public final Video item;

    public VipVideoPlayInfoFragment$SeriesClickListener$VideoFetchCallback(VipVideoPlayInfoFragment$SeriesClickListener listener, int position, Video item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public void get(@Nullable VideoResult video) {
        VipVideoPlayInfoFragment.getLoadingDialog(listener.fragment).dismiss();
        if (null == video) {
            return;
        }
        Video video1 = video.getVideo();
        // ignore results that no longer belong to the last clicked item
        if (VipVideoPlayInfoFragment$SeriesClickListener.getSelectedVideo(listener).getVId() != video1.getVId()) {
            return;
        }
        VipVideoPlayInfoFragment.getSeriesListView(listener.fragment).getSeriesListAdapter().setData(position, video1);
        video1.setSelector(true);
        VipVideoPlayInfoFragment.setVideo(listener.fragment, video1);

        if (VipVideoPlayInfoFragment.getOnSelectSeriesListener(listener.fragment) != null) {
            // Passes the id of the item that was clicked, which the activity uses to load the
            // episode into the player.
            VipVideoPlayInfoFragment.getOnSelectSeriesListener(listener.fragment).onSeriesSelected(position, item.getVId());
        }
    }
}
