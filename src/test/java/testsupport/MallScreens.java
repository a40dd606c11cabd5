package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;

import app.navigation.AppRouter;
import org.robolectric.Robolectric;

/** Screen helpers for the mall catalogue tests. */
public final class MallScreens {

    private MallScreens() {
    }

    /** MallActivity opened by its route (the My tab's mall tile calls AppRouter.openMall). */
    public static MallActivity openMall() {
        Activity host = OrderScreens.host();
        AppRouter.openMall(host);
        return OrderScreens.openNext(host, MallActivity.class);
    }

    /** The first fragment of this type in the activity or in any fragment's children. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T find(Fragment f, Class<T> type) {
        if (type.isInstance(f)) {
            return type.cast(f);
        }
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits (the clock moving on, for the lists' delayed reloads) until the list holds this many items. */
    public static void waitForItems(BaseLoadListViewFragment<?> list, int items) {
        VideoTest.waitFor(items + " items", () -> list.adapter != null && list.adapter.getData().size() == items);
    }

    /** Clicks and checks the activity started next; returns its intent. */
    public static Intent opens(Activity from, View view, Class<? extends Activity> screen) {
        while (shadowOf(from).getNextStartedActivity() != null) {
            // drop what was started before
        }
        OrderScreens.click(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The screen the intent opens, set up. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
