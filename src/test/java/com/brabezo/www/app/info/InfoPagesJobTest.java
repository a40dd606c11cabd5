/*
 * Opens the agreement, privacy, HTML and URL pages from a plain caller activity, the way their
 * start methods do. It checks the title bar and what each page's web view loaded. opened takes the
 * intent the caller started, checks its target class and builds that activity from it. html reads
 * the last data loaded into the page's web view, or an empty string when nothing was loaded, so a
 * wait on it keeps polling until content arrives.
 */
package com.brabezo.www.app.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brabezo.www.app.contracts.ContractsActivity;
import com.brabezo.www.app.privacy.PrivacyActivity;

import app.api.IdRes2;
import app.navigation.ApiUrls;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import stubserver.StubServer;
import testsupport.AppTest;

/** Agreement and privacy pages (systemConfig fields in the html template) and the HTML and URL pages. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesJobTest {

    private StubServer server;
    /**
     * A bare Activity used only to start the pages; each page's intent is read from its shadow.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Builds the activity the caller started, as the system would. */
    private <T extends Activity> T opened(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(IdRes2.titleTitle)).getText().toString();
    }

    private static String html(HtmlActivity activity) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(activity.webView.getWebView()).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    @Test
    public void theAgreementPageShowsTheServersContracts() {
        // The page is started through an instance method on a fresh ContractsActivity, and the
        // real page is then built from the intent it started.
        new ContractsActivity().showUseProtocol(caller);
        ContractsActivity page = opened(ContractsActivity.class);

        AppTest.waitFor("the agreement", () -> html(page).contains("By using this app you agree"));
        assertEquals("使用协议", title(page));
        // The server's contract text arrives inside the page's InfoBody div.
        assertTrue(html(page).contains("<div class=\"InfoBody\"><p><h3>User agreement</h3>"));
    }

    @Test
    public void aCachedAgreementLongerThanOneReadKeepsItsChineseText() {
        String agreement = "用户协议".repeat(1200); // 14400 bytes, so reads of 4096 bytes split characters
        // Set in the config object so the first load serves this long text and caches it.
        server.store.object("config").addProperty("contracts", agreement);
        new ContractsActivity().showUseProtocol(caller);
        ContractsActivity fresh = opened(ContractsActivity.class);
        AppTest.waitFor("the agreement", () -> html(fresh).contains(agreement));

        // With the server stopped, the second page can only show the cached agreement, and the
        // assert checks that the whole text came back intact.
        server.stop();
        new ContractsActivity().showUseProtocol(caller);
        ContractsActivity cached = opened(ContractsActivity.class);
        AppTest.waitFor("the cached agreement", () -> html(cached).contains("用户协议"));
        assertTrue(html(cached).contains(agreement));
    }

    @Test
    public void thePrivacyPageShowsTheServersPolicyAndAFailedLoadJustClosesTheWait() {
        new PrivacyActivity().showPolicy(caller);
        PrivacyActivity page = opened(PrivacyActivity.class);
        AppTest.waitFor("the policy", () -> html(page).contains("We keep your phone number"));
        assertEquals("隐私政策", title(page));

        // Stopping the server and pointing at a closed port makes the second policy load fail.
        server.stop();
        // another address, so the policy cached from the first load is not used
        ApiUrls.replaceBaseUrl("http://127.0.0.1:1");
        new PrivacyActivity().showPolicy(caller);
        PrivacyActivity failed = opened(PrivacyActivity.class);
        // A failed load only closes the wait dialog; the page then shows no policy text.
        AppTest.waitFor("the wait to close", () -> !failed.waitDialog.isShowing());
        assertFalse(html(failed).contains("We keep your phone number"));
    }

    @Test
    public void theHtmlPageShowsTitleAndContent() {
        new HtmlActivity().start(caller, "Help", "<b>How to pay</b>");
        HtmlActivity page = opened(HtmlActivity.class);
        // HtmlActivity wraps the given HTML in a paragraph before loading it.
        AppTest.waitFor("the content", () -> html(page).contains("<p><b>How to pay</b></p>"));
        assertEquals("Help", title(page));
    }

    @Test
    public void theUrlPageShowsTitleAndLoadsTheUrl() {
        UrlActivity.start(caller, "Scan", "https://example.org/page");
        UrlActivity page = opened(UrlActivity.class);
        assertEquals("Scan", title(page));
        // The URL page loads the address directly rather than loading HTML data.
        assertEquals("https://example.org/page", shadowOf(page.webView.getWebView()).getLastLoadedUrl());
    }
}
