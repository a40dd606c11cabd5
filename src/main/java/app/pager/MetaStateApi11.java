/*
 * Forwards meta-state checks to the static KeyEvent methods, serving as the API 11 and later path
 * that MetaKeyCompat.HoneycombImpl calls.
 */
package app.pager;

import android.annotation.TargetApi;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

/**
 * The Api 11 impl for MetaKeyCompat.
 */
@TargetApi(11)
@RequiresApi(11)
public class MetaStateApi11 {

    public static boolean hasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }

    public static boolean hasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }
}
