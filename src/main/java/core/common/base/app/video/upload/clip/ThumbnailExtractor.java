/*
 * Builds a strip of thumbnails from a video. Each call to extract bumps a generation counter and
 * starts a worker thread that walks the range in equal steps, saves each decoded frame as a JPEG
 * and posts its path to the main thread. The loop and each posted delivery both check cancelled
 * and the captured generation, so a cancel or a newer extract call silences older runs, even
 * frames they have already queued.
 */
package core.common.base.app.video.upload.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Takes count frames evenly spread over [startMs, endMs) of a video, writes each as a JPEG in the
 * cache directory and reports its path on the main thread. Runs on its own thread; cancel stops it.
 */
public class ThumbnailExtractor {
    public volatile boolean cancelled;
    /**
     * Each extract increments this and its worker keeps its own copy; only the run whose copy
     * still matches goes on writing and delivering.
     */
    private volatile int generation;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void extract(final Context context, final Uri uri, final long startMs, final int endMs, final int count, final ThumbnailListener listener) {
        // Cleared so a cancel made before this call does not stop the new run; older runs are
        // stopped by the generation check instead.
        cancelled = false;
        final int gen = ++generation;
        final File dir = new File(context.getCacheDir(), "thumbnails");
        new Thread(new Runnable() {
            @Override
            public void run() {
                dir.mkdirs();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(context, uri);
                    // Example: startMs 0, endMs 10000, count 5 gives step 2000 and frames at 0,
                    // 2000, 4000, 6000 and 8000 ms. With count 0 the step is 0 and the loop does
                    // not run.
                    long step = count > 0 ? (endMs - startMs) / count : 0;
                    // File names are this run's start time in milliseconds, then the frame index.
                    String prefix = String.valueOf(System.currentTimeMillis());
                    for (int i = 0; i < count && !cancelled && gen == generation; i++) {
                        long timeMs = startMs + step * i;
                        // getFrameAtTime takes microseconds, hence the factor 1000;
                        // OPTION_CLOSEST_SYNC returns the nearest key frame, which may lie before
                        // or after timeMs.
                        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                        // A frame that cannot be read is skipped, but i still advances, so file
                        // indices can have gaps.
                        if (frame == null) {
                            continue;
                        }
                        final File file = new File(dir, prefix + "_" + i + ".jpg");
                        OutputStream out = new FileOutputStream(file);
                        try {
                            frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        } finally {
                            out.close();
                        }
                        // Recycled as soon as the JPEG is written, so only one frame bitmap is
                        // held at a time.
                        frame.recycle();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again on the main thread, since cancel or a newer
                                // extract may come between posting and running.
                                if (!cancelled && gen == generation && listener != null) {
                                    listener.onExtracted(file.getAbsolutePath());
                                }
                            }
                        });
                    }
                } catch (Throwable t) {
                    // Any failure ends the run with no callback; paths already posted stay
                    // delivered.
                    t.printStackTrace();
                } finally {
                    try {
                        retriever.release();
                    } catch (Throwable ignored) {
                        // no-op
                    }
                }
            }
        }, "ThumbnailExtractor").start();
    }

    public void cancel() {
        cancelled = true;
    }
}
