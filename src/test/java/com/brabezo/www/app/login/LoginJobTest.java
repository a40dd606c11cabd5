/*
 * Tests of SMS login through AccountManager.login, which shows a LoginDialog backed by a stub
 * server. The server records the code it issues, so the test reads it back and types it into the
 * dialog. setUp starts the server, logs everyone out and registers this object on the default
 * EventBus to collect AccountHolder events; tearDown undoes both. askForCode drives the phone
 * form; enterCode fills the code form that replaces it as the root layout's first child. The last
 * test blocks the SMS endpoint on a latch so it can cancel while the request is still running.
 */
package com.brabezo.www.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.cc.jzlibrary.login.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.common.account.AccountHolder;
import app.common.account.AccountManager;
import app.prefs.DataCache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AccountEndpoints;
import stubserver.StubServer;
import testsupport.AppTest;

/** SMS login through the login gate that MyApplication installs: LoginDialog, LoginPresenter, AccountManager. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String PHONE = "13800000001";

    private StubServer server;
    private Activity activity;
    /**
     * Every AccountHolder posted while this test is registered, in arrival order; tests read the
     * last one.
     */
    private final List<AccountHolder> events = new ArrayList<>();
    /**
     * Set only by the action handed to login, so it turns true only when the gate runs the parked
     * action.
     */
    private boolean actionRan;

    @Subscribe
    public void onAccount(AccountHolder holder) {
        events.add(holder);
    }

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // The account field is cleared directly, so each test starts logged out no matter what
        // earlier tests saved.
        AccountManager.getInstance().account = null;
        // Registering needs the @Subscribe method above; tearDown must unregister, or later posts
        // keep reaching stale test objects.
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /** Opens the gate and asks for a code for PHONE; returns the dialog showing the code input. */
    private LoginDialog askForCode() {
        AccountManager.getInstance().login(activity, () -> actionRan = true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        LoginDialog login = (LoginDialog) dialog;
        GetVerificationView form = (GetVerificationView) login.rootLayout.getChildAt(0);
        // The consent box is ticked first, so the disabled button seen next depends only on the
        // empty phone field.
        form.confirmCheckImageView.setChecked(true);
        assertFalse("an empty phone is refused", form.postButton.isEnabled());
        form.phoneEditText.setText(PHONE);
        assertTrue(form.postButton.isEnabled());
        form.postButton.performClick();
        // Waits until the server has issued a code for PHONE, and then until the wait dialog
        // closes, meaning the request has finished on the app side.
        AppTest.waitFor("the SMS code", () -> server.getSmsCode(PHONE) != null);
        AppTest.waitFor("the code request to finish", () -> !login.waitDialog.isShowing());
        return login;
    }

    private static void enterCode(LoginDialog login, String code) {
        // After a successful code request, the root layout's first child is the code form; the
        // cast fails if the dialog is still on the phone form.
        OutValidationView codeForm = (OutValidationView) login.rootLayout.getChildAt(0);
        // No button is pressed: the tests rely on filling the code field to submit it.
        codeForm.verifyCodeView.editText.setText(code);
    }

    @Test
    public void theRightCodeLogsInSavesTheAccountAndRunsTheParkedAction() {
        LoginDialog login = askForCode();
        enterCode(login, server.getSmsCode(PHONE));

        AppTest.waitFor("the parked action", () -> actionRan);
        Account account = AccountManager.getInstance().getAccount();
        assertNotNull(account);
        assertEquals(PHONE, account.getPhone());
        assertNotNull(account.getToken());
        // The saved account is also cached as JSON under "account_info_json", so it must mention
        // the phone.
        assertTrue(((String) DataCache.getInstance().get("account_info_json", "")).contains(PHONE));
        AppTest.waitFor("the account event", () -> !events.isEmpty());
        // The latest event, not the first, is checked, since login may post more than one.
        assertEquals(PHONE, events.get(events.size() - 1).getAccount().getPhone());
        assertFalse(login.isShowing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndLogsNobodyIn() {
        LoginDialog login = askForCode();
        // Picks a code that surely differs from the issued one: "1111" if the server sent "0000",
        // otherwise "0000".
        String wrong = server.getSmsCode(PHONE).equals("0000") ? "1111" : "0000";
        enterCode(login, wrong);

        AppTest.waitFor("the refusal", () -> !login.waitDialog.isShowing());
        // The toast must be exactly the server's error text.
        AppTest.waitFor("the server's message", () -> "验证码错误".equals(AppTest.latestToast()));
        assertNull(AccountManager.getInstance().getAccount());
        assertFalse(actionRan);
        // The dialog stays open after a refusal, so the user can try again.
        assertTrue(login.isShowing());
    }

    @Test
    public void backOnTheWaitDialogDropsTheRunningRequest() throws Exception {
        CountDownLatch backPressed = new CountDownLatch(1);
        // The original SEND_SMS handler is kept so the wrapper can still answer normally.
        StubServer.Endpoint sendSms = server.endpoints.get(StubServer.normalize(AccountEndpoints.SEND_SMS));
        server.route(AccountEndpoints.SEND_SMS, request -> {
            // Holds the server thread for up to 10 s, so the request is still pending when the
            // wait dialog is cancelled.
            backPressed.await(10, TimeUnit.SECONDS);
            return sendSms.handle(request);
        });
        AccountManager.getInstance().login(activity, () -> actionRan = true);
        LoginDialog login = (LoginDialog) ShadowDialog.getLatestDialog();
        GetVerificationView form = (GetVerificationView) login.rootLayout.getChildAt(0);
        form.confirmCheckImageView.setChecked(true);
        form.phoneEditText.setText(PHONE);
        form.postButton.performClick();
        assertTrue(login.waitDialog.isShowing());

        // cancel() is how the dialog reacts to Back, and here it should drop the running request.
        login.waitDialog.cancel();
        AppTest.waitFor("the cancel", () -> !login.waitDialog.isShowing());
        // Releases the server only after the cancel, so its answer arrives late.
        backPressed.countDown();
        AppTest.waitFor("the server to answer", () -> server.getSmsCode(PHONE) != null);
        // Fifty calls with an already-true condition, used only to let pending work run before the
        // toast is read.
        for (int i = 0; i < 50; i++) {
            AppTest.waitFor("the main looper", () -> true);
        }
        String toast = AppTest.latestToast();
        // Any late answer must not appear: the toast is either absent or free of the issued code,
        // and it doubles as the failure message.
        assertTrue(toast, toast == null || !toast.contains(server.getSmsCode(PHONE)));
    }
}
