package app.vip.dialog.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import client.ui.main.app.video.Player;

/**
 * Player events: seek time, source changes, messages and errors with optional button text.
 */
public interface PlayerCallback {
    void onSeek(int seekTime);
    void onSourceChanged(@Nullable Player player);
    void onMessage(@NonNull String message);
    void onError(@NonNull String message, @Nullable String btnText);
    void onOpen(@Nullable Player player);
    void onClose(@Nullable Player player);
}
