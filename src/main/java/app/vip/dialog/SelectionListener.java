/*
 * Callback reporting the picked VideoResult, which may be null.
 */
package app.vip.dialog;

import androidx.annotation.Nullable;

import core.app.main.ui.video.VideoResult;

public interface SelectionListener {
    void onSelected(@Nullable VideoResult player);
}
