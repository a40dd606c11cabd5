package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Helpers for the VIP video tests: the main looper's clock moves only when a test advances it. */
public final class VipTest {

    private VipTest() {
    }

    /** Builds and starts the activity with the orientation its manifest entry requests, as a device applies it. */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), type), 0);
            controller.get().setRequestedOrientation(info.screenOrientation);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        return controller.setup().get();
    }

    /** Opens the VIP player on a video as VideoPlayNavigator does (without the shared-element animation). */
    public static VipVideoPlayActivity openPlayer(int vId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipVideoPlayActivity.class);
        intent.putExtra("vId", vId);
        return start(VipVideoPlayActivity.class, intent);
    }

    /** Like AppTest.waitFor, but the main looper's clock advances 100 ms a turn (delayed posts, player ticks). */
    public static void waitAdvancing(String what, BooleanSupplier condition) {
        AppTest.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
