/*
 * Shows a square hint popup with an icon and a text line for gesture feedback. The constructor
 * inflates the layout and fixes the size at 100 density-independent pixels. Subclasses set the
 * icon, callers update the text through setMessage, and showCentered places the popup over the
 * middle of a given view.
 */
package app.gesture;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.res.drawable.LayoutIds;
import app.res.drawable.ViewIds;

public class GestureHintPopup extends PopupWindow {
    public TextView textView;
    public ImageView iconView;
    public int sizePx;

    public GestureHintPopup(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutIds.layout_dialog_gesture, null);
        // Passing 0 for both measure specs means unspecified, so the content is measured at its
        // natural size before it is set as the popup's content.
        view.measure(0, 0);
        setContentView(view);
        textView = view.findViewById(ViewIds.gesture_text);
        iconView = view.findViewById(ViewIds.gesture_image);
        // For example, a density of 3.0 gives a 300-pixel square.
        sizePx = (int) (100 * context.getResources().getDisplayMetrics().density);
        setWidth(sizePx);
        setHeight(sizePx);
    }

    public void setIconResource(int res) {
        this.iconView.setImageResource(res);
    }

    public void showCentered(View parent) {
        int[] loc = new int[2];
        parent.getLocationOnScreen(loc);
        // This centers the popup on the parent in screen coordinates. For example, a parent at x 0
        // that is 1080 pixels wide, with a 300-pixel popup, gives a left edge of 390.
        int contLeft = loc[0] + (parent.getRight() - parent.getLeft() - sizePx) / 2;
        int contTop = loc[1] + (parent.getBottom() - parent.getTop() - sizePx) / 2;
        // LEFT and TOP gravity make the x and y offsets measure from the top-left corner, which
        // matches the screen coordinates computed above.
        showAtLocation(parent, Gravity.LEFT | Gravity.TOP, contLeft, contTop);

    }

    public void setMessage(String message) {
        textView.setText(message);
    }
}
