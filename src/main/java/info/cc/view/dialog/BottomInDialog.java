package info.cc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.brabezo.app.R;

/**
 * Dialog that slides in from the bottom edge, as wide as the screen and as tall as its content.
 */
public class BottomInDialog extends Dialog {

    public BottomInDialog(@NonNull Context context) {
        super(context, R.style.BottomInDialog);
    }

    /**
     * The window size is set here, after the content view is in place, because installing the
     * window's decor resets a floating window to wrap its content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
