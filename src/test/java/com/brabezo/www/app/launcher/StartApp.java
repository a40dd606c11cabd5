package com.brabezo.www.app.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.www.other.LocalSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testsupport.AppTest;
import testsupport.StartSupport;

/**
 * The start command (README), not a test: surefire's normal run leaves it out (its name matches none
 * of surefire's patterns). It starts the app as a device does (MyApplication, then LauncherActivity
 * with the optional deep-link URI, which opens MainActivity), waits until the screen has loaded from
 * the backend stand-in, prints the visible texts and views of every screen that opened, and writes a
 * PNG of the last one.
 * <pre>
 * mvn -q test -Dtest=StartApp -Dstart.server=http://127.0.0.1:8080 [-Dstart.uri=brabezo://open?module=goods&amp;id=1] [-Dstart.png=target/screen.png]
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The backend address goes in through the app's own setting, as the About screen switches it.
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        setting.setHttpBase(System.getProperty("start.server", "http://127.0.0.1:8080"));
        LocalSettingManager.getInstance().saveSetting(setting, null);
        ApiUrls.replaceBaseUrl(setting.getHttpBase());
        System.out.println("Server: " + ApiUrls.baseUrl);

        // The user allows what the launcher asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClass(app, LauncherActivity.class);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent.setData(Uri.parse(uri));
        }
        ActivityController<? extends Activity> current = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));

        // Follows every screen the current one opens (the launcher opens MainActivity, a deep link its target).
        while ((intent = shadowOf(current.get()).getNextStartedActivity()) != null) {
            Class<? extends Activity> next = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current.pause();
            ActivityController<? extends Activity> opened = Robolectric.buildActivity(next, intent).setup();
            if (current.get().isFinishing()) {
                current.stop().destroy();
            } else {
                current.stop();
            }
            current = opened;
            StartSupport.settle();
            System.out.println("\n=== " + next.getSimpleName() + " ===");
            View decor = current.get().getWindow().getDecorView();
            dump(decor, "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("--- dialog " + dialog.getClass().getSimpleName() + " ---");
                dump(dialog.getWindow().getDecorView(), "");
            }
            if (AppTest.latestToast() != null) {
                System.out.println("--- toast \"" + AppTest.latestToast() + "\"");
            }
        }

        View decor = current.get().getWindow().getDecorView();
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("\nScreen " + decor.getWidth() + "x" + decor.getHeight() + " written to " + png.getAbsolutePath());
    }

    /** Prints each view that shows on the screen: its class, id and text, indented by depth. */
    private static void dump(View view, String indent) {
        if (!StartSupport.onScreen(view)) {
            return;
        }
        String line = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // an id that names no resource
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) {
            line += " (no image)";
        }
        boolean group = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0;
        if (!group || view.getId() != View.NO_ID) {
            System.out.println(indent + line);
            indent += "  ";
        }
        if (group) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
