/*
 * Tests SecuritySettingActivity, which changes the bound phone, against a stub server with the OLD
 * phone logged in. askForCode types a new phone, taps the code button and waits until the server
 * has issued a code for that phone. The tests cover a correct code that updates the account and
 * closes the screen, a wrong code that keeps the phone, and a short phone refused before any
 * request. The last test also runs the countdown to its end.
 */
package com.brabezo.www.app.setting.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import java.time.Duration;

import app.common.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;

/** Change the bound phone: SMS code with countdown, editphone, account refreshed from uptoken. */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingJobTest {

    private static final String OLD = "13800000031";

    private StubServer server;
    private SecuritySettingActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Clearing the account first stops an account left by an earlier test from being used.
        AccountManager.getInstance().account = null;
        AppTest.login(server, OLD);
        // opened as the settings screen's "account security" row opens it
        activity = Robolectric.buildActivity(SecuritySettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecuritySettingActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void askForCode(String phone) {
        activity.newPhoneEditText.setText(phone);
        activity.getVerificationCodeButton.performClick();
        // The server records the code it sent for each phone, so the test can read it back.
        AppTest.waitFor("the SMS code", () -> server.getSmsCode(phone) != null);
    }

    @Test
    public void theRightCodeChangesThePhoneAndRefreshesTheAccount() {
        assertEquals(OLD, activity.currentPhoneTextView.getText().toString());
        askForCode("13900000031");
        // The countdown starts at 59, with the button disabled.
        assertEquals("59", activity.getVerificationCodeButton.getText().toString());
        assertFalse(activity.getVerificationCodeButton.isEnabled());
        // An input type of 0 stops the new phone from being edited while a code is pending.
        assertEquals(0, activity.newPhoneEditText.getInputType());

        activity.verificationCodeEditText.setText(server.getSmsCode("13900000031"));
        activity.postButton.performClick();

        // The phone changes only after the account is refreshed from the server. Only then does
        // the screen finish.
        AppTest.waitFor("the account refresh", () -> "13900000031".equals(AccountManager.getInstance().getAccount().getPhone()));
        AppTest.waitFor("the screen to close", activity::isFinishing);
        assertFalse(activity.waitDialog.isShowing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsThePhone() {
        askForCode("13900000032");
        // "x" never matches the issued code, so the server refuses the change and its message
        // appears as a toast.
        activity.verificationCodeEditText.setText("x");
        activity.postButton.performClick();

        AppTest.waitFor("the refusal", () -> "验证码错误".equals(AppTest.latestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(OLD, AccountManager.getInstance().getAccount().getPhone());
    }

    @Test
    public void theCountdownEndsWithTheButtonUsableAgainAndAShortPhoneIsRefused() {
        // Seven digits are refused before any request, so there is no countdown and the button
        // stays enabled.
        activity.newPhoneEditText.setText("1390000");
        activity.getVerificationCodeButton.performClick();
        assertEquals("请输入正确的手机号", AppTest.latestToast());
        assertTrue(activity.getVerificationCodeButton.isEnabled());
        // The refusal's queued work is run before the next request.
        shadowOf(Looper.getMainLooper()).idle();

        askForCode("13900000033");
        // Advancing 60 seconds runs the whole countdown, which brings back the enabled button and
        // the R.string.get text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.getVerificationCodeButton.isEnabled());
        assertEquals(activity.getString(com.brabezo.app.R.string.get), activity.getVerificationCodeButton.getText().toString());
    }
}
