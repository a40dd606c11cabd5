package app.main.core.feature.video.vip.filter;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.vip.filter.VideoAttr;
import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.List;

/**
 * Receives the filter options once all are loaded: the sub-categories and the attribute groups of
 * type 1, 2 and 3. A list whose request failed is null.
 */
public interface TrackItem {
    void onAttrsLoaded(@Nullable List<Category> categories,
                       @Nullable List<VideoAttr> typeOneAttrs,
                       @Nullable List<VideoAttr> typeTwoAttrs,
                       @Nullable List<VideoAttr> typeThreeAttrs);
}
