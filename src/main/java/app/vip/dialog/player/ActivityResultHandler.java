/*
 * Hook that hands onActivityResult's request code, result code and optional Intent to a handler,
 * which answers with a boolean.
 */
package app.vip.dialog.player;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface ActivityResultHandler {
    /**
     * 处理来自 onActivityResult 的回调。
     */
    boolean handleActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data);
}
