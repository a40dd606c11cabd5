package info.cc.view.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brabezo.app.R;

/**
 * Dialog whose window covers the whole screen over a dimmed background, with no title and no
 * frame of its own: the content view decides what is shown.
 */
public class FullDialog extends Dialog {

    public FullDialog(@NonNull Context context) {
        super(context, R.style.FullDialog);
    }
}
