package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.time.TaskManager;

/** Helpers for the start, main-screen and Home-tab jobs (and the start command). */
public final class StartSupport {

    private StartSupport() {
    }

    /** Runs the main looper (16 ms frames) until no request or worker task has been pending for half a second. */
    public static void settle() {
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (ApiClient.httpClient.dispatcher().runningCallsCount() > 0
                    || !TaskManager.getInstance().workHandler.getLooper().getQueue().isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True when the view is shown and some of it lies on the screen. */
    public static boolean onScreen(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** The texts of the TextViews under root that are shown (on the screen or scrolled off it), in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
