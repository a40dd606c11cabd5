/*
 * Mirrors upload states from the UploadFile queue onto a list of Video rows shared with a
 * VideoManagerListFragment. Each list change runs inside a Runnable posted to the given handler,
 * and the fragment is told only afterwards through TaskManager.runOnMain, so the list changes on
 * the handler's thread and the view on main. Of the DataListener events only onUpdated acts: it
 * finds the video with the same VId, applies the status and asks the fragment to redraw that row.
 */
package app.video.manager;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.manager.VideoManagerListFragment;
import com.brabezo.www.app.video.release.UploadFile;

import app.db.data.DataListener;
import app.time.TaskManager;
import app.video.upload.UploadManager;

import java.util.List;

/**
 * 与视频管理列表同步，根据上传状态更新视频列表
 */
public class VideoListSync implements DataListener<UploadFile> {

    public VideoManagerListFragment manager;
    public List<Video> videos;
    public Handler handler;

    public VideoListSync(VideoManagerListFragment fragment, List<Video> videos, Handler handler) {
        this.manager = fragment;
        this.videos = videos;
        this.handler = handler;
    }

    @Override
    public void onInserted(UploadFile m) {
    }

    // 移除条目
    public void removeAt(final int index) {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted runnable, since earlier queued work can shrink the
                // list; an out-of-range index removes nothing and the fragment is not told.
                if (videos.size() > index) {
                    videos.remove(index);
                    TaskManager.getInstance().runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            manager.removeAt(index);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onRemoved(UploadFile m) {
    }

    public final void post(Runnable myRunnable) {
        try {
            // Any Throwable from posting, such as from a null handler, is swallowed and the work
            // is dropped without notice.
            handler.post(myRunnable);
        } catch (Throwable t) {
        }
    }

    // 应用上传状态
    public final void applyUploadState(UploadFile f, Video v) {
        // Success and failure both reset the row to item type 0 with status 1; UPLOAD switches to
        // type 1 and copies the progress; any other status leaves the video as is, and a null
        // status throws from the string switch.
        switch (f.getStatus()) {
            case "UPLOAD_SUCCESS":
            case "UPLOAD_FAIL":
                v.setItemType(0);
                v.setStatus(1);
                break;
            case "UPLOAD":
                v.setItemType(1);
                v.setUploadProgress(f.getProgress());
                break;
        }
    }

    // 清空已有视频
    public void clearVideos(final Runnable doNext) {
        post(new Runnable() {
            @Override
            public void run() {
                videos.clear();

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        if (doNext != null) doNext.run();
                    }
                });
            }
        });
    }

    // 添加视频条目
    public void addVideos(@Nullable final List<Video> newVideos, final Runnable callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // 更新上传状态
                if (newVideos != null) {
                    // Every queue record is compared with every new video, so a video matched by
                    // several records keeps the state of the last one loaded.
                    List<UploadFile> items = UploadManager.getInstance().getQueue().loadAll();
                    for (UploadFile f : items) {
                        for (Video v : newVideos) {
                            if (f.getVId() == v.getVId()) {
                                applyUploadState(f, v);
                            }
                        }
                    }
                }

                // 添加到自己的列表中
                if (newVideos != null) {
                    videos.addAll(newVideos);
                }

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // callback must be non-null; it runs on main once the list holds the new
                        // videos.
                        callback.run();
                    }
                });
            }
        });
    }

    // 替换已有视频
    public void replaceVideos(@Nullable final List<Video> newVideos, final Runnable callback) {
        post(new Runnable() {
            @Override
            public void run() {
                // 更新上传状态
                if (newVideos != null) {
                    List<UploadFile> items = UploadManager.getInstance().getQueue().loadAll();
                    for (UploadFile f : items) {
                        for (Video v : newVideos) {
                            if (f.getVId() == v.getVId()) {
                                applyUploadState(f, v);
                            }
                        }
                    }
                }


                // 添加到自己的列表中
                videos.clear();
                // The clear above runs even when newVideos is null, so replacing with null leaves
                // the list empty.
                if (newVideos != null) {
                    videos.addAll(newVideos);
                }

                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.run();
                    }
                });
            }
        });
    }

    @Override
    public void onUpdated(final UploadFile f) {
        post(new Runnable() {
            @Override
            public void run() {
                // 查找对应的视频并更新上传状态
                int idx = -1;
                Video item = null;
                for (int i = 0; i < videos.size(); i++) {
                    final Video v = videos.get(i);
                    if (f.getVId() == v.getVId()) {
                        idx = i;
                        item = v;
                        applyUploadState(f, v);
                        // Stores the same object back; the break leaves any later video with the
                        // same VId untouched.
                        videos.set(i, v);
                        break;
                    }
                }

                final int index = idx;
                final Video updated = item;
                TaskManager.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        // index stays -1 when no video matched, and then the fragment is not
                        // called.
                        if (index >= 0) {
                            manager.updateAt(index, updated);
                        }
                    }
                });
            }
        });

    }

}
