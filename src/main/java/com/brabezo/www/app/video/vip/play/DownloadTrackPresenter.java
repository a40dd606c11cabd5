/*
 * Prepares a video with the Aliyun downloader only to read its track list: prepareDownload builds
 * a VidAuth, prepares it, and passes the tracks to the TrackListListener, or passes null after an
 * error toast. At most one downloader is held at a time, and it is stopped and released as soon as
 * either answer arrives or on destroy.
 */
package com.brabezo.www.app.video.vip.play;

import app.api.ToastUtil;
import app.vip.dialog.player.TrackListListener;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.cc.jzlibrary.mvp.BasePresenter;
import com.brabezo.app.R;
import com.brabezo.www.MyApplication;

import java.util.List;

public class DownloadTrackPresenter extends BasePresenter {
    public AliMediaDownloader downloader;
    public TrackListListener view;
    public DownloadTrackPresenter(TrackListListener view) {
        this.view = view;
    }

    public void prepareDownload(String videoId, String playAuth){
        // Any downloader from an earlier call is stopped and released first, so only the newest
        // one is held.
        stopDownloader();
        downloader = AliDownloaderFactory.create(MyApplication.getInstance());
        VidAuth vidAuth = new VidAuth();
        vidAuth.setVid(videoId);
        vidAuth.setPlayAuth(playAuth);
        downloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
            @Override
            public void onPrepared(MediaInfo mediaInfo) {
                List<TrackInfo> trackInfoList = mediaInfo.getTrackInfos();
                if (view != null) {
                    view.onTracksLoaded(trackInfoList);
                }
                // The downloader is released right after the tracks are handed over; nothing is
                // downloaded here.
                stopDownloader();
            }
        });

        downloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                ToastUtil.getInstance().show(R.string.net_error);
                if(view != null){
                    view.onTracksLoaded(null);
                }
                stopDownloader();
            }
        });
        downloader.prepare(vidAuth);
    }

    @Override
    public void destroy() {
        super.destroy();
        stopDownloader();
    }

    /**
     * The null check lets this run more than once, as happens when a listener and destroy both
     * call it.
     */
    public final void stopDownloader(){
        if(downloader != null){
            downloader.stop();
            downloader.release();
            downloader = null;
        }
    }
}
