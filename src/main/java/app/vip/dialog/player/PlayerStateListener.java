/*
 * Callback told when the player VideoResult changes, possibly to null.
 */
package app.vip.dialog.player;

import androidx.annotation.Nullable;

import core.app.main.ui.video.VideoResult;

public interface PlayerStateListener {
    void onPlayerChanged(@Nullable VideoResult player);
}
