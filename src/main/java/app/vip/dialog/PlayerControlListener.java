package app.vip.dialog;

import androidx.annotation.Nullable;

import client.ui.main.app.video.Player;

/**
 * Playback control calls; setPlayer accepts null.
 */
public interface PlayerControlListener {
    void setPlayer(@Nullable Player player);
    void start();
    void pause();
    void resume();
    void stop();
    void release();
    void seekToStart();
}
