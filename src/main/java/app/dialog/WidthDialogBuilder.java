/*
 * Builds an AlertDialog whose window is stretched to the full display width in pixels once shown,
 * while its height wraps the content.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * 加宽dialog
 */
public class WidthDialogBuilder extends AlertDialog.Builder {

    public WidthDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        AlertDialog dialog = super.show();
        // The attributes are changed on the dialog returned by super.show(), so the new size
        // applies to the window as shown.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

}
