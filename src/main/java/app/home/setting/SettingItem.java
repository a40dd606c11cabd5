/*
 * Plain data holder for one settings row: a type, a label and a click listener, open as public
 * fields or through accessors.
 */
package app.home.setting;

import android.view.View;

public class SettingItem {
    public int type;
    public String label;
    public View.OnClickListener clickListener;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getLabel() {
        return label;
    }
}
