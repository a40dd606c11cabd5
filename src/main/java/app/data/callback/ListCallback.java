/*
 * Receives a paged list's page changes and its loaded lists, either of which may be null, and
 * reports whether more pages remain.
 */
package app.data.callback;

import androidx.annotation.Nullable;

import java.util.List;

public interface ListCallback<T> {
    void onPageChanged(int page);

    void onGroupsLoaded(@Nullable List<T> groups);
    void onListUpdated(@Nullable List<T> list);

    boolean hasMore();
}
