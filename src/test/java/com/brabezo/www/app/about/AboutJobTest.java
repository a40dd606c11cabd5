/*
 * Opens AboutActivity against the stub server and checks its version label, the about HTML loaded
 * into its web view, and the server switch behind repeated logo taps. The switch changes the
 * process-wide ApiUrls base and the stored LocalSetting, so tearDown points ApiUrls back at the
 * stub server before stopping it.
 */
package com.brabezo.www.app.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brabezo.www.other.LocalSetting;

import app.navigation.ApiUrls;
import app.navigation.LocalSettingManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;

/** About: version label, the webAbout config in the about template, and the five-tap server switch. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobTest {

    private StubServer server;
    private AboutActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // opened as the My tab's "about us" menu opens it
        activity = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the base URL, because the switch test leaves ApiUrls pointing at another
        // server.
        ApiUrls.replaceBaseUrl(server.getBaseUrl());
        server.stop();
    }

    /**
     * Data from the web view's last loadDataWithBaseURL call, or an empty string before any load,
     * so callers can poll it without a null check.
     */
    private static String html(AboutActivity activity) {
        return shadowOf(activity.aboutWebView.getWebView()).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(activity.aboutWebView.getWebView()).getLastLoadDataWithBaseURL().data;
    }

    private void tapLogo(int times) {
        for (int i = 0; i < times; i++) {
            activity.logoImageView.performClick();
            // Waits once after each tap, so the taps are handled one at a time.
            AppTest.waitFor("the next frame", () -> true);
        }
    }

    @Test
    public void showsTheVersionAndTheServersAboutText() {
        assertEquals("V1.0.0", activity.versionTextView.getText().toString());
        AppTest.waitFor("the about text", () -> html(activity).contains("A video and shopping app."));
        assertTrue(html(activity).contains("<div class=\"InfoBody\">"));
    }

    @Test
    public void fiveTapsFromAFreshInstallSwitchToTheTestServerAndFiveMoreSwitchBack() {
        // Starts from LocalSetting's default base, as on a fresh install.
        ApiUrls.replaceBaseUrl(new LocalSetting().getHttpBase());
        // Four taps must not switch the server; the fifth one does.
        tapLogo(4);
        assertEquals(new LocalSetting().getHttpBase(), ApiUrls.baseUrl);

        tapLogo(1);
        assertEquals("切换到测试地址", AppTest.latestToast());
        AppTest.waitFor("the switch", () -> "http://dev.app.example".equals(ApiUrls.baseUrl));
        // The login URL is rebuilt from the new base.
        assertEquals("http://dev.app.example/api/user/login/", ApiUrls.loginUrl);
        assertEquals("http://dev.app.example", LocalSettingManager.getInstance().getSetting().getHttpBase());
        // While on the test server, the version label gains a .DEV suffix.
        assertEquals("V1.0.0.DEV", activity.versionTextView.getText().toString());

        // Five more taps switch back to the https base and the plain label.
        tapLogo(5);
        AppTest.waitFor("the switch back", () -> "https://www.app.example".equals(ApiUrls.baseUrl));
        assertEquals("V1.0.0", activity.versionTextView.getText().toString());
    }
}
