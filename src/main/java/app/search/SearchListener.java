/*
 * Callback receiving a search keyword, which may be null.
 */
package app.search;

import androidx.annotation.Nullable;

public interface SearchListener {
    void onSearch(@Nullable String keyword);
}
