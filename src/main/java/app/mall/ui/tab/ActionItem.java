/*
 * Data for a tab action item. The constructor sets its title, icon resource and click listener,
 * and the badge starts at zero until setBadge or a direct field write changes it.
 */
package app.mall.ui.tab;

import android.view.View;

public class ActionItem {

    public String title;
    public int iconRes;
    public View.OnClickListener listener;
    public int badge;

    public ActionItem(String title, int iconRes, View.OnClickListener listener) {
        this.title = title;
        this.iconRes = iconRes;
        this.listener = listener;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public int getBadge() {
        return badge;
    }

    public String getTitle() {
        return title;
    }
}
