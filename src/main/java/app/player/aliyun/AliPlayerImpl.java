/*
 * Adapts the AliPlayer SDK to PlayerApi by turning native callbacks into ValueHolder updates that
 * views such as LoadingOverlay observe. Listeners registered in createPlayer write positions,
 * loading, tracks and errors into the holders, while the control methods move playState themselves
 * before calling the native player. The playback calls are gated on playState: start from DEFAULT,
 * pause and onPause from PLAY_ING, resume from PLAY_PAUSE or PLAY_COMPLETE, restart from
 * PLAY_COMPLETE, and retry from PLAY_ERROR. Sources arrive as PlayerSetup objects that reach back
 * through getPlayer(), and reset() replaces every holder with a new instance.
 */
package app.player.aliyun;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import app.gesture.SdkListener;
import app.gesture.Transformer;
import app.player.core.PlayerApi;
import app.player.source.PlayerSetup;
import app.time.Tracker;
import media.player.control.PlayState;
import media.player.control.ValueHolder;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * PlayerApi over AliPlayer. The native player is created on the first start(), and a surface or
 * source given earlier waits in surfaceState until then. Once destroy releases a player, released
 * stays true and most calls return early.
 */
public class AliPlayerImpl implements PlayerApi {

    public String tag = AliPlayerImpl.class.getSimpleName();
    /**
     * Null until the first start() creates it through startPlay, and null again after destroy(),
     * so most methods check it or copy it to a local first.
     */
    public AliPlayer player;
    public ValueHolder<Long> currentPositionState;
    public ValueHolder<Long> clampedPositionState;
    public ValueHolder<Long> bufferedPositionState;
    public ValueHolder<PlayState> playState;
    /**
     * -1 means not loading; start() and onLoadingBegin set 0, and onLoadingProgress passes its
     * first argument through.
     */
    public ValueHolder<Integer> loadingState;
    /**
     * A value of zero or more caps currentPositionState and clampedPositionState in their
     * transformers; -1 disables the cap.
     */
    public ValueHolder<Long> durationState;
    public ValueHolder<Boolean> preparedState;
    public ValueHolder<Boolean> renderingStartState;
    public ValueHolder<ArrayList<Object>> trackListState;
    public ValueHolder<Object> trackInfoState;
    /**
     * 1 selects SCALE_ASPECT_FILL and anything else SCALE_ASPECT_FIT; it is read only in
     * createPlayer, so changing it later does not reach an existing player.
     */
    public int scaleMode;
    /**
     * The list is replaced, not cleared, on reset(), so a list fetched earlier keeps the old
     * holders.
     */
    public List<ValueHolder> stateList;
    public PlayerSurfaceState surfaceState;
    public boolean prepared;
    public TrackSelector trackSelector;
    /**
     * Set to true only in destroy(), and only when a player existed; no method sets it back.
     */
    public boolean released = false;
    /**
     * Told after start() creates a player and after resume() restarts one.
     */
    public SdkListener startListener;
    public Context context;
    /**
     * True only between onPause() pausing a playing stream and the next resume().
     */
    public boolean pausedInBackground;

    public AliPlayerImpl(Context context) {
        trackSelector = new TrackSelector();
        prepared = false;
        this.context = context;
        // initStates must run before bindStates, which attaches transformers to the holders that
        // initStates creates.
        initStates();
        bindStates();
        this.stateList = new ArrayList<>();
        // collect every ValueHolder field of this class
        Field[] fields = AliPlayerImpl.class.getDeclaredFields();
        // Runs after both calls so the list holds the current instances. The type test compares
        // the erased field type, so each of the ten ValueHolder<...> fields matches while
        // stateList, a List, does not; order follows getDeclaredFields, which Java does not
        // specify.
        for (Field field : fields) {
            if (field.getType().equals(ValueHolder.class)) {
                try {
                    this.stateList.add((ValueHolder) field.get(this));
                } catch (Throwable e) {
                    // unreadable field: skip it
                }
            }
        }
        this.surfaceState = new PlayerSurfaceState();
    }

    @Override
    public ValueHolder<Long> getClampedPosition() {
        return this.clampedPositionState;
    }

    @Override
    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    /**
     * The surface is kept even without a player, so startPlay can attach it later.
     */
    @Override
    public void setSurface(Surface surface) {
        if (this.player != null) {
            player.setSurface(surface);
        }
        this.surfaceState.setSurface(surface);
    }

    /**
     * Without a player the setup is only remembered, and startPlay applies it right after
     * createPlayer.
     */
    @Override
    public void applySource(PlayerSetup setup) {
        if (this.player != null) {
            setup.applyTo(this);
        }
        this.surfaceState.setDataSourceSetup(setup);
    }

    @Override
    public void selectTrack(Object item) {
        if (released) {
            return;
        }
        // Anything other than a TrackInfo, including null, is ignored; selection uses the track's
        // index.
        if (item instanceof TrackInfo) {
            TrackInfo trackInfo = (TrackInfo) item;
            if (this.player != null) {
                this.player.selectTrack(trackInfo.getIndex());
            }
        }
    }

    @Override
    public ValueHolder getLoadingState() {
        return this.loadingState;
    }

    @Override
    public List<ValueHolder> getStateList() {
        return this.stateList;
    }

    @Override
    public ValueHolder<Long> getDurationState() {
        return durationState;
    }

    @Override
    public ValueHolder<ArrayList<Object>> getTrackListState() {
        return trackListState;
    }

    @Override
    public ValueHolder<Long> getCurrentPositionState() {
        return this.currentPositionState;
    }

    /**
     * Reads the field once, so the null check and the call use the same instance even if destroy
     * clears the field.
     */
    @Override
    public void redraw() {
        AliPlayer current = player;
        if (current != null) {
            current.redraw();
        }
    }

    @Override
    public float getVolume() {
        AliPlayer current = player;
        // Returns 0 before the first start or after destroy.
        if (current == null) {
            return 0f;
        } else {
            return current.getVolume();
        }
    }

    @Override
    public ValueHolder<Object> getTrackInfoState() {
        return trackInfoState;
    }

    @Override
    public void resume() {
        if (released) {
            return;
        }
        Tracker.log(tag, "resume()");
        // playState changes before the native call, so observers see PLAY_ING even when no player
        // exists yet.
        if (playState.getValue() == PlayState.PLAY_PAUSE ||
                playState.getValue() == PlayState.PLAY_COMPLETE) {
            // Cleared here so a later onResume() does not act on a pause that has already been
            // undone.
            pausedInBackground = false;
            playState.notifyObservers(PlayState.PLAY_ING);
            AliPlayer current = player;
            if (current != null) {
                current.start();
                SdkListener listener = this.startListener;
                if (listener != null) {
                    listener.onSdkAttached(this);
                }
            }
        }
    }

    @Override
    public ValueHolder<PlayState> getPlayState() {
        return this.playState;
    }

    @Override
    public ValueHolder<Boolean> getRenderingStartState() {
        return renderingStartState;
    }

    @Override
    public void restart() {
        if (released) {
            return;
        }
        Tracker.log(tag, "restart()");
        if (playState.getValue() == PlayState.PLAY_COMPLETE) {
            playState.notifyObservers(PlayState.PLAY_ING);
            // The position is set to 0 first and then read back as the seek target.
            currentPositionState.notifyObservers(0L);
            player.seekTo(currentPositionState.getValue(), IPlayer.SeekMode.Accurate);
            player.start();
        }
    }

    @Override
    public void destroy() {
        if (released) {
            return;
        }
        Tracker.log(tag, "destroy()");
        // pause() runs while released is still false, so a playing stream publishes PLAY_PAUSE
        // before the flag blocks later calls.
        this.pause();
        final AliPlayer current = player;
        // If no player was ever created, released stays false and the object can still be started.
        if (current != null) {
            // The field is cleared before the thread starts so later calls see no player, while
            // the final local keeps the instance for release.
            player = null;
            released = true;
            // release off the calling thread
            Thread thread = new Thread() {
                @Override
                public void run() {
                    current.release();
                }
            };
            thread.start();
        }
    }

    /**
     * The flag is set only from PLAY_ING, the one state that pause() changes.
     */
    @Override
    public void onPause() {
        if (released) {
            return;
        }
        Tracker.log(tag, "onPause()");
        if (playState.getValue() == PlayState.PLAY_ING) {
            this.pausedInBackground = true;
            this.pause();
        }
    }

    @Override
    public void retry() {
        if (released) {
            return;
        }
        Tracker.log(tag, "reTry()");
        if (playState.getValue() == PlayState.PLAY_ERROR) {
            // Back to DEFAULT so start() passes its state check; with an existing player, start()
            // takes its reset, prepare and start branch.
            playState.notifyObservers(PlayState.DEFAULT);
            this.start();
        }
    }

    /**
     * Resumes only a pause made by onPause. A direct pause() leaves the flag false, so it is not
     * undone here.
     */
    @Override
    public void onResume() {
        if (released) {
            return;
        }
        Tracker.log(tag, "onResume()");
        if (playState.getValue() == PlayState.PLAY_PAUSE && pausedInBackground) {
            this.resume();
        }
    }

    @Override
    public ValueHolder<Long> getBufferedPositionState() {
        return this.bufferedPositionState;
    }

    @Override
    public void pause() {
        if (released) {
            return;
        }
        Tracker.log(tag, "pause()");
        if (playState.getValue() == PlayState.PLAY_ING) {
            // The state changes even with no player, matching resume().
            playState.notifyObservers(PlayState.PLAY_PAUSE);
            AliPlayer current = player;
            if (current != null) {
                current.pause();
            }
        }
    }

    public AliPlayer getPlayer() {
        return player;
    }

    public final void initStates() {
        // Each call creates new holders: positions 0, DEFAULT, loading -1, duration -1 (no cap),
        // both flags false, an empty track list and an empty TrackInfo.
        this.currentPositionState = new ValueHolder<>(0L);
        this.clampedPositionState = new ValueHolder<>(0L);
        this.bufferedPositionState = new ValueHolder<>(0L);
        this.playState = new ValueHolder<>(PlayState.DEFAULT);
        this.loadingState = new ValueHolder<>(-1);
        this.durationState = new ValueHolder<>(-1L);
        this.preparedState = new ValueHolder<>(false);
        this.renderingStartState = new ValueHolder<>(false);
        this.trackListState = new ValueHolder<>(new ArrayList<>());
        this.trackInfoState = new ValueHolder<>(new TrackInfo());
    }

    @Override
    public void reset() {
        Tracker.log(tag, "reset()");
        // Only the native player is stopped and reset; it is kept, so the next start() from
        // DEFAULT reuses it.
        if (this.player != null) {
            this.player.stop();
            this.player.reset();
        }
        // Cleared so the next onPrepared reports preparedState true again; released and
        // pausedInBackground are left as they are.
        prepared = false;
        // The SDK listeners read the fields when they fire, so they feed the new holders, and
        // observers added to the old holders, for example through LoadingOverlay.setVideoPlaySdk,
        // receive no further updates.
        initStates();
        bindStates();
        // Rebuilt because the holders it listed were just replaced; same reflection pass as the
        // constructor.
        this.stateList = new ArrayList<>();
        for (Field field : AliPlayerImpl.class.getDeclaredFields()) {
            if (field.getType().equals(ValueHolder.class)) {
                try {
                    this.stateList.add((ValueHolder) field.get(this));
                } catch (Throwable e) {
                    // unreadable field: skip it
                }
            }
        }
    }

    public final void bindStates() {
        // once the limit in durationState is reached, playback is paused and marked complete
        this.currentPositionState.setTransformer(new Transformer<Long>() {
            @Override
            public Long transform(Long oldValue) {
                // A null duration counts as -1, so no cap.
                long duration = -1;
                if (durationState.getValue() != null) {
                    duration = durationState.getValue();
                }
                Long newValue = oldValue;
                // With durationState at 60000 and an incoming 60500 while playing, the value
                // becomes 60000, pause() publishes PLAY_PAUSE, then PLAY_COMPLETE follows. Once
                // the state is PLAY_COMPLETE, later values pass through unchanged.
                if (duration >= 0 && newValue >= duration) {
                    if (playState.getValue() != PlayState.PLAY_COMPLETE) {
                        newValue = duration;
                        pause();
                        playState.notifyObservers(PlayState.PLAY_COMPLETE);
                        Tracker.log(tag, "自定义播放时间 播放结束");
                    }
                }
                return newValue;
            }
        });
        this.clampedPositionState.setTransformer(new Transformer<Long>() {
            @Override
            public Long transform(Long oldValue) {
                long duration = -1;
                if (durationState.getValue() != null) {
                    duration = durationState.getValue();
                }
                Long newValue = oldValue;
                // Caps without touching playState: 60500 with duration 60000 gives 60000, and with
                // duration -1 it passes through.
                if (duration >= 0 && newValue >= duration) {
                    newValue = duration;
                }
                return newValue;
            }
        });
        // Re-sends the starting values after the transformers are attached; they equal the values
        // from initStates, and the position zeros are below any cap.
        this.bufferedPositionState.notifyObservers(0L);
        this.playState.notifyObservers(PlayState.DEFAULT);
        this.loadingState.notifyObservers(-1);
        this.currentPositionState.notifyObservers(0L);
        this.clampedPositionState.notifyObservers(0L);
        this.durationState.notifyObservers(-1L);
        this.preparedState.notifyObservers(false);
        this.renderingStartState.notifyObservers(false);
        this.trackListState.notifyObservers(new ArrayList<>());
        this.trackInfoState.notifyObservers(new TrackInfo());
    }

    @Override
    public void seekTo(long newPosition) {
        Tracker.log(tag, "seekTo() newPosition = " + newPosition);
        // Does not check released; with no player, before start or after destroy, the call does
        // nothing and playState is untouched.
        if (this.player != null) {
            this.player.seekTo(newPosition, IPlayer.SeekMode.Accurate);
        }
    }

    @Override
    public void setVolume(float volume) {
        // The volume is not stored, so a value set before the first start() is dropped.
        if (this.player != null) {
            this.player.setVolume(volume);
        }
    }

    @Override
    public void start() {
        if (released) {
            return;
        }
        Tracker.log(tag, "start()");
        // Acts only from DEFAULT: a fresh object, or one after reset() or retry().
        if (playState.getValue() == PlayState.DEFAULT) {
            playState.notifyObservers(PlayState.PLAY_ING);
            // Published before the player exists, so the loading overlay appears with 0 at once.
            loadingState.notifyObservers(0);
            // The first start creates the native player; later starts reuse it.
            if (this.player == null) {
                this.startPlay();
                SdkListener listener = this.startListener;
                if (listener != null) {
                    listener.onSdkAttached(this);
                }
            } else {
                this.player.reset();
                this.player.prepare();
                this.player.start();
            }
        }
    }
    public final void startPlay() {
        if (released) {
            return;
        }
        Tracker.log(tag, "startPlay()");
        // createPlayer must come first so applySource and setSurface find a player and apply their
        // values directly instead of only storing them.
        this.createPlayer();
        // applySource calls applyTo on the stored setup, so a setup must have been given before
        // the first start().
        this.applySource(surfaceState.getDataSourceSetup());
        this.setSurface(surfaceState.getSurface());
        // onPrepared later sets loading back to -1.
        this.player.prepare();
        this.player.start();
    }

    public final void createPlayer() {
        // Builds and configures a fresh native player and registers every listener before storing
        // it.
        final AliPlayer aliPlayer = AliPlayerFactory.createAliPlayer(context);
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长。超过此长度则不缓存
        cacheConfig.mMaxDurationS = 10000;
        //缓存目录的位置
        cacheConfig.mDir = context.getCacheDir().toString();
        //缓存目录的最大大小。超过此大小，将会删除最旧的缓存文件
        cacheConfig.mMaxSizeMB = 300;
        //设置缓存配置给到播放器
        aliPlayer.setCacheConfig(cacheConfig);
        //其他config设置项
        PlayerConfig config = aliPlayer.getConfig();
        config.mMaxDelayTime = 5000;
        //最大缓冲区时长 单位:毫秒
        config.mMaxBufferDuration = 10000;
        //高缓冲时长 单位:毫秒
        config.mHighBufferDuration = 3000;
        //起播缓冲区时长 单位:毫秒
        config.mStartBufferDuration = 500;
        aliPlayer.setConfig(config);
        //scaleMode 为 1 时铺满，否则按比例适应
        aliPlayer.setScaleMode(this.scaleMode == 1 ? IPlayer.ScaleMode.SCALE_ASPECT_FILL : IPlayer.ScaleMode.SCALE_ASPECT_FIT);

        // Clears loading on every prepare. preparedState turns true only on the first prepare
        // after creation or after reset(), which sets prepared back to false.
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                Tracker.log(tag, "onPrepared()");
                loadingState.notifyObservers(-1);
                if (!prepared) {
                    prepared = true;
                    preparedState.notifyObservers(true);
                }
            }
        });
        aliPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                if (infoBean.getCode() == InfoCode.CacheSuccess || infoBean.getCode() == InfoCode.CacheError) {
                    Log.v("", "");
                }
                // Only two codes are handled: BufferedPosition goes to clampedPositionState and
                // CurrentPosition to currentPositionState; every other code is ignored.
                switch (infoBean.getCode()) {
                    case BufferedPosition:
                        clampedPositionState.notifyObservers(infoBean.getExtraValue());
                        break;
                    case CurrentPosition:
                        currentPositionState.notifyObservers(infoBean.getExtraValue());
                        Tracker.log(tag, "CurrentPosition = " + infoBean.getExtraValue());
                        break;
                }
            }
        });
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // bufferedPositionState holds the media duration from onTrackReady, so the
                // position becomes the full length before PLAY_COMPLETE is published.
                currentPositionState.notifyObservers(bufferedPositionState.getValue());
                Tracker.log(tag, "onCompletion() 播放结束时的进度 = " + currentPositionState.getValue());
                playState.notifyObservers(PlayState.PLAY_COMPLETE);
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // retry() recovers only from this state.
                playState.notifyObservers(PlayState.PLAY_ERROR);
            }
        });
        aliPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // 0 on begin, the first progress argument during loading, -1 at the end;
                // LoadingOverlay hides on -1.
                loadingState.notifyObservers(0);
            }
            @Override
            public void onLoadingProgress(int i, float v) {
                loadingState.notifyObservers(i);
            }
            @Override
            public void onLoadingEnd() {
                loadingState.notifyObservers(-1);
            }
        });
        aliPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                renderingStartState.notifyObservers(true);
            }
        });
        aliPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                trackInfoState.notifyObservers(trackInfo);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                Log.v("", "");
            }
        });
        aliPlayer.setOnTrackReadyListener(new IPlayer.OnTrackReadyListener() {
            @Override
            public void onTrackReady(MediaInfo mediaInfo) {
                if (mediaInfo != null) {
                    List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();
                    if (trackInfos != null) {
                        ArrayList<Object> list = new ArrayList(trackInfos);
                        // The full list is published before any selection.
                        trackListState.notifyObservers(list);
                        // TrackSelector returns null only for an empty list, in which case nothing
                        // is selected.
                        TrackInfo pickedTrack = trackSelector.pickTrack(trackInfos);
                        if (pickedTrack != null) {
                            aliPlayer.selectTrack(pickedTrack.getIndex());
                            trackInfoState.notifyObservers(pickedTrack);
                        }
                    }
                    // Runs even when the track list is null; onCompletion later copies this value
                    // into the position.
                    bufferedPositionState.notifyObservers(mediaInfo.getDuration());
                }
            }
        });
        // Assigned last, so the field stays null until configuration and listener setup finish.
        this.player = aliPlayer;
    }
}
