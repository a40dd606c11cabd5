/*
 * Shows a one-button message dialog through WidthDialogBuilder. The shorter overloads forward to
 * the four-argument one, filling in a null listener and the default button text.
 */
package app.camera;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.dialog.WidthDialogBuilder;

public class DialogHelper {
    static public void showMessage(Context context, String msg) {
        showMessage(context, msg, null);
    }

    static public void showMessage(Context context, String msg, View.OnClickListener listener) {
        showMessage(context, msg, "确定", listener);
    }

    static public void showMessage(Context context, String msg, String msgok, View.OnClickListener clickListener) {
        WidthDialogBuilder builder = new WidthDialogBuilder(context);
        builder.setCancelable(false);
        // Concatenating with "" turns a null msg or msgok into the text "null" rather than passing
        // null on.
        builder.setMessage(msg + "");
        builder.setPositiveButton(msgok + "", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (clickListener != null) {
                    // The listener receives a null View, so it must not use its argument.
                    clickListener.onClick(null);
                }
            }
        });
        builder.show();
    }
}
