/*
 * Checks permission state, either as currently granted for a list of names or as returned in a
 * request result.
 */
package app.time;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtils {
    public boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty grantResults array returns false, since that is what an interrupted request
     * delivers.
     */
    public boolean allGranted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        // A single denied entry makes the whole result false.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
