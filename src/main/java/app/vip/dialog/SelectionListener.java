package app.vip.dialog;

import androidx.annotation.Nullable;

import client.ui.main.app.video.Player;

/**
 * Receives the selected player, which may be null.
 */
public interface SelectionListener {
    void onSelected(@Nullable Player player);
}
