/*
 * Holds an inflated View together with the Category it was built for; both are read back through
 * getters.
 */
package app.vip.list;

import android.view.View;

import com.brabezo.www.app.video.vip.list2.category.Category;

/**
 * 分类布局封装。
 */
public class CategoryView {
    public View view;
    public Category category;
    public CategoryView(View view, Category category) {
        this.view = view;
        this.category = category;
    }
    public Category getCategory() {
        return category;
    }
    public View getView() {
        return view;
    }
}
