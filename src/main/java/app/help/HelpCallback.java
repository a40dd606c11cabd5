package app.help;

import androidx.annotation.Nullable;

/**
 * The detail passed back may be null, so callers must check it.
 */
public interface HelpCallback {
    /**
     * 加载完成
     * @param detail 帮助说明
     */
    void onLoaded(@Nullable HelpDetail detail);
}
