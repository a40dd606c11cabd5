/*
 * Callback receiving the loaded list of video categories; the list may be null.
 */
package app.vip.list;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.vip.list2.category.Category;

import java.util.List;

public interface CategoryListListener {
    void onCategoriesLoaded(@Nullable List<Category> categories);
}
