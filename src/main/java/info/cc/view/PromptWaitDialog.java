package info.cc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.picker.dialog.DialogCallback;

/**
 * Spinner dialog shown while a request runs. Back cancels it and runs the cancel listener. Data
 * given to showWithData marks the request it waits for, and is cleared on every dismiss.
 */
public class PromptWaitDialog extends Dialog {

    public Object data;
    public DialogCallback cancelListener;

    public PromptWaitDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onAction();
                }
            }
        });
    }

    public void setCancelListener(DialogCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void showWithData(Object data) {
        this.data = data;
        show();
    }

    @Nullable
    public Object getData() {
        return data;
    }

    @Override
    public void dismiss() {
        data = null;
        super.dismiss();
    }
}
