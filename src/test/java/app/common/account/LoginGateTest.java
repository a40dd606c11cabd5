/*
 * Robolectric tests of AccountManager.login against a local StubServer. Each test starts with no
 * account, no pending action and a bare activity. The counters ran and cancelled record which of
 * the two lambdas login() called.
 */
package app.common.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.brabezo.www.app.login.LoginDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;

/** The login gate's other branches: logged in runs the action at once; closing the dialog drops it. */
@RunWith(RobolectricTestRunner.class)
public class LoginGateTest {

    private StubServer server;
    private Activity activity;
    private int ran;
    private int cancelled;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // AccountManager is a shared singleton, so its state is cleared for each test.
        AccountManager.getInstance().account = null;
        AccountManager.getInstance().pendingAction = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loggedInRunsTheActionAtOnceWithoutADialog() {
        AppTest.login(server, "13800000011");
        // The latest dialog is captured before the call; if the same one is still latest
        // afterwards, no dialog was shown.
        Dialog before = ShadowDialog.getLatestDialog();

        AccountManager.getInstance().login(activity, () -> ran++, () -> cancelled++);

        assertEquals(1, ran);
        assertEquals(before, ShadowDialog.getLatestDialog());
        // The action ran directly and was never stored for later.
        assertNull(AccountManager.getInstance().pendingAction);
    }

    @Test
    public void closingTheDialogDropsTheActionSoALaterLoginDoesNotRunIt() {
        AccountManager.getInstance().login(activity, () -> ran++, () -> cancelled++);
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.closeImageView.performClick();
        // The dialog closes asynchronously, so the test waits for it before checking the counters.
        AppTest.waitFor("the dialog to close", () -> !dialog.isShowing());

        assertEquals(1, cancelled);
        assertNull(AccountManager.getInstance().pendingAction);
        // The login still succeeds after this, yet ran stays 0: the dropped action is not
        // replayed.
        AppTest.login(server, "13800000012");
        assertEquals(0, ran);
        assertFalse(AccountManager.getInstance().getAccount() == null);
    }
}
