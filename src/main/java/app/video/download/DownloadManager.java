/*
 * Runs a persistent queue of FileDownload rows one at a time with the Aliyun media downloader,
 * pausing and resuming it as connectivity or the non-WiFi download setting changes. init builds
 * the DataManager queue and wires row inserts and removals, connectivity broadcasts and setting
 * changes to prepareDownloader or postNetChangeCheck. prepareDownloader creates a downloader and
 * hands it to selectAndStartDownload, which picks the oldest unfinished row, fetches play
 * credentials, prepares, selects an mp4 track and starts. currentDownload is the shared state that
 * blocks a second task; completion clears it and moves on, while errors schedule restartTask after
 * a delay. init must run before any other method.
 */
package app.video.download;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.db.AppDatabase;
import app.db.data.DataListener;
import app.db.data.DataManager;
import app.navigation.LocalSettingManager;
import app.time.ResultCallback;
import app.time.Tracker;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.brabezo.www.MyApplication;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.download.FileDownload;
import com.brabezo.www.other.AppPresenter;
import com.brabezo.www.other.LocalSetting;
import com.brabezo.www.other.greendao.FileDownloadDao;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public class DownloadManager {
    /**
     * Lazily created by getInstance; context and queue remain null until init is called on it.
     */
    public static DownloadManager instance;

    public String tag = DownloadManager.class.getSimpleName();
    public Context context;
    /**
     * Wraps the FileDownload DAO; its postWork, postMain and worker handler carry the steps of the
     * download flow in this class.
     */
    public DataManager<FileDownload> queue;

    /**
     * Row being downloaded, or null when idle. While it is non-null, prepareDownloader releases
     * its new downloader and returns. After an error it stays set during the retry delay until
     * restartTask clears it.
     */
    public FileDownload currentDownload;

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Sets context and queue, registers the listeners that drive downloading, then schedules an
     * initial check; it returns this so the call can be chained.
     */
    public DownloadManager init(Application application) {
        context = application;
        // 文件下载队列
        queue = new DataManager<>(application, AppDatabase.getInstance().getDaoSession().getFileDownloadDao());
        queue.addListener(new DataListener<FileDownload>() {
            @Override
            public void onInserted(FileDownload entity) {
                // Each inserted row tries to start a download; the attempt is dropped if a task is
                // already active.
                prepareDownloader();
            }

            @Override
            public void onRemoved(final FileDownload removed) {
                queue.postWork(new Runnable() {
                    @Override
                    public void run() {
                        Tracker.log(tag, "onRemove()");
                        // Matched by id, so the active task is caught even if the removed entity
                        // is a different object. Removing any other row needs no action because it
                        // is not being downloaded.
                        if (currentDownload != null && currentDownload.getId().equals(removed.getId())) {
                            // 删除了当前下载任务
                            currentDownload.getAliMediaDownloader().stop();
                            currentDownload.getAliMediaDownloader().release();
                            // Removing the active task also deletes its file through the
                            // downloader.
                            currentDownload.getAliMediaDownloader().deleteFile();
                            Tracker.log(tag, "onRemove() 删除了一条：" + currentDownload.getTitle());
                            currentDownload = null;
                            // Moves on to the next unfinished row in Id order.
                            prepareDownloader();
                        }
                    }
                });
            }

            @Override
            public void onUpdated(FileDownload entity) {

            }
        });
        // 网络变化
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each connectivity broadcast re-runs the pause check.
        application.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                postNetChangeCheck();
            }
        }, intentFilter);
        // 设置变化
        LocalSettingManager.getInstance().addListener(new LocalSettingManager.SettingListener() {
            @Override
            public void onSettingChanged(@NonNull LocalSetting setting) {
                // A settings change can flip the non-WiFi rule, so it triggers the same check.
                postNetChangeCheck();
            }
        });
        // The initial check sets every row's pause flag for the current network and starts the
        // first download if the network is allowed.
        postNetChangeCheck();
        return this;
    }

    public DataManager<FileDownload> getQueue() {
        return queue;
    }

    /**
     * Reports through the callback whether any row matches both vId and definition, whatever its
     * status, so a row that is still queued also yields true. The query runs via postWork, and a
     * null callback just skips reporting.
     */
    public void queryDownloaded(final int vId, final String definition, final ResultCallback<Boolean> callback) {
        queue.postWork(new Runnable() {
            @Override
            public void run() {
                QueryBuilder<FileDownload> queryBuilder = AppDatabase.getInstance().getDaoSession().getFileDownloadDao().queryBuilder();

                WhereCondition whereVId = FileDownloadDao.Properties.VId.eq(vId);
                queryBuilder.where(whereVId);

                WhereCondition whereDefinition = FileDownloadDao.Properties.Definition.eq(definition);
                // greenDAO combines successive where calls with AND.
                queryBuilder.where(whereDefinition);

                Query<FileDownload> query = queryBuilder.build();
                List<FileDownload> result = query.list();
                if (callback != null) {
                    // Example: a single row with vId 7 and definition "A" gives true for (7, "A")
                    // and false for (7, "B").
                    callback.get(result.size() > 0);
                }
            }
        });
    }

    /**
     * Retry task that is posted with a delay after a failure. Clearing currentDownload first lets
     * prepareDownloader get past its busy check. It is kept in a field so removeCallbacks can
     * cancel a pending run.
     */
    public Runnable restartTask = new Runnable() {
        @Override
        public void run() {
            currentDownload = null;
            prepareDownloader();
        }
    };

    /**
     * Reached from prepareDownloader with a newly created downloader, which it either releases or
     * attaches to the chosen row.
     */
    public final void selectAndStartDownload(final AliMediaDownloader downloader) {
        // Clears greenDAO's identity cache so the query reads current rows rather than cached
        // entities.
        queue.getDao().detachAll();
        QueryBuilder<FileDownload> builder = queue.getDao().queryBuilder();
        // Picks the lowest-Id row whose status is not "SUCCESS". Example: with row 3 at SUCCESS
        // and rows 4 and 5 pending, row 4 is chosen.
        builder.where(FileDownloadDao.Properties.Status.notEq("SUCCESS"));
        builder.orderAsc(FileDownloadDao.Properties.Id);
        builder.limit(1);
        Query<FileDownload> query = builder.build();
        List<FileDownload> list = null;
        FileDownload fileDownload = null;
        // A query failure is printed and then treated like an empty queue.
        try {
            list = query.list();
            if (list != null && list.size() > 0) {
                fileDownload = list.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (fileDownload == null) {
            // 队列中无任务
            downloader.release();
            Tracker.log(tag, "无可执行任务");
            return;
        }

        // When the network is not allowed, the row is marked paused instead of started;
        // netChangeTask clears the flag and restarts once downloading is allowed.
        if (!isDownloadAllowed()) {
            // 当前网络不允许下载
            downloader.release();
            Tracker.log(tag, "isCanDownload = false，不执行下载");

            fileDownload.setIsPause(true);
            queue.update(fileDownload);
            return;
        }

        final FileDownload objFileDownload = fileDownload;
        objFileDownload.setAliMediaDownloader(downloader);
        final AliMediaDownloader aliMediaDownloader = downloader;
        // Set before the asynchronous loadVideoForCode call, which fetches the Video holding the
        // play auth, so that prepareDownloader calls made meanwhile see a busy manager.
        currentDownload = objFileDownload;

        // 执行下载任务
        AppPresenter.get().loadVideoForCode(objFileDownload.getKey(), objFileDownload.getVId(), objFileDownload.getPrivateCode(), new ResultCallback<Video>() {
            @Override
            public void get(@Nullable final Video data) {
                // The loaded result goes back through postWork before the downloader is
                // configured.
                queue.postWork(new Runnable() {
                    @Override
                    public void run() {
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(objFileDownload.getVideoId());
                        // A null Video or missing vod data leaves the play auth empty here instead
                        // of throwing.
                        vidAuth.setPlayAuth(data != null && data.getVodArr() != null ? data.getVodArr().getPlayAuth() : "");

                        // All listeners are registered before prepare(vidAuth) at the end of this
                        // block. Prepare leads to onPrepared, which selects the track and starts
                        // the download.
                        aliMediaDownloader.setSaveDir(objFileDownload.getSaveFileDir());
                        aliMediaDownloader.setOnPreparedListener(new AliMediaDownloader.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaInfo mediaInfo) {
                                Tracker.log(tag, "下载初始化完成");
                                // With no stored definition, the first mp4 track is chosen;
                                // otherwise the first mp4 track with an equal definition. Example:
                                // for tracks [m3u8 "A", mp4 "B", mp4 "A"] and definition "A", the
                                // third track is selected.
                                List<TrackInfo> trackInfoList = mediaInfo.getTrackInfos();
                                TrackInfo selectorTrackInfo = null;
                                if (trackInfoList != null) {
                                    if (objFileDownload.getDefinition() == null) {
                                        for (TrackInfo trackInfo : trackInfoList) {
                                            if (TextUtils.equals(trackInfo.getVodFormat(), "mp4")) {
                                                selectorTrackInfo = trackInfo;
                                                break;
                                            }
                                        }
                                    } else {
                                        for (TrackInfo trackInfo : trackInfoList) {
                                            if (TextUtils.equals(trackInfo.getVodDefinition(), objFileDownload.getDefinition())
                                                    && TextUtils.equals(trackInfo.getVodFormat(), "mp4")) {
                                                selectorTrackInfo = trackInfo;
                                                break;
                                            }
                                        }
                                    }
                                }
                                // If no track matches or the list is null, the downloader is
                                // released and a retry is scheduled; currentDownload stays set
                                // until restartTask clears it.
                                if (selectorTrackInfo == null) {
                                    queue.postWork(new Runnable() {
                                        @Override
                                        public void run() {
                                            Tracker.log(tag, "selectorTrackInfo == null，释放资源并延迟后再试");
                                            aliMediaDownloader.release();
                                            Tracker.log(tag, "selectorTrackInfo == null，释放资源完成");
                                            rescheduleDownload();
                                        }
                                    });
                                    return;
                                }
                                // 选择指定清晰度的轨道
                                aliMediaDownloader.selectItem(selectorTrackInfo.getIndex());
                                aliMediaDownloader.updateSource(vidAuth);
                                // 开始下载任务
                                aliMediaDownloader.start();
                                Tracker.log(tag, "onPrepared() 开始下载");
                            }
                        });
                        aliMediaDownloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
                            /**
                             * 下载视频中的进度
                             */
                            @Override
                            public void onDownloadingProgress(int progress) {
                                Tracker.log(tag, "下载进度 - " + progress + " %");
                                // Each progress tick saves the progress and current file path, so
                                // the row reflects a partial download.
                                objFileDownload.setProgress(progress);
                                objFileDownload.setFilePath(aliMediaDownloader.getFilePath());
                                queue.update(objFileDownload);
                            }

                            @Override
                            public void onProcessingProgress(int i) {

                            }
                        });
                        aliMediaDownloader.setOnErrorListener(new AliMediaDownloader.OnErrorListener() {
                            @Override
                            public void onError(ErrorInfo errorInfo) {
                                // Every downloader error, whatever its code, takes the same path:
                                // release, then a delayed retry. The row's status is left
                                // unchanged.
                                Tracker.log(tag, "凭证无效，重新下载：" + errorInfo.getCode());
                                queue.postWork(new Runnable() {
                                    @Override
                                    public void run() {
                                        Tracker.log(tag, "凭证无效，重新下载：释放资源并延迟后再试");
                                        aliMediaDownloader.release();
                                        Tracker.log(tag, "凭证无效，重新下载：释放资源完成");
                                        rescheduleDownload();
                                    }
                                });
                            }
                        });
                        aliMediaDownloader.setOnCompletionListener(new AliMediaDownloader.OnCompletionListener() {
                            @Override
                            public void onCompletion() {
                                Tracker.log(tag, "下载成功");
                                // Scans the finished file into the media store; the row is marked
                                // done only when the scan reports back.
                                MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{aliMediaDownloader.getFilePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // The "SUCCESS" status removes the row from the next
                                        // selection query, and itemType becomes 1.
                                        objFileDownload.setStatus("SUCCESS");
                                        objFileDownload.setItemType(1);
                                        queue.update(objFileDownload);
                                        queue.postWork(new Runnable() {
                                            @Override
                                            public void run() {
                                                Tracker.log(tag, "下载成功，释放资源并开始下一条的下载");
                                                // currentDownload is cleared before
                                                // prepareDownloader runs, otherwise the next task
                                                // would be skipped as busy.
                                                currentDownload = null;
                                                objFileDownload.getAliMediaDownloader().release();
                                                Tracker.log(tag, "释放结束");
                                                prepareDownloader();
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        // 开始初始化
                        aliMediaDownloader.prepare(vidAuth);
                        Tracker.log(tag, "开始初始化");
                    }

                    // Cancels any pending restartTask before posting a new one, so repeated
                    // failures leave one retry, due 10000 ms after the latest failure.
                    private void rescheduleDownload() {
                        Tracker.log(tag, "删除了提交了延时后重新下载");
                        queue.getWorkerHandler().removeCallbacks(restartTask);
                        Tracker.log(tag, "提交了延时后重新下载");
                        queue.getWorkerHandler().postDelayed(restartTask, 10000);
                    }
                });
            }
        });
    }

    /**
     * Applies the current download rule: it sets every row's pause flag, cancels a pending retry,
     * stops and releases any active download, and restarts selection only when the network is
     * allowed. An active download is stopped even when downloading stays allowed; selection then
     * starts again from the oldest unfinished row.
     */
    public Runnable netChangeTask = new Runnable() {
        @Override
        public void run() {
            boolean isCanDownload = isDownloadAllowed();
            // 更新暂停状态
            List<FileDownload> fileDownloadList = queue.loadAll();
            // Rows already at SUCCESS also have their pause flag rewritten.
            for (FileDownload fileDownload : fileDownloadList) {
                fileDownload.setIsPause(!isCanDownload);
                queue.update(fileDownload);
            }
            Tracker.log(tag, "handlerNetChange() isCanDownload = " + isCanDownload);
            // 取消延时重新下载
            queue.getWorkerHandler().removeCallbacks(restartTask);
            // 停止当前下载
            if (currentDownload != null) {
                // The stopped task's file is not deleted here, unlike in the removal path.
                Tracker.log(tag, "handlerNetChange() 停止当前任务");
                currentDownload.getAliMediaDownloader().stop();
                currentDownload.getAliMediaDownloader().release();
                currentDownload = null;
            }
            if (isCanDownload) {
                Tracker.log(tag, "handlerNetChange() 允许下载 开始下载");
                prepareDownloader();
            } else {
                Tracker.log(tag, "handlerNetChange() 不允许下载");
            }
        }
    };

    /**
     * Removes a still-pending check before posting, so a burst of broadcasts leaves one check
     * queued.
     */
    public final void postNetChangeCheck() {
        queue.getWorkerHandler().removeCallbacks(netChangeTask);
        queue.getWorkerHandler().post(netChangeTask);
    }

    /**
     * 校验下载情况，是否允许下载
     */
    public final boolean isDownloadAllowed() {
        // Example: with the non-WiFi setting off, an active mobile network gives false, while
        // WiFi, another network type or no active network gives true. With the setting on, the
        // result is always true.
        boolean isCanDownload;
        LocalSetting localSetting = LocalSettingManager.getInstance().getSetting();
        if (localSetting.isNonWiFiNetworkCanDownLoadVideo()) {
            // 不考虑WiFi限制，视频下载不限制
            isCanDownload = true;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_MOBILE) {
                // 移动网络，不允许下载
                isCanDownload = false;
            } else {
                // 可以下载
                isCanDownload = true;
            }
        }
        return isCanDownload;
    }

    /**
     * Creates a downloader via postMain, then runs the busy check and selection via postWork. Each
     * call creates one downloader, which is released when unused.
     */
    public final void prepareDownloader() {
        queue.postMain(new Runnable() {
            @Override
            public void run() {
                final AliMediaDownloader aliMediaDownloader = AliDownloaderFactory.create(context);
                queue.postWork(new Runnable() {
                    @Override
                    public void run() {
                        // If a task is active, the new downloader is released and no selection
                        // happens.
                        if (currentDownload != null) {
                            aliMediaDownloader.release();
                            Tracker.log(tag, "currentFileDownload != null，不执行下载");
                            return;
                        }
                        selectAndStartDownload(aliMediaDownloader);
                    }
                });
            }
        });
    }
}
