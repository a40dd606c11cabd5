/*
 * Callback that hands a possibly null result to its receiver.
 */
package app.time;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void get(@Nullable T t);
}
