/*
 * Player contract the UI works against: playback and lifecycle calls, plus ValueHolder getters
 * that views such as LoadingOverlay observe. AliPlayerImpl is the implementation here, and
 * PlayerSetup objects configure it through applySource.
 */
package app.player.core;

import android.view.Surface;

import app.player.source.PlayerSetup;
import media.player.control.PlayState;
import media.player.control.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public interface PlayerApi {

    ValueHolder<Long> getClampedPosition();

    void setScaleMode(int scaleMode);

    void setSurface(Surface surface);

    void applySource(PlayerSetup setup);

    void selectTrack(Object trackInfo);

    ValueHolder<Integer> getLoadingState();

    List<ValueHolder> getStateList();

    ValueHolder<Long> getDurationState();

    ValueHolder<ArrayList<Object>> getTrackListState();

    ValueHolder<Long> getCurrentPositionState();

    void redraw();

    float getVolume();

    ValueHolder<Object> getTrackInfoState();

    void resume();

    ValueHolder<PlayState> getPlayState();

    ValueHolder<Boolean> getRenderingStartState();

    void restart();

    void destroy();

    void onPause();

    void retry();

    ValueHolder<Long> getBufferedPositionState();

    void onResume();

    void pause();

    /**
     * In AliPlayerImpl this replaces every holder, so holders fetched earlier stop receiving
     * updates and must be fetched again.
     */
    void reset();

    void seekTo(long newPosition);

    void setVolume(float volume);

    /**
     * In AliPlayerImpl only a player in DEFAULT starts.
     */
    void start();

}
