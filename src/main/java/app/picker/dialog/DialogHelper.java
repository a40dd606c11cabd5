/*
 * Static helpers that build a MessageDialog, show it at once and return it so the caller can
 * dismiss it later.
 */
package app.picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.res.values.StringRes2;

import info.cc.view.dialog.app.MessageDialog;

public class DialogHelper {



    public static Dialog showMessage(Context context,String message) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setMessage(message);
        // The confirm label comes from string resources, and the button is given no listener of
        // its own.
        messageDialog.setPositiveButton(context.getString(StringRes2.confirm), null);
        messageDialog.show();
        return messageDialog;
    }



    /**
     * The positive button uses the caller's label and click listener. The cancel button takes its
     * label from string resources.
     */
    public static Dialog showConfirm(Context context,String message, String text, View.OnClickListener onDestructiveClickListener, View.OnClickListener onCancelClickListener) {
        MessageDialog messageDialog = new MessageDialog(context);
        messageDialog.setMessage(message);
        messageDialog.setPositiveButton(text, onDestructiveClickListener);
        messageDialog.setNegativeButton(context.getString(StringRes2.cancel), onCancelClickListener);
        messageDialog.show();
        return messageDialog;
    }


}
