/*
 * Downloads a video's mp4 track into the camera directory while this horizontal progress dialog is
 * showing, then registers the saved file with the media scanner. setVideo must come before show(),
 * because show() reads the video to build the VidAuth, creates a new downloader and calls prepare.
 * The prepared callback picks the track, attaches the error, progress and completion listeners and
 * starts the download. Success, failure and any dismissal all end in dismiss(), which stops and
 * releases the downloader.
 */
package com.brabezo.www.app.video.brief.download;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import app.api.ToastUtil;

import app.time.FileUtils;
import app.time.TaskManager;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.brabezo.www.app.video.brief.Video;

import info.cc.view.dp320.DpProgressDialog;

import java.util.List;

public class DownloadDialog extends DpProgressDialog {
    /**
     * A new instance is assigned on each show(). releaseDownloader stops and releases it whenever
     * the dialog is dismissed.
     */
    public AliMediaDownloader downloader;

    /**
     * Supplies the vid and play auth. show() dereferences it directly, so it must be set first.
     */
    public Video video;

    public DownloadDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // setProgress receives the downloader's downloading progress unchanged, so the bar is
        // scaled from 0 to 100.
        setMax(100);
        setCancelable(true);
    }

    public void setVideo (Video video) {
        this.video = video;
    }

    /**
     * Handles both the downloader's own error message and the case where no mp4 track exists.
     * dismiss() also releases the downloader.
     */
    public void onDownloadFailed (String message) {
        ToastUtil.getInstance().show(message);
        dismiss();
    }

    /**
     * Runs only after the media scan finishes, on the main thread.
     */
    public void onDownloadSaved () {
        ToastUtil.getInstance().show("已下载到系统相册");
        dismiss();
    }

    /**
     * The null check covers a dismissal before show() has created a downloader.
     */
    public final void releaseDownloader() {
        if (downloader != null) {
            downloader.stop();
            downloader.release();
        }
    }

    @Override
    public void dismiss() {
        // Cancel, failure and success all pass through here, so the downloader is released on
        // every exit path.
        super.dismiss();
        releaseDownloader();
    }

    @Override
    public void show() {
        super.show();
        downloader = AliDownloaderFactory.create(this.getContext());
        VidAuth vidAuth = new VidAuth();
        // Missing vod data or video meta gives an empty vid instead of a null pointer exception at
        // this point.
        vidAuth.setVid(video.getVodArr() == null || video.getVodArr().getVideoMeta() == null ? "" : video.getVodArr().getVideoMeta().getVideoId());
        vidAuth.setPlayAuth(video.getVodArr() == null ? "" : video.getVodArr().getPlayAuth());
        // Preparation is asynchronous. The track choice, the listeners and start() all happen only
        // inside this callback.
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                final List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                TrackInfo trackInfo = null;
                if (trackInfos != null) {
                    // The first track whose format equals "mp4" is chosen. For tracks [m3u8, mp4,
                    // mp4], the second one is selected. TextUtils.equals tolerates a null format.
                    for (TrackInfo info : trackInfos) {
                        if (TextUtils.equals(info.getVodFormat(), "mp4")) {
                            trackInfo = info;
                            break;
                        }
                    }
                }
                if (trackInfo != null) {
                    // The save directory and the selected track are set before start(). The same
                    // vidAuth used for prepare is supplied again here.
                    downloader.setSaveDir(new FileUtils().getCameraDirectory());
                    downloader.selectItem(trackInfo.getIndex());
                    downloader.updateSource(vidAuth);
                    downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
                        @Override
                        public void onError(ErrorInfo errorInfo) {
                            onDownloadFailed(errorInfo.getMsg());
                        }
                    });
                    downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
                        @Override
                        public void onDownloadingProgress(int i) {
                            // Only downloading progress moves the bar. Processing progress is
                            // ignored.
                            setProgress(i);
                        }

                        @Override
                        public void onProcessingProgress(int i) {

                        }
                    });
                    downloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            // The file path is read after completion, and the scan is run on a
                            // worker thread.
                            TaskManager.getInstance().runOnWorker(new Runnable() {
                                @Override
                                public void run() {
                                    MediaScannerConnection.scanFile(getContext(), new String[] {
                                            downloader.getFilePath()
                                    }, null, new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String s, Uri uri) {
                                            // The scan callback may arrive off the main thread, so
                                            // it posts back before the toast and dismiss touch the
                                            // UI.
                                            TaskManager.getInstance().runOnMain(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onDownloadSaved();
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                    downloader.start();
                } else {
                    // With no mp4 track, a generic failure message is shown and the dialog closes.
                    onDownloadFailed("下载失败");
                }
            }
        });
        // Starts the chain; nothing downloads until onPrepared fires.
        downloader.prepare(vidAuth);
    }
}
