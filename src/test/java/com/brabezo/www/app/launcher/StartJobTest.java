/*
 * Robolectric tests of the app's start path, from application startup through the launcher to
 * MainActivity. The first test checks what startup leaves in place: settings-based URLs, two
 * notification channels, the database session, the push listener, the EventBus registration and
 * the saved alias. The next two drive LauncherActivity with its permissions granted or denied,
 * advancing the main looper's virtual clock to place the delayed jump to MainActivity. The last
 * test resolves a browsable VIEW intent through the manifest and follows WebLauncherActivity on to
 * LauncherActivity. All tests share the LINK URI, and the launcher tests share the
 * three-permission list.
 */
package com.brabezo.www.app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.brabezo.app.R;
import com.brabezo.www.MyApplication;
import com.brabezo.www.app.main.MainActivity;
import com.cc.jpush.AppPushReceiver;
import com.cc.jzlibrary.login.Account;

import java.time.Duration;

import app.common.account.AccountManager;
import app.db.AppDatabase;
import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import app.push.PushManager;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The program's start: MyApplication, the launcher's permission gate and the web-link entry. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * The three permissions the launcher asks for; the denial test checks that the request carries
     * exactly three entries.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private static final Uri LINK = Uri.parse("brabezo://open?module=vote&id=1");

    @Test
    public void theApplicationStartsEveryPart() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        // The login URL is expected to begin with the HTTP base of the stored setting, so startup
        // must have built the URL constants from those settings.
        assertTrue(ApiUrls.loginUrl.startsWith(LocalSettingManager.getInstance().getSetting().getHttpBase()));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("pushMessageId"));
        assertNotNull(notifications.getNotificationChannel("chatMessageId"));
        assertNotNull(AppDatabase.getInstance().getDaoSession());
        // The receiver's static listener must be the very PushManager singleton, which shows
        // startup registered it.
        assertSame(PushManager.getInstance(), AppPushReceiver.listener);
        assertTrue(EventBus.getDefault().isRegistered(app));
        // An account saved by an earlier test in the same run may still be present, so the
        // expected alias is worked out from whatever is there.
        Account account = AccountManager.getInstance().getAccount(); // the saved one, if an earlier test left one
        // With no account the alias must be the empty string; with one it is "user_" plus the user
        // id, so id 7 would give "user_7".
        assertEquals(account == null ? "" : "user_" + account.getUserId(),
                app.getSharedPreferences("jpush_stand_in", 0).getString("alias", null));
    }

    @Test
    public void withThePermissionsTheLauncherOpensMainWithTheLinkAfterItsDelay() {
        // Permissions are granted before the activity is built, so the launcher's check passes
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).setData(LINK)).setup().get();

        // The clock is advanced in two steps: nothing has started after 700 ms, and MainActivity
        // has started after 800 ms, so the delay falls in (700, 800] ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The deep link must reach MainActivity unchanged as the intent data.
        assertEquals(LINK, main.getData());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void aDeniedPermissionShowsThePromptAndCloses() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With nothing granted, setup ends with a single request listing all three permissions.
        assertEquals(3, shadowOf(launcher).getLastRequestedPermission().requestedPermissions.length);
        // The permission request is itself recorded as a started activity, so it is taken off the
        // queue before the later null check.
        shadowOf(launcher).getNextStartedActivity(); // the system's permission screen

        // One denied entry out of three is enough to fail the gate.
        launcher.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});

        assertEquals(launcher.getString(R.string.request_permission_fail_and_exit_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(launcher.isFinishing());
        // A full second of idle time shows the denial path also drops the delayed start of
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aWebLinkReachesTheLauncher() {
        Intent view = new Intent(Intent.ACTION_VIEW, LINK).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the VIEW/BROWSABLE intent against the manifest's intent filters,
        // so this checks the declared filter.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WebLauncherActivity.class.getName(), target.activityInfo.name);

        Activity web = Robolectric.buildActivity(WebLauncherActivity.class, view).setup().get();

        // WebLauncherActivity is expected to pass the same link on to LauncherActivity and then
        // finish.
        Intent launcher = shadowOf(web).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertEquals(LINK, launcher.getData());
        assertTrue(web.isFinishing());
    }
}
