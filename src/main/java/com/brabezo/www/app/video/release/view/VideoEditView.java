/*
 * Hosts a video player, a range bar and a thumbnail strip for choosing part of a video and cutting
 * it out. Setting a URI starts playback and a 500 ms polling loop that jumps back to the start
 * position once playback passes the end. The first prepare callback sizes the range bar and posts
 * TrimSetupTask. Start and end positions in milliseconds are range bar values plus the strip's
 * scroll offset. These are shared fields used by the bar listener, TrimScrollListener and
 * clipVideo.
 */
package com.brabezo.www.app.video.release.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.common.base.app.video.upload.clip.ThumbnailExtractor;
import core.common.base.app.video.upload.clip.VideoClipper;
import app.picker.dialog.DialogHelper;

import com.brabezo.app.R;

public class VideoEditView extends RelativeLayout {

    public String tag = VideoEditView.class.getSimpleName();

    public VideoView videoView;

    public RangeSeekBar rangeSeekBar;

    public int segmentCount = 10;//分为多少个区间

    /**
     * Five minutes in milliseconds; a longer video shows only this span on the bar and moves
     * through the rest by scrolling the strip.
     */
    public int maxDuration = 5 * 60 * 1000;

    /**
     * The duration capped at maxDuration, which is the range bar's upper bound.
     */
    public int videoDuration;

    public ThumbnailExtractor thumbnailExtractor;

    public TrimVideoAdapter trimAdapter;

    // 控制vv循环播放
    public Handler handler;

    public TextView durationPromptTextView;

    public int startPosition = 0;

    /**
     * Stays 0 until setup runs, and while it is 0 the polling loop does not jump back.
     */
    public int endPosition = 0;

    /**
     * Milliseconds added to bar values, derived from how far the strip has scrolled.
     */
    public int scrollOffset = 0;

    public VideoClipper videoClipper;

    /**
     * Keeps setupRangeSeekBar to the first onPrepared call, even if the player prepares again.
     */
    public boolean prepared = false;

    public Uri videoUri;

    public VideoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.video_edit_layout, this);

        videoView = findViewById(R.id.videoView);
    }

    public void setVideoUri(Uri videoUri0) {
        videoUri = videoUri0;

        // 加载视频
        videoView.setVideoURI(videoUri);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting from the selection start on completion makes playback loop the chosen
                // clip.
                videoView.seekTo(startPosition);
                videoView.start();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                DialogHelper.showMessage(VideoEditView.this.getContext(), "无法播放视频");
                // Returning true marks the error as handled, so VideoView shows no default error
                // dialog of its own.
                return true;
            }
        });

        handler = new Handler();
        // 监听vv播放位置
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (videoView.isPlaying() && endPosition > 0 && videoView.getCurrentPosition() >= endPosition) {//如果大于某值就重新从起始播放
                    videoView.seekTo(startPosition);
                }
                // Reposts itself, so the loop runs until release clears the handler; playback can
                // overshoot the end by up to about 500 ms.
                handler.postDelayed(this, 500);
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // 只初始化一次
                if (!prepared) {
                    prepared = true;

                    // 执行初始化逻辑
                    setupRangeSeekBar();
                }
            }
        });
        videoView.start();
    }

    public void clipVideo(String outputPath, Runnable finishCallback, Runnable errorCallback) {
        if (videoClipper == null) {
            videoClipper = new VideoClipper();
        }
        // Positions are integer-divided into whole seconds, so 12750 ms is clipped from second 12.
        videoClipper.clip(getContext(), videoUri, outputPath, startPosition / 1000, endPosition / 1000, finishCallback, errorCallback);
    }

    public final void updateDurationText() {
        // The label truncates to whole seconds: a start of 1000 and an end of 12750 show "11s".
        durationPromptTextView.setText(String.format("%ds", (endPosition - startPosition) / 1000));
    }

    /**
     * Pixels scrolled from the strip's start. An unscrolled first item has left equal to the
     * decoration width, so the result is 0. From item 1 on, it counts whole items before the first
     * visible one plus how far that item has scrolled.
     */
    public final int computeScrollX(RecyclerView rv) {
        final LinearLayoutManager llm = ((LinearLayoutManager) rv.getLayoutManager());
        int i = llm.findFirstVisibleItemPosition();
        if (i == 0) {// 第一个，返回相对于左边的偏移
            final View view = llm.getChildAt(0);
            if (view != null) {
                return getLeftRightItemDecorationWidth() - view.getLeft();
            }
        }
        final View firstView = llm.findViewByPosition(i);
        // For example, with a margin of 20, items of 100, i = 3 and a left of -30, the result is
        // 120 + 200 + 30 = 350. If i is 0 but no child exists, this gives just the margin.
        return (getLeftRightItemDecorationWidth() + getItemWidth(rv)) + (i - 1) * getItemWidth(rv)
                - (firstView != null ? firstView.getLeft() : 0);
    }

    public void release() {
        if (handler != null) {
            // Passing null drops every pending callback, which stops the polling loop.
            handler.removeCallbacksAndMessages(null);
        }
        videoView.stopPlayback();
        if (thumbnailExtractor != null) {
            thumbnailExtractor.cancel();
        }
        if (videoClipper != null) {
            videoClipper.cancel();
        }
    }

    public final void setupRangeSeekBar() {
        int duration = videoView.getDuration();
        videoDuration = duration;
        // This is judged on the uncapped duration before it is clamped on the next line.
        boolean exceedsMax = duration > maxDuration;
        videoDuration = Math.min(videoDuration, maxDuration);

        // Milliseconds per segment; 300000 ms over 10 segments gives 30000.
        int eachSegmentCount = videoDuration / segmentCount;

        // The uncapped duration divided by segment length, with integer division done before
        // rounding. A 600000 ms video capped to 300000 gives 20 thumbnails, and a 60000 ms video
        // gives 10.
        int thumbNailCount = Math.round(Math.max(videoDuration, duration) / eachSegmentCount);

        // 时长提示
        durationPromptTextView = findViewById(R.id.durationPromptTextView);

        // 范围拖动控件
        rangeSeekBar = findViewById(R.id.rangeSeekBar);
        rangeSeekBar.setRangeValues(0L, (long) videoDuration);
        rangeSeekBar.setSelectedMinValue(0L);
        rangeSeekBar.setSelectedMaxValue(videoDuration);
        startPosition = (int) rangeSeekBar.getSelectedMinValue();
        endPosition = (int) rangeSeekBar.getSelectedMaxValue();
        updateDurationText();

        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {

            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue, int action, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
                // Adding the scroll offset turns bar values into positions within the full video.
                VideoEditView.this.startPosition = (int) (minValue + scrollOffset);

                VideoEditView.this.endPosition = (int) (maxValue + scrollOffset);
                switch (action) {
                    case MotionEvent.ACTION_MOVE:
                        updateDurationText();
                        break;

                    case MotionEvent.ACTION_DOWN:
                        break;

                    case MotionEvent.ACTION_UP:
                        // Seeking and playing only when the finger lifts avoids seeking on every
                        // drag step.
                        videoView.seekTo(startPosition);
                        if (!videoView.isPlaying()) {
                            videoView.start();
                        }
                        updateDurationText();
                        break;

                    default:
                        break;
                }
                Log.v(tag, "rangeSeekBar startPosition = " + startPosition);
                Log.v(tag, "rangeSeekBar endPosition = " + endPosition);
            }
        });

        // Posting defers the strip setup until the view is drawn, which is when the bar width it
        // divides is non-zero; the uncapped duration is passed along.
        rangeSeekBar.post(new TrimSetupTask(this, thumbNailCount, exceedsMax, duration));
    }

    /**
     * The RecyclerView argument is not read; this needs the adapter that TrimSetupTask sets, so
     * computeScrollX depends on that task having run.
     */
    public final int getItemWidth(RecyclerView rv) {
        return trimAdapter.getItemWidth();
    }

    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void resume() {
        if (videoView != null) {
            videoView.start();
            // Seeking after start restarts playback from the selection's start.
            videoView.seekTo(startPosition);
        }
    }

    public int getLeftRightItemDecorationWidth() {
        // Adds 0.5 before rounding, so 16.0 px yields 17 and 16.6 yields 17; the decoration and
        // computeScrollX both use this value, so they agree.
        return Math.round(getResources().getDimension(R.dimen.video_edit_margin) + 0.5f);
    }

    String getLogTag() {
        return tag;
    }

    VideoView getVideoView() {
        return videoView;
    }

    RangeSeekBar getRangeSeekBar() {
        return rangeSeekBar;
    }

    int getSegmentCount() {
        return segmentCount;
    }

    int getVideoDuration() {
        return videoDuration;
    }

    ThumbnailExtractor getThumbnailExtractor() {
        return thumbnailExtractor;
    }

    void setThumbnailExtractor(ThumbnailExtractor thumbnailExtractor) {
        this.thumbnailExtractor = thumbnailExtractor;
    }

    TrimVideoAdapter getTrimAdapter() {
        return trimAdapter;
    }

    void setTrimAdapter(TrimVideoAdapter trimAdapter) {
        this.trimAdapter = trimAdapter;
    }

    int getStartPosition() {
        return startPosition;
    }

    void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    int getEndPosition() {
        return endPosition;
    }

    void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    int getScrollOffset() {
        return scrollOffset;
    }

    void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    Uri getVideoUri() {
        return videoUri;
    }
}
