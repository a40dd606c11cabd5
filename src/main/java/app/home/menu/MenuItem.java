/*
 * Plain data holder for one menu row: a type, title, subtitle and click listener, open both as
 * public fields and through getters and setters.
 */
package app.home.menu;

import android.view.View;

public class MenuItem {

    public int type;
    public String subtitle;
    public View.OnClickListener clickListener;
    public String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getTitle() {
        return title;
    }
}
