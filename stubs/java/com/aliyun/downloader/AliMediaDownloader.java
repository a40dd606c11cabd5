// Stand-in for the Aliyun downloader's AliMediaDownloader (com.aliyun.downloader, not served here): prepare lists the tracks a VidAuth names (see VidAuth); start copies the selected track's URL or file into the save dir with progress and completion, reported on the main thread.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.SourceMedia;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class AliMediaDownloader {
    private static final int ERROR_SOURCE = 4101;
    private static final int ERROR_DOWNLOAD = 4102;

    public interface OnPreparedListener {
        void onPrepared(MediaInfo mediaInfo);
    }

    public interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile VidAuth vidAuth;
    private volatile SourceMedia media;
    private volatile int selectedIndex;
    private volatile String saveDir;
    private volatile String filePath;
    /** Bumped by start, stop and release; answers of an older run are dropped. */
    private volatile int generation;
    private volatile SourceMedia.Stream stream;

    private volatile OnPreparedListener onPreparedListener;
    private volatile OnErrorListener onErrorListener;
    private volatile OnProgressListener onProgressListener;
    private volatile OnCompletionListener onCompletionListener;

    AliMediaDownloader() {
    }

    /** Lists the tracks on a worker thread; onPrepared or onError follows on the main thread. */
    public void prepare(final VidAuth vidAuth) {
        this.vidAuth = vidAuth;
        final int gen = generation;
        new Thread(() -> {
            final SourceMedia resolved = SourceMedia.resolve(vidAuth);
            main.post(() -> {
                if (gen != generation) return;
                if (resolved.error != null) {
                    error(ERROR_SOURCE, resolved.error);
                    return;
                }
                media = resolved;
                OnPreparedListener listener = onPreparedListener;
                if (listener != null) listener.onPrepared(resolved.info);
            });
        }, "AliMediaDownloader-prepare").start();
    }

    public void selectItem(int index) {
        selectedIndex = index;
    }

    /** A fresh play auth for the same video; the track choice stays. */
    public void updateSource(VidAuth vidAuth) {
        SourceMedia resolved = SourceMedia.resolve(vidAuth);
        if (resolved.error == null) {
            this.vidAuth = vidAuth;
            media = resolved;
        }
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    /** The file the selected track is saved to; known from start on. */
    public String getFilePath() {
        return filePath;
    }

    /** Copies the selected track to the save dir on a worker thread. */
    public void start() {
        final int gen = ++generation;
        SourceMedia current = media;
        final String url = current == null ? null : current.url(selectedIndex);
        if (url == null || saveDir == null) {
            main.post(() -> {
                if (gen == generation) error(ERROR_SOURCE, url == null ? "没有准备好的轨道" + selectedIndex : "没有设置保存目录");
            });
            return;
        }
        TrackInfo track = current.info.getTrackInfos().get(selectedIndex);
        String vid = vidAuth == null || vidAuth.getVid() == null || vidAuth.getVid().isEmpty() ? "media" : vidAuth.getVid();
        String name = vid.replaceAll("[^A-Za-z0-9_.-]", "_") + "_"
                + (track.getVodDefinition() != null ? track.getVodDefinition() : String.valueOf(track.getIndex()))
                + "." + (track.getVodFormat() != null ? track.getVodFormat() : "mp4");
        final File file = new File(saveDir, name);
        filePath = file.getPath();
        new Thread(() -> copy(gen, url, file), "AliMediaDownloader-download").start();
    }

    private void copy(final int gen, String url, File file) {
        try (SourceMedia.Stream opened = SourceMedia.open(url)) {
            stream = opened;
            if (gen != generation) return;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) throw new IOException("无法创建目录：" + dir);
            long copied = 0;
            int reported = -1;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = opened.in.read(buffer)) != -1) {
                    if (gen != generation) return;
                    out.write(buffer, 0, read);
                    copied += read;
                    if (opened.length > 0) {
                        final int percent = (int) (copied * 100 / opened.length);
                        if (percent != reported && percent < 100) {
                            reported = percent;
                            post(gen, () -> {
                                OnProgressListener listener = onProgressListener;
                                if (listener != null) listener.onDownloadingProgress(percent);
                            });
                        }
                    }
                }
            }
            // Processing is reported only once, as 100, right after the final downloading 100,
            // because a plain copy has no processing step; the real downloader reports processing
            // progress as a separate phase after the download.
            post(gen, () -> {
                OnProgressListener progress = onProgressListener;
                if (progress != null) {
                    progress.onDownloadingProgress(100);
                    progress.onProcessingProgress(100);
                }
                OnCompletionListener listener = onCompletionListener;
                if (listener != null) listener.onCompletion();
            });
        } catch (final IOException e) {
            post(gen, () -> error(ERROR_DOWNLOAD, e.getMessage()));
        } finally {
            stream = null;
        }
    }

    private void post(final int gen, final Runnable action) {
        main.post(() -> {
            if (gen == generation) action.run();
        });
    }

    /** Stops a running download; the partly written file stays until deleteFile. */
    public void stop() {
        generation++;
        SourceMedia.Stream current = stream;
        if (current != null) current.cancel();
    }

    public void release() {
        stop();
        onPreparedListener = null;
        onErrorListener = null;
        onProgressListener = null;
        onCompletionListener = null;
    }

    public void deleteFile() {
        String path = filePath;
        if (path != null) new File(path).delete();
    }

    private void error(int code, String message) {
        OnErrorListener listener = onErrorListener;
        if (listener == null) return;
        listener.onError(SourceMedia.errorInfo(code, message));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
