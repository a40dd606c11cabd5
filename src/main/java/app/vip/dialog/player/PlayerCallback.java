/*
 * Events a player reports: a seek time, source changes, the opening and closing of a nullable
 * VideoResult, plain messages, and errors that carry an optional button label.
 */
package app.vip.dialog.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import core.app.main.ui.video.VideoResult;

public interface PlayerCallback {
    void onSeek(int seekTime);
    void onSourceChanged(@Nullable VideoResult player);
    void onMessage(@NonNull String message);
    void onError(@NonNull String message, @Nullable String btnText);
    void onOpen(@Nullable VideoResult player);
    void onClose(@Nullable VideoResult player);
}
