/*
 * Tests SystemSettingActivity against a stub server. Each test starts with the local settings
 * reset and no logged-in account. open builds the screen and waits until the cache size has been
 * calculated. The tests check that rows 1 to 4 are switches whose new values are saved and shown
 * again after reopening. They also check that row 5 shows and clears the cache, that row 0 opens
 * security settings, and that the footer's exit button logs out.
 */
package com.brabezo.www.app.setting.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.row;
import static testsupport.OrderScreens.text;

import android.content.Intent;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.setting.security.SecuritySettingActivity;
import com.brabezo.www.other.LocalSetting;
import com.cc.jzlibrary.view.SwitchView;

import java.io.File;
import java.io.FileOutputStream;

import app.common.account.AccountManager;
import app.navigation.LocalSettingManager;
import app.prefs.DataCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubServer;
import testsupport.AppTest;

/** System settings from the My tab's gear: switches saved and read back, clear cache, log out. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Saving a new LocalSetting resets the switches, so every test starts from the same
        // values.
        LocalSettingManager.getInstance().saveSetting(new LocalSetting(), null);
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SystemSettingActivity open() {
        ActivityController<SystemSettingActivity> controller = Robolectric.buildActivity(SystemSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class)).setup();
        // The cache row's text is valid only after calculating is false.
        AppTest.waitFor("the cache size", () -> !controller.get().presenter.calculating);
        return controller.get();
    }

    @Test
    public void switchesAreSavedAndShownAgainOnReopen() {
        SystemSettingActivity activity = open();
        assertEquals("流量播放", text(row(activity.settingRecyclerView, 1), R.id.typeTextView));
        // Rows 1 to 4 hold the four switches. Row 0 is security and row 5 is the cache.
        int[] rows = {1, 2, 3, 4};
        boolean[] before = new boolean[4];
        for (int i = 0; i < 4; i++) {
            SwitchView sw = row(activity.settingRecyclerView, rows[i]).findViewById(R.id.switchView);
            before[i] = sw.checked;
            // Each click flips its switch, so the expected value is the negation of before.
            sw.performClick();
        }
        // Only the last switch is checked here. If before[3] was false, the wait looks for
        // "isShowNotifyMessage":true in the stored JSON.
        AppTest.waitFor("the setting to be stored", () -> ((String) DataCache.getInstance()
                .get("local_setting_info_json", "")).contains("\"isShowNotifyMessage\":" + !before[3]));

        // Reloading from storage shows that the values were saved, not just kept in memory.
        LocalSettingManager.getInstance().loadSetting();
        LocalSetting setting = LocalSettingManager.getInstance().getSetting();
        assertEquals(!before[0], setting.isNonWiFiNetworkCanPlayerVideo());
        assertEquals(!before[1], setting.isNonWiFiNetworkCanDownLoadVideo());
        assertEquals(!before[2], setting.isMessageFree());
        assertEquals(!before[3], setting.isShowNotifyMessage());
        // A fresh screen has to show the saved values too.
        SystemSettingActivity again = open();
        for (int i = 0; i < 4; i++) {
            assertEquals(!before[i], ((SwitchView) row(again.settingRecyclerView, rows[i]).findViewById(R.id.switchView)).checked);
        }
    }

    @Test
    public void theCacheRowShowsTheSizeAndATapEmptiesTheCache() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // Writes 3 * 1024 * 1024 = 3145728 zero bytes into the cache dir.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        SystemSettingActivity activity = open();
        // The pattern accepts 3.00 to 3.09 with either decimal sign, leaving room for other small
        // cache files and for the locale.
        assertTrue(text(row(activity.settingRecyclerView, 5), R.id.describe_textView).matches("已用缓存3[.,]0\\dM"));

        row(activity.settingRecyclerView, 5).performClick();
        // clearing turns false once clearing is done, and only then are the file and the text
        // checked.
        AppTest.waitFor("the cache to be cleared", () -> !activity.presenter.clearing);

        assertFalse(file.exists());
        assertTrue(text(row(activity.settingRecyclerView, 5), R.id.describe_textView).matches("已用缓存0[.,]00M"));
    }

    @Test
    public void theSecurityRowOpensAccountSecurity() {
        SystemSettingActivity activity = open();
        assertEquals("安全设置", text(row(activity.settingRecyclerView, 0), R.id.typeTextView));
        row(activity.settingRecyclerView, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecuritySettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exitLogsOutForgetsTheAccountAndCloses() {
        // An account has to be logged in for logging out to be observable.
        AppTest.login(server, "13800000021");
        SystemSettingActivity activity = open();

        // The exit button lives in the adapter's footer, not in a row.
        View footer = activity.adapter.getFooterLayout();
        footer.findViewById(R.id.exitButton).performClick();
        AppTest.waitFor("the screen to close", activity::isFinishing);

        assertNull(AccountManager.getInstance().getAccount());
        // Logging out also removes the cached account JSON, not just the in-memory account.
        assertNull(DataCache.getInstance().get("account_info_json", null));
    }
}
