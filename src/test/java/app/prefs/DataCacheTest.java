/*
 * Checks DataCache across a simulated restart: a second instance, initialised on the same context,
 * reads what the first one stored.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store behind the saved account and local settings: persistent values outlive the process cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataCacheTest {

    @Test
    public void persistentValuesAreReadBackByAFreshCacheAndMemoryOnlyOnesAreNot() {
        Context context = RuntimeEnvironment.getApplication();
        DataCache cache = new DataCache();
        cache.init(context);
        cache.putPersistent("local_setting_info_json", "{\"httpBase\":\"x\"}");
        // The last argument false keeps this value in memory only.
        cache.put("session_only", "y", false);

        DataCache restarted = new DataCache();
        restarted.init(context);
        assertEquals("{\"httpBase\":\"x\"}", restarted.get("local_setting_info_json", null));
        // The fresh cache has no memory-only value, so the given default comes back.
        assertEquals("none", restarted.get("session_only", "none"));
    }
}
