/*
 * Menu entry that pairs a title with the click listener set at construction; both fields are
 * public and have only getters.
 */
package app.mall.ui.tab;

import android.view.View;

public class MenuItem {

    public String title;

    public View.OnClickListener listener;

    public MenuItem(String title, View.OnClickListener listener) {
        this.title = title;
        this.listener = listener;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public String getTitle() {
        return title;
    }
}
