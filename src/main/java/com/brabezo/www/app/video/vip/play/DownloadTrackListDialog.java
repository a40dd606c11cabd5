/*
 * Bottom sheet for picking the quality in which a video is downloaded. show() opens a wait dialog
 * and asks DownloadTrackPresenter to prepare the video's id and play auth; the answer comes back
 * through onTracksLoaded, which fills the list and only then displays the sheet. Tapping a track
 * asks DownloadManager whether that video and definition are already downloaded, then either
 * offers the downloads screen or inserts a new FileDownload into the queue. The wait dialog works
 * as a flag: a result arriving after it has closed is ignored.
 */
package com.brabezo.www.app.video.vip.play;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ToastUtil;
import app.navigation.AppRouter;
import app.picker.dialog.DialogHelper;
import app.time.FileUtils;
import app.time.ImageLoader;
import app.time.ResultCallback;
import app.video.download.DownloadManager;
import app.vip.dialog.player.TrackListListener;

import com.aliyun.player.nativeclass.TrackInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.download.FileDownload;

import info.cc.view.DefaultRecyclerViewDividerItemDecoration;
import info.cc.view.PromptWaitDialog;
import info.cc.view.dialog.BottomInDialog;

import java.util.List;

/**
 * 选择可下载视频的质量
 */
public class DownloadTrackListDialog extends BottomInDialog implements TrackListListener {
    public DownloadTrackListAdapter adapter;
    public DownloadTrackPresenter presenter;
    public PromptWaitDialog waitDialog;
    /**
     * Must be set before show(); show() tolerates null, but a track click reads it, including its
     * vod meta for the video id, without checks.
     */
    @androidx.annotation.Nullable
    public Video video;
    /**
     * Copied unchanged into each new FileDownload.
     */
    public String privateCode;

    public void setVideo(@androidx.annotation.Nullable Video video) {
        this.video = video;
    }

    public void setPrivateCode(String privateCode) {
        this.privateCode = privateCode;
    }

    public DownloadTrackListDialog(@androidx.annotation.NonNull Context context) {
        super(context);
        setContentView(R.layout.vip_video_download_track_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        DefaultRecyclerViewDividerItemDecoration decoration = new DefaultRecyclerViewDividerItemDecoration();
        decoration.setOrientation(LinearLayoutManager.VERTICAL);
        decoration.setDividerResId(R.drawable.line_list);
        decoration.setDrawLastDivider(false);
        recyclerView.addItemDecoration(decoration);
        adapter = new DownloadTrackListAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrackInfo info = DownloadTrackListDialog.this.adapter.getItem(position);
                if(info == null){
                    return;
                }
                // The wait dialog stays up while DownloadManager is queried and marks the request
                // as still wanted.
                waitDialog.show();
                DownloadManager.getInstance().queryDownloaded(video.getVId(), info.getVodDefinition(), new ResultCallback<Boolean>() {
                    @Override
                    public void get(Boolean result) {
                        // If the wait dialog was closed meanwhile, the answer is dropped and
                        // nothing is queued.
                        if (!waitDialog.isShowing()) {
                            return;
                        }
                        waitDialog.dismiss();
                        DownloadTrackListDialog.this.dismiss();
                        // An already downloaded video and definition only shows the confirm dialog
                        // and returns, so no second entry is queued.
                        if (result) {
                            DialogHelper.showConfirm(view.getContext(), "此视频已添加到下载列表中，是否查看？", "查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog must be built with an Activity context for this
                                    // cast to hold.
                                    AppRouter.openDownloads((Activity) context);
                                }
                            }, null);
                            return;
                        } else {
                            ToastUtil.getInstance().show(R.string.add_dowload_list);
                        }

                        // New entries start at progress 0 with status DOWNLOAD, saved under
                        // FileUtils' camera directory and keyed by vId and definition.
                        FileDownload download = new FileDownload();
                        download.setVideoId(video.getVodArr().getVideoMeta().getVideoId());
                        download.setVId(video.getVId());
                        download.setTitle(video.getTitle());
                        download.setProgress(0);
                        download.setStatus("DOWNLOAD");
                        download.setCover(video.getPic());
                        download.setSaveFileDir(new FileUtils().getCameraDirectory());
                        download.setDefinition(info.getVodDefinition());
                        download.setPrivateCode(privateCode);
                        DownloadManager.getInstance().getQueue().insert(download);
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);
        ImageView closeImageView = findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadTrackListDialog.this.dismiss();
            }
        });
        ImageLoader.loadImageSimple(R.drawable.vip_video_download_select_close, closeImageView);
        // Presenter and wait dialog are created last; both are used only from show(), callbacks
        // and detach.
        presenter = new DownloadTrackPresenter(this);
        waitDialog = new PromptWaitDialog(context);
    }

    @Override
    public void onTracksLoaded(@androidx.annotation.Nullable List<TrackInfo> trackInfoList) {
        // If the user closed the wait dialog, the loaded tracks are discarded and the sheet stays
        // hidden. After an error the list arrives as null, which leaves the sheet empty.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
            adapter.setNewData(trackInfoList);
            // super.show() is used because this class's show() would start loading again.
            super.show();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying the presenter stops and releases any downloader still preparing.
        presenter.destroy();
    }

    @Override
    public void show() {
        waitDialog.show();
        // Missing vod data is sent as empty strings instead of skipping the request; the answer
        // still comes back through onTracksLoaded.
        presenter.prepareDownload(video == null || video.getVodArr() == null || video.getVodArr().getVideoMeta() == null ? "" : video.getVodArr().getVideoMeta().getVideoId(),
                video == null || video.getVodArr() == null ? "" : video.getVodArr().getPlayAuth());
    }
}
