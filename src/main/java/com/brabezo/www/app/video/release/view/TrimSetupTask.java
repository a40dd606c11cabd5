/*
 * Builds the thumbnail trim strip after being posted to the range bar. It clears old decorations
 * and installs a horizontal layout, the margin decoration, a new adapter and a scroll listener. It
 * then starts frame extraction, whose results reach the adapter through ThumbnailCallback. The
 * decoration, listener and callback each hold this task to read its fields and the edit view.
 */
package com.brabezo.www.app.video.release.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.common.base.app.video.upload.clip.ThumbnailExtractor;

import com.brabezo.app.R;

//滑动区间
public class TrimSetupTask implements Runnable {
    public final VideoEditView videoEditView;

    /**
     * Expected thumbnail count, used both for extraction and to find the last strip position.
     */
    public final int itemCount;
    public final boolean exceedsMax;
    /**
     * Uncapped duration, so extraction samples the whole video, not just the bar's span.
     */
    public final int videoDuration;

    public TrimSetupTask(VideoEditView videoEditView, int thumbNailCount, boolean exceedMax, int videoDuration) {
        this.videoEditView = videoEditView;

        this.itemCount = thumbNailCount;
        this.exceedsMax = exceedMax;
        this.videoDuration = videoDuration;
    }

    @Override
    public void run() {
        final RecyclerView trimRecyclerView = videoEditView.findViewById(R.id.trimRecyclerView);
        // 清除已有的装饰
        while (trimRecyclerView.getItemDecorationCount() > 0) {
            // Without this, a repeated run would stack a second margin decoration on the strip.
            trimRecyclerView.removeItemDecorationAt(0);
        }
        trimRecyclerView.setLayoutManager(new LinearLayoutManager(videoEditView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        trimRecyclerView.addItemDecoration(new TrimItemDecoration(this));

        // Each item is the bar width divided by the segment count, so that many thumbnails span
        // the bar; for example, 1000 px over 10 segments gives 100 px items.
        videoEditView.setTrimAdapter( new TrimVideoAdapter(videoEditView.getContext(), videoEditView.getRangeSeekBar().getWidth() / videoEditView.getSegmentCount()));
        trimRecyclerView.setAdapter(videoEditView.getTrimAdapter());
        trimRecyclerView.addOnScrollListener(new TrimScrollListener(this));

        // 抽取视频帧
        videoEditView.setThumbnailExtractor( new ThumbnailExtractor());
        videoEditView.getThumbnailExtractor().extract(videoEditView.getContext(), videoEditView.getVideoUri(),
                0L, videoDuration, itemCount, new ThumbnailCallback(this));
    }
}
