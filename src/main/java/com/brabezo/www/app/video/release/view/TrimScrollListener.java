/*
 * Turns horizontal scrolling of the thumbnail strip into a time offset in milliseconds. It shifts
 * the selected start and end by that offset, restarts playback from the new start and refreshes
 * the duration label. The position fields it writes on the edit view are shared with the range bar
 * listener, which adds the same offset.
 */
package com.brabezo.www.app.video.release.view;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.time.Tracker;

//滑动区间
public class TrimScrollListener extends RecyclerView.OnScrollListener {

    public final TrimSetupTask setupTask;

    public TrimScrollListener(TrimSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // 要不是不允许滑动
        if ((!setupTask.exceedsMax && setupTask.videoEditView.getTrimAdapter().getItems().size() <= setupTask.itemCount)) {
            Tracker.log(setupTask.videoEditView.getLogTag(), "2滑动列表，但不可更新");
            return;
        }
        int scrollX = setupTask.videoEditView.computeScrollX(rv);
        Tracker.log(setupTask.videoEditView.getLogTag(), "scrollX = " + scrollX);
        if (scrollX > 0) {
            int rangSeekBarWidth = setupTask.videoEditView.getRangeSeekBar().getWidth();
            // Milliseconds per pixel, since the capped duration spans the bar's width. For
            // example, 300000 ms over a 1000 px bar is 300 ms per pixel, so scrollX 50 gives an
            // offset of 15000.
            float ratio = setupTask.videoEditView.getVideoDuration() / (float) rangSeekBarWidth;
            int offset = (int) (ratio * scrollX);
            setupTask.videoEditView.setScrollOffset(offset);
        }
        else {
            // Zero or negative scroll resets the offset, so the selection maps straight onto the
            // bar values.
            setupTask.videoEditView.setScrollOffset(0);
        }
        // The bar values plus the offset keep the selection's length while moving it through the
        // full video.
        setupTask.videoEditView.setStartPosition(
                (int) (setupTask.videoEditView.getRangeSeekBar().getSelectedMinValue() + setupTask.videoEditView.getScrollOffset()));
        setupTask.videoEditView.setEndPosition(
                (int) (setupTask.videoEditView.getRangeSeekBar().getSelectedMaxValue() + setupTask.videoEditView.getScrollOffset()));
        setupTask.videoEditView.getVideoView().seekTo(setupTask.videoEditView.getStartPosition());
        if (!setupTask.videoEditView.getVideoView().isPlaying()) {
            setupTask.videoEditView.getVideoView().start();
        }
        setupTask.videoEditView.updateDurationText();

        Log.v(setupTask.videoEditView.getLogTag(), "trimRecyclerView startPosition = " + setupTask.videoEditView.getStartPosition());
        Log.v(setupTask.videoEditView.getLogTag(), "trimRecyclerView endPosition = " + setupTask.videoEditView.getEndPosition());
    }
}
