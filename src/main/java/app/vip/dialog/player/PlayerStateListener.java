package app.vip.dialog.player;

import androidx.annotation.Nullable;

import client.ui.main.app.video.Player;

/**
 * Notified when the player changes; the new player may be null.
 */
public interface PlayerStateListener {
    void onPlayerChanged(@Nullable Player player);
}
