/*
 * Shows custom-layout toasts from one shared instance and replaces any toast still on screen.
 * setContext must be called first, because every show method returns silently while context is
 * null.
 */
package app.api;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.res.values.LayoutIds;

/**
 * Toast显示工具
 */

public class ToastUtil {

    public static ToastUtil instance;

    public Toast toast;

    public Context context;

    /**
     * Creates the instance on first call and, unlike AccountManager.getInstance, takes no lock.
     */
    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void show(int resId) {

        if (context == null) {
            return;
        }

        show(context.getResources().getString(resId));
    }

    public void show(String content) {
        show(content, Gravity.CENTER, 0, 0);
    }

    public void show(String content, int gravity, int xOffset, int yOffset) {
        if (context == null) {
            return;
        }

        // Cancelling the previous toast keeps rapid calls from queueing toasts one after another.
        if (this.toast != null) {
            this.toast.cancel();
        }

        this.toast = Toast.makeText(context, null, Toast.LENGTH_LONG);
        View view = LayoutInflater.from(context).inflate(LayoutIds.view_toast, null);
        this.toast.setView(view);
        // Offsets are scaled by display density, so an xOffset of 10 on a 2.0 density screen moves
        // the toast 20 pixels; the int cast drops any fraction.
        this.toast.setGravity(gravity, (int) (xOffset * this.toast.getView().getResources().getDisplayMetrics().density), (int) (yOffset * this.toast.getView().getResources().getDisplayMetrics().density));
        // If view_toast has no tv_content view, findViewById returns null and setText throws.
        TextView textView = this.toast.getView().findViewById(IdRes2.tv_content);
        textView.setText(content);
        this.toast.show();
    }

}
