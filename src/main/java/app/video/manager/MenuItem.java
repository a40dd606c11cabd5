/*
 * Holds one popup menu row: the title and int text colour that VideoMenuPopup binds to each row,
 * plus a click listener kept with its own getter and setter.
 */
package app.video.manager;

import android.view.View;

/**
 * 菜单项
 */
public class MenuItem {
    public View.OnClickListener clickListener;
    public String title;
    public int color;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }
}
