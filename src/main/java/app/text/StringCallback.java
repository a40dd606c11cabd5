/*
 * Callback that delivers one message string, which may be null.
 */
package app.text;

import androidx.annotation.Nullable;

public interface StringCallback {
    void onMessage(@Nullable String value);
}
