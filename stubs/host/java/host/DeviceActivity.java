package host;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * The host's activity as a device runs it (robolectric.properties): until the activity asks for an
 * orientation, its requested orientation is the one the manifest declares, where Robolectric's own shadow
 * gives "unspecified".
 */
@Implements(Activity.class)
public class DeviceActivity extends ShadowActivity {

    private boolean requested;

    @Implementation
    @Override
    protected void setRequestedOrientation(int requestedOrientation) {
        requested = true;
        super.setRequestedOrientation(requestedOrientation);
    }

    @Implementation
    @Override
    protected int getRequestedOrientation() {
        if (!requested && getParent() == null) {
            try {
                return realActivity.getPackageManager().getActivityInfo(realActivity.getComponentName(), 0).screenOrientation;
            } catch (PackageManager.NameNotFoundException e) {
                // not in the manifest: nothing declared
            }
        }
        return super.getRequestedOrientation();
    }
}
