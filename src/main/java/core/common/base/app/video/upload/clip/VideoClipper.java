/*
 * Trims a video without re-encoding. clip remembers the running worker, starts a new thread that
 * first joins that previous one, then lets copyRange feed samples from a MediaExtractor into a
 * MediaMuxer, with readRotation supplying the orientation hint. The worker field always names the
 * newest thread: a run that finds itself replaced, cancelled or interrupted reports nothing, and
 * one that fails deletes its output file. The result callback is checked again on the main thread
 * before it runs.
 */
package core.common.base.app.video.upload.clip;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Cuts [startSec, endSec] out of a video into an mp4 without re-encoding: every audio and video
 * track is copied sample by sample from the key frame at or before the start. Runs on its own
 * thread and calls done or error on the main thread; cancel stops it (and neither is called).
 */
public class VideoClipper {
    /**
     * Shared by all runs: set by cancel, cleared by clip, and read by the copy loop between
     * samples.
     */
    public volatile boolean cancelled;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The newest worker thread; each run compares itself with this to learn whether a later clip
     * call has replaced it.
     */
    private volatile Thread worker;

    public void clip(final Context context, final Uri uri, final String outPath, final int startSec, final int endSec, final Runnable done, final Runnable error) {
        cancelled = false;
        // Taken before worker is replaced, so the new thread can wait for the previous copy to end
        // before writing its own.
        final Thread previous = worker;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    if (previous != null) {
                        // If cancel interrupts this thread while it waits, join throws, and the
                        // catch below marks the run failed.
                        previous.join();
                    }
                    // Seconds become microseconds in long arithmetic, e.g. startSec 3 becomes
                    // 3,000,000.
                    ok = copyRange(context, uri, outPath, startSec * 1000000L, endSec * 1000000L);
                } catch (Throwable t) {
                    t.printStackTrace();
                    ok = false;
                }
                if (!ok) {
                    // Removes the partial or empty output after any failure, cancellation
                    // included.
                    new File(outPath).delete();
                }
                final Thread self = Thread.currentThread();
                if (cancelled || self.isInterrupted() || worker != self) {
                    return;
                }
                final Runnable callback = ok ? done : error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked because cancel or another clip call may happen between posting
                        // and running.
                        if (!cancelled && worker == self && callback != null) {
                            callback.run();
                        }
                    }
                });
            }
        }, "VideoClipper");
        // Set before start, so inside the thread worker == self holds until a later clip call
        // replaces it.
        worker = thread;
        thread.start();
    }

    public void cancel() {
        cancelled = true;
        Thread thread = worker;
        if (thread != null) {
            // Interrupting stops a pending join at once and makes the copy loop exit at its next
            // check.
            thread.interrupt();
        }
    }

    public final boolean copyRange(Context context, Uri uri, String outPath, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        try {
            extractor.setDataSource(context, uri, null);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track index to its muxer track index; -1 marks a track that is
            // not copied.
            int[] muxerTracks = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE of any copied track, so
            // a single sample fits in the buffer.
            int bufferSize = 1024 * 1024;
            int videoTrack = -1;
            for (int i = 0; i < trackCount; i++) {
                muxerTracks[i] = -1;
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // Only audio and video tracks are selected, so the extractor never returns samples
                // from other tracks.
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    continue;
                }
                if (mime.startsWith("video/") && videoTrack < 0) {
                    videoTrack = i;
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                extractor.selectTrack(i);
                muxerTracks[i] = muxer.addTrack(format);
            }
            // MediaMuxer takes the orientation hint only before start, and it is not carried over
            // from the track formats.
            muxer.setOrientationHint(readRotation(context, uri));
            // Seeking with a video track selected lands on its key frame, so the clip starts
            // decodable.
            if (videoTrack >= 0) {
                extractor.unselectTrack(videoTrack);
                extractor.selectTrack(videoTrack);
            }
            // Lands on the key frame at or before startUs, so the clip can begin earlier than
            // asked: with key frames every 2 s and startUs at 3 s, copying begins at 2 s.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            // Tells the finally block whether stop is still owed.
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Time of the first copied sample; every timestamp is shifted by it so the output
            // starts at zero. A sample at 2,500,000 µs after a first sample at 2,000,000 is
            // written at 500,000.
            long firstTimeUs = -1;
            int written = 0;
            while (!cancelled && !Thread.currentThread().isInterrupted()) {
                int track = extractor.getSampleTrackIndex();
                if (track < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                // An endUs of zero or less copies to the end; otherwise the first sample past
                // endUs ends the copy for every track.
                if (endUs > 0 && timeUs > endUs) {
                    break;
                }
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                // A negative size means the extractor has no more data.
                if (info.size < 0) {
                    break;
                }
                if (firstTimeUs < 0) {
                    firstTimeUs = timeUs;
                }
                // Clamped so a sample earlier than the first copied one never gets a negative
                // time.
                info.presentationTimeUs = Math.max(0, timeUs - firstTimeUs);
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                if (muxerTracks[track] >= 0) {
                    muxer.writeSampleData(muxerTracks[track], buffer, info);
                    written++;
                }
                extractor.advance();
            }
            // Success needs at least one written sample and no cancel or interrupt.
            boolean ok = !cancelled && !Thread.currentThread().isInterrupted() && written > 0;
            // Cleared first, so if this stop throws, the finally block does not call stop a second
            // time.
            started = false;
            muxer.stop();
            return ok;
        } finally {
            // Runs on every exit: stop is attempted only if the normal stop was not reached, and
            // its errors are swallowed so release still happens.
            extractor.release();
            if (muxer != null) {
                try {
                    if (started) {
                        muxer.stop();
                    }
                } catch (Throwable ignored) {
                    // no-op
                }
                muxer.release();
            }
        }
    }

    public final int readRotation(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // The metadata is a whole number of degrees; if it is absent or cannot be read, 0 is
            // used.
            return rotation != null ? Integer.parseInt(rotation) : 0;
        } catch (Throwable t) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
                // no-op
            }
        }
    }
}
