/*
 * Exercises the checks VipVideoPlayActivity runs before and during playback. Each test opens a
 * player on a different stub video through VipTest.openPlayer and reads state from its
 * appVideoView: prompt views placed in contentLayout, the dialog field, and the play SDK's state,
 * position and action queue. Tests that change account log in mid-test and open a second player,
 * editing the stub store while holding its lock first. The mobile-data test turns off a shared
 * setting, which tearDown sets back to true.
 */
package com.brabezo.www.app.video.vip.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.login.LoginDialog;
import com.brabezo.www.app.vip.update.UpdateVipActivity;

import app.common.account.AccountManager;
import app.gesture.AdvertisementView;
import app.gesture.LongVideoControlView;
import app.navigation.LocalSettingManager;
import info.cc.view.dialog.app.MessageDialog;
import media.player.control.PlayState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.VipTest;

/** The gates in front of VIP playback: trial cut-off, VIP only, paid view, private password. */
@RunWith(RobolectricTestRunner.class)
public class VipVideoGatesTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
    }

    @After
    public void tearDown() {
        server.stop();
        // The setting lives in a singleton that outlives the test, so tearDown restores it even
        // when the test fails partway.
        LocalSettingManager.getInstance().getSetting().setNonWiFiNetworkCanPlayerVideo(true);
    }


    /**
     * Counts as playing only when three things hold: the SDK exists, it reports PLAY_ING, and no
     * queued actions remain. A state still working through queued actions does not pass.
     */
    private static boolean playing(VipVideoPlayActivity player) {
        return player.appVideoView.playSdk != null && player.appVideoView.playSdk.getPlayState().getValue() == PlayState.PLAY_ING
                && player.appVideoView.actionQueue.isEmpty();
    }

    /**
     * Returns null while no prompt view is in the content layout; the waits use this to notice
     * when a gate appears.
     */
    private static String prompt(VipVideoPlayActivity player) {
        TextView text = player.appVideoView.contentLayout.findViewById(R.id.promptTextView);
        return text == null ? null : text.getText().toString();
    }

    /** The player's latest message or confirmation. */
    private static MessageDialog dialog(VipVideoPlayActivity player) {
        return (MessageDialog) player.appVideoView.dialog;
    }

    @Test
    public void aGuestsTrialOfAVipVideoStopsAtTheTryTimeAndAsksForLogin() {
        // Video 32 is opened as a guest. The trial starts playing and the info button carries the
        // login label.
        VipVideoPlayActivity player = VipTest.openPlayer(32);
        VipTest.waitAdvancing("the trial", () -> player.appVideoView.playSdk != null
                && player.appVideoView.playSdk.getPlayState().getValue() == PlayState.PLAY_ING);
        TextView button = player.appVideoView.playController.getInfoLayout().findViewById(R.id.openTextView);
        assertEquals("登录", button.getText().toString());
        // The clock is advanced until the trial reaches its cut-off; the prompt text is expected
        // to begin with the trial-end phrase.
        VipTest.waitAdvancing("the end of the trial", () -> prompt(player) != null);
        assertTrue(prompt(player).startsWith("试看结束，"));
        // For a guest, this openVipLayout click must open LoginDialog. The next test shows the
        // same button starting UpdateVipActivity for a logged-in non-VIP account.
        player.appVideoView.contentLayout.findViewById(R.id.openVipLayout).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    @Test
    public void aVipVideoAsksANonVipToUpgradeAndPlaysForAVipMember() {
        AppTest.login(server, "13800000001");
        VipVideoPlayActivity player = VipTest.openPlayer(4);
        AppTest.waitFor("the VIP prompt", () -> prompt(player) != null);
        player.appVideoView.contentLayout.findViewById(R.id.openVipLayout).performClick();
        assertEquals(UpdateVipActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());

        // Grade 2 is written to the second account before it logs in. Its login therefore sees the
        // new grade, and video 4 must play for it.
        synchronized (server.store) {
            server.store.find("users", "user_id", "21").addProperty("grade", 2);
        }
        AppTest.login(server, "13800000021");
        VipVideoPlayActivity vip = VipTest.openPlayer(4);
        VipTest.waitAdvancing("playback", () -> playing(vip));
    }

    @Test
    public void aPaidVideoIsBoughtFromTheWalletOrAsksForARecharge() {
        AppTest.login(server, "13800000001");
        VipVideoPlayActivity player = VipTest.openPlayer(33);
        AppTest.waitFor("the pay prompt", () -> player.appVideoView.contentLayout.findViewById(R.id.payLayout) != null);
        player.appVideoView.contentLayout.findViewById(R.id.payLayout).performClick();
        dialog(player).positiveButton.performClick();
        AppTest.waitFor("the recharge offer", () -> "充值".equals(dialog(player).positiveButton.getText().toString()));

        synchronized (server.store) {
            // The second account is given 20.00. After the buy it must hold 15.00, so the purchase
            // takes 5.00 from the wallet.
            server.store.find("users", "user_id", "22").addProperty("wallet_total", "20.00");
        }
        AppTest.login(server, "13800000022");
        VipVideoPlayActivity buyer = VipTest.openPlayer(33);
        AppTest.waitFor("the pay prompt", () -> buyer.appVideoView.contentLayout.findViewById(R.id.payLayout) != null);
        buyer.appVideoView.contentLayout.findViewById(R.id.payLayout).performClick();
        dialog(buyer).positiveButton.performClick();
        VipTest.waitAdvancing("playback", () -> playing(buyer));
        assertEquals("15.00", server.store.find("users", "user_id", "22").get("wallet_total").getAsString());
    }

    @Test
    public void aPrivateVideoPlaysOnlyWithItsPassword() {
        VipVideoPlayActivity player = VipTest.openPlayer(34);
        // Video 34 asks a guest for a password. A wrong code brings a refusal dialog and leaves
        // the input in place for a retry.
        AppTest.waitFor("the password prompt", () -> player.appVideoView.contentLayout.findViewById(R.id.passwordEditText) != null);
        ((EditText) player.appVideoView.contentLayout.findViewById(R.id.passwordEditText)).setText("0000");
        player.appVideoView.contentLayout.findViewById(R.id.continueButton).performClick();
        AppTest.waitFor("the refusal", () -> player.appVideoView.dialog != null
                && "私密视频密码错误。".equals(dialog(player).messageView.getText().toString()));

        ((EditText) player.appVideoView.contentLayout.findViewById(R.id.passwordEditText)).setText("1234");
        player.appVideoView.contentLayout.findViewById(R.id.continueButton).performClick();
        VipTest.waitAdvancing("playback", () -> playing(player));
        // The accepted code is kept on the view and exposed by getPrivateCode.
        assertEquals("1234", player.appVideoView.getPrivateCode());
    }

    @Test
    public void onMobileDataItAsksFirstThenPlaysTheAdvertThenAGuestsPreview() {
        // Fakes an active mobile-data connection. Together with the setting turned off below, this
        // must bring up the mobile-data prompt before anything plays.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        LocalSettingManager.getInstance().getSetting().setNonWiFiNetworkCanPlayerVideo(false);
        VipVideoPlayActivity player = VipTest.openPlayer(38);
        AppTest.waitFor("the mobile data prompt", () -> player.appVideoView.contentLayout.findViewById(R.id.continueButton) != null);
        player.appVideoView.contentLayout.findViewById(R.id.continueButton).performClick();
        // Continuing flips the shared setting to allowed, which is why tearDown resets it.
        assertTrue(LocalSettingManager.getInstance().getSetting().isNonWiFiNetworkCanPlayerVideo());

        // During the advert the lock controller slot holds an AdvertisementView. When the main
        // video starts it becomes a LongVideoControlView, which the later wait checks.
        AdvertisementView advert = (AdvertisementView) player.appVideoView.playController.lockController;
        VipTest.waitAdvancing("the advert", () -> advert.timeText.getVisibility() == View.VISIBLE);
        // Whole seconds left of the 2-second advert, truncated: 2 only while the position is 0. Each
        // frame the app schedules moves Robolectric's clock 15 ms, so the first check may come after that.
        long left = 2000 - player.appVideoView.playSdk.getCurrentPositionState().getValue();
        // Example: at position 0, left is 2000 and 2000 / 1000 gives 2; at 15 ms, left is 1985 and
        // 1985 / 1000 gives 1. The expected label is therefore computed from the live position
        // rather than fixed.
        assertEquals("广告 " + left / 1000 + "秒", advert.timeText.getText().toString());
        VipTest.waitAdvancing("the main video", () -> player.appVideoView.playController.lockController instanceof LongVideoControlView);
        VipTest.waitAdvancing("the end of the preview", () -> player.appVideoView.dialog != null);
        // A guest's preview must stop with the login question and the position at exactly 3000 ms.
        assertEquals("游客身份只能观看3秒，是否登录后再观看？", dialog(player).messageView.getText().toString());
        assertEquals(3000L, (long) player.appVideoView.playSdk.getCurrentPositionState().getValue());
    }
}
