/*
 * Page indicator contract that receives the page count and per-index data items.
 */
package app.ui.banner;

import androidx.annotation.Nullable;

public interface PageIndicator<T> {

    void setItem(int index, @Nullable T data);

    void setCount(int count);
}
