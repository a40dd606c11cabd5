/*
 * PopupWindow base with a fixed size, focus and a transparent background, shared by the actor and
 * brief dialogs.
 */
package app.vip.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

public class SizedPopupWindow extends PopupWindow {
    public SizedPopupWindow(Context context, int width, int height) {
        super(context);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
