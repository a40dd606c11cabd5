package app.main.core.feature.video.vip.filter;

import androidx.annotation.Nullable;

import com.brabezo.www.app.video.vip.list2.category.Category;

/**
 * Receives the category found for the filter screen's title.
 */
public interface CategorySelectListener {
    void onCategorySelected(@Nullable Category category);
}
