package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brabezo.www.other.LocalSetting;

import java.util.function.BooleanSupplier;

import app.api.IdRes2;
import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Starts the backend stand-in in-process and points the running app at it through its own setting. */
public final class AppTest {

    private AppTest() {
    }

    public static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.start(0);
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        setting.setHttpBase(server.getBaseUrl());
        LocalSettingManager.getInstance().saveSetting(setting, null);
        ApiUrls.replaceBaseUrl(server.getBaseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds; HTTP and worker threads run meanwhile. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast shown through the app's ToastUtil (its own layout). */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView text = view.findViewById(IdRes2.tv_content);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
