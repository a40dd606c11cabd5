/*
 * Handles taps on the fragment's series list. It looks up the tapped item, shows the loading
 * dialog and records the item as the current selection. It then asks AppPresenter to load that
 * video, with a VideoFetchCallback carrying the position and item. A tap on a position with no
 * item changes nothing.
 */
package com.brabezo.www.app.video.vip.play;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.other.AppPresenter;

public class VipVideoPlayInfoFragment$SeriesClickListener implements BaseQuickAdapter.OnItemClickListener {
    public Video selectedVideo;
    public final VipVideoPlayInfoFragment fragment;

    public VipVideoPlayInfoFragment$SeriesClickListener(VipVideoPlayInfoFragment fragment) {
        this.fragment = fragment;
    }

    public static Video getSelectedVideo(VipVideoPlayInfoFragment$SeriesClickListener listener) {
        return listener.selectedVideo;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Video video = VipVideoPlayInfoFragment.getSeriesListView(fragment).getSeriesListAdapter().getItem(position);
        if (null == video) {
            return;
        }
        VipVideoPlayInfoFragment.getLoadingDialog(fragment).show();
        // Set before the request starts so the callback can compare its result with the most
        // recent tap.
        selectedVideo = video;
        AppPresenter.get().loadVideo(video.getVId(), new VipVideoPlayInfoFragment$SeriesClickListener$VideoFetchCallback(this, position, video));
    }
}
