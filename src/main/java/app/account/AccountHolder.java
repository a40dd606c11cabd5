/*
 * Plain mutable holder pairing a display text, an action label and a click listener, each with its
 * own setter and getter; nothing is checked, so any of the three stays null until set.
 */
package app.account;

import android.view.View;

public class AccountHolder {
    /**
     * 文字
     */
    public String text;
    /**
     * 操作文字
     */
    public String actionText;
    /**
     * 监听
     */
    public View.OnClickListener clickListener;

    public String getActionText() {
        return actionText;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
