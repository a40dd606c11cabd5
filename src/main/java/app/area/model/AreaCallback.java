/*
 * Receives area lists from three separate delivery paths: loaded, cached and refreshed. Any of
 * these lists may be null.
 */
package app.area.model;

import androidx.annotation.Nullable;

import java.util.List;

public interface AreaCallback {
    void onAreasLoaded(@Nullable List<Area> areas);

    void onAreasCached(@Nullable List<Area> caches);

    void onAreasRefreshed(@Nullable List<Area> areas);
}
