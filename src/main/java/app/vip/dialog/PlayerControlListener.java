/*
 * Controls playback of a nullable VideoResult: set it, start, pause, resume, stop, release or
 * rewind it.
 */
package app.vip.dialog;

import androidx.annotation.Nullable;

import core.app.main.ui.video.VideoResult;

public interface PlayerControlListener {
    void setPlayer(@Nullable VideoResult player);
    void start();
    void pause();
    void resume();
    void stop();
    void release();
    void seekToStart();
}
