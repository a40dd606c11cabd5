/*
 * Shows or hides the soft keyboard for a view through the input method service.
 */
package app.time;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public void showKeyboard(final View view) {
        // Runs 500 ms later on the view's thread; the view is focused first because showSoftInput
        // acts on the focused view.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm == null)
                    return;
                imm.showSoftInput(view, 0);
            }
        }, 500);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;
        // Flags 0 hides the keyboard regardless of how it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
