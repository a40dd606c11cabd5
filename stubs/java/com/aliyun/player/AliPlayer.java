// Stand-in for the Aliyun player's AliPlayer (com.aliyun.player, not served here): plays a UrlSource or VidAuth without decoding or rendering (no device player here). prepare reads the media's duration, then reports the tracks, prepared, rendering start, the position every 500 ms while playing, completion and errors, all on the main thread.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.SourceMedia;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.util.List;

public class AliPlayer implements IPlayer {
    private static final long TICK_MS = 500;
    private static final int ERROR_LOAD = 4001;
    private static final int ERROR_TRACK = 4002;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Object source;
    private SourceMedia media;
    /** Bumped by prepare, stop, reset and release; a prepare answer from an older one is dropped. */
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private long position;
    private long playingSince;
    private long seekWhenPrepared = -1;
    private float volume = 1f;
    private PlayerConfig config = new PlayerConfig();

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnLoadingStatusListener onLoadingStatusListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnTrackChangedListener onTrackChangedListener;
    private OnTrackReadyListener onTrackReadyListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    AliPlayer() {
    }

    /** Runs at once on the main thread, else in order on it. */
    private void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else main.post(action);
    }

    public void setDataSource(final UrlSource urlSource) {
        onMain(() -> source = urlSource);
    }

    public void setDataSource(final VidAuth vidAuth) {
        onMain(() -> source = vidAuth);
    }

    /** Reads the source on a worker thread; the answer arrives on the main thread. */
    public void prepare() {
        onMain(() -> {
            final int gen = ++generation;
            prepared = false;
            halt();
            final Object current = source;
            if (onLoadingStatusListener != null) onLoadingStatusListener.onLoadingBegin();
            new Thread(() -> {
                final SourceMedia resolved = SourceMedia.resolve(current);
                if (resolved.error == null && !resolved.readDuration() && resolved.error == null) {
                    resolved.error = "cannot read the media's duration";
                }
                main.post(() -> {
                    if (gen == generation) onResolved(gen, resolved);
                });
            }, "AliPlayer-prepare").start();
        });
    }

    private void onResolved(int gen, SourceMedia resolved) {
        if (onLoadingStatusListener != null) {
            // Loading is reported only as begun and then finished at 100 with a net speed of 0,
            // whereas the real player reports buffering progress and network speed while it loads.
            onLoadingStatusListener.onLoadingProgress(100, 0f);
            onLoadingStatusListener.onLoadingEnd();
        }
        if (gen != generation) return;
        if (resolved.error != null) {
            fail(ERROR_LOAD, resolved.error);
            return;
        }
        media = resolved;
        prepared = true;
        position = clamp(seekWhenPrepared >= 0 ? seekWhenPrepared : 0);
        seekWhenPrepared = -1;
        if (onTrackReadyListener != null) onTrackReadyListener.onTrackReady(media.info);
        if (gen != generation) return;
        if (onPreparedListener != null) onPreparedListener.onPrepared();
        if (gen == generation && startWhenPrepared) play();
    }

    /** Plays now if prepared, else once prepared. */
    public void start() {
        onMain(() -> {
            if (prepared) {
                if (!playing) play();
            } else {
                startWhenPrepared = true;
            }
        });
    }

    public void pause() {
        onMain(() -> {
            startWhenPrepared = false;
            if (playing) {
                position = currentPosition();
                halt();
            }
        });
    }

    /**
     * The seek mode is ignored, and the new position is reported at once as a CurrentPosition
     * info; the real player seeks by the mode and also answers through a seek-complete listener,
     * which this stub does not have.
     */
    public void seekTo(final long positionMs, SeekMode seekMode) {
        onMain(() -> {
            if (!prepared) {
                seekWhenPrepared = positionMs;
                return;
            }
            position = clamp(positionMs);
            playingSince = SystemClock.uptimeMillis();
            info(InfoCode.CurrentPosition, position);
        });
    }

    public void stop() {
        onMain(() -> {
            generation++;
            prepared = false;
            startWhenPrepared = false;
            halt();
        });
    }

    /** Back to before prepare; the data source and listeners stay. */
    public void reset() {
        onMain(() -> {
            generation++;
            prepared = false;
            startWhenPrepared = false;
            halt();
            media = null;
            position = 0;
            seekWhenPrepared = -1;
            renderingStarted = false;
        });
    }

    public void release() {
        onMain(() -> {
            generation++;
            prepared = false;
            startWhenPrepared = false;
            halt();
            media = null;
            source = null;
            onPreparedListener = null;
            onInfoListener = null;
            onCompletionListener = null;
            onErrorListener = null;
            onLoadingStatusListener = null;
            onRenderingStartListener = null;
            onTrackChangedListener = null;
            onTrackReadyListener = null;
        });
    }

    /** Switches to another track of the prepared media; playback goes on at the same position. */
    public void selectTrack(final int index) {
        // Success or failure is reported at once, and nothing else changes, since no stream is
        // decoded; without a track-changed listener the call does nothing at all.
        onMain(() -> {
            List<TrackInfo> tracks = media == null ? null : media.info.getTrackInfos();
            if (onTrackChangedListener == null) return;
            if (tracks == null || index < 0 || index >= tracks.size()) {
                onTrackChangedListener.onChangedFail(null, SourceMedia.errorInfo(ERROR_TRACK, "no track " + index));
            } else {
                onTrackChangedListener.onChangedSuccess(tracks.get(index));
            }
        });
    }

    /** Nothing is drawn. */
    public void redraw() {
    }

    /** Nothing is rendered. */
    public void setSurface(Surface surface) {
    }

    public float getVolume() {
        return volume;
    }

    /**
     * The volume is only stored and returned by getVolume; no sound plays, unlike the real player,
     * which sets its output volume.
     */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    /** Nothing is cached. */
    public void setCacheConfig(CacheConfig cacheConfig) {
    }

    public PlayerConfig getConfig() {
        return config;
    }

    public void setConfig(PlayerConfig config) {
        if (config != null) this.config = config;
    }

    /** Nothing is rendered. */
    public void setScaleMode(ScaleMode scaleMode) {
    }

    private void play() {
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        if (!renderingStarted) {
            renderingStarted = true;
            if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
        }
        main.removeCallbacks(tick);
        main.post(tick);
    }

    private void halt() {
        playing = false;
        main.removeCallbacks(tick);
    }

    private void onTick() {
        if (!playing || media == null) return;
        long duration = media.info.getDuration();
        long now = currentPosition();
        // The buffered position is always reported as the full duration, as nothing is buffered
        // here; the real player reports how far it has actually buffered.
        info(InfoCode.BufferedPosition, duration);
        info(InfoCode.CurrentPosition, now);
        if (!playing) return;
        if (now >= duration) {
            position = duration;
            halt();
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        } else {
            main.postDelayed(tick, Math.min(TICK_MS, duration - now));
        }
    }

    private long currentPosition() {
        if (!playing) return position;
        return clamp(position + SystemClock.uptimeMillis() - playingSince);
    }

    private long clamp(long value) {
        long duration = media == null ? 0 : media.info.getDuration();
        return Math.max(0, Math.min(value, duration));
    }

    private void info(InfoCode code, long value) {
        if (onInfoListener == null) return;
        InfoBean bean = new InfoBean();
        bean.setCode(code);
        bean.setExtraValue(value);
        onInfoListener.onInfo(bean);
    }

    private void fail(int code, String message) {
        prepared = false;
        halt();
        if (onErrorListener == null) return;
        onErrorListener.onError(SourceMedia.errorInfo(code, message));
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatusListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        onTrackChangedListener = listener;
    }

    public void setOnTrackReadyListener(OnTrackReadyListener listener) {
        onTrackReadyListener = listener;
    }
}
