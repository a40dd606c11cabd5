/*
 * Tests the My tab of MainActivity for a partner, a VIP user, a logged-out user and a video
 * verifier, each logged in against a stub server before the tab opens. openMyTab builds
 * MainActivity, selects tab 3 and returns the MyFragment once its loads finish. assertOpens clears
 * earlier started Intents, clicks and compares the next started screen. tile finds a menu tile by
 * its title string. The controller is torn down before the server stops.
 */
package com.brabezo.www.app.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brabezo.app.R;
import com.brabezo.www.app.about.AboutActivity;
import com.brabezo.www.app.archives.MyArchivesActivity;
import com.brabezo.www.app.contracts.ContractsActivity;
import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.app.privacy.PrivacyActivity;
import com.brabezo.www.app.collection.CollectionActivity;
import com.brabezo.www.app.concern.ConcernActivity;
import com.brabezo.www.app.coupon.CouponListActivity;
import com.brabezo.www.app.feedback.add.FeedbackAddActivity;
import com.brabezo.www.app.feedback.list.FeedbackListActivity;
import com.brabezo.www.app.help.HelpActivity;
import com.brabezo.www.app.info.UrlActivity;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.message.MessageListActivity;
import com.brabezo.www.app.money.MoneyActivity;
import com.brabezo.www.app.my.view.head.MyLoginView;
import com.brabezo.www.app.video.download.VideoDownloadListActivity;
import com.brabezo.www.app.video.history.VideoWatchingHistoryActivity;
import com.brabezo.www.app.video.manager.VideoManagerActivity;
import com.brabezo.www.app.vip.update.UpdateVipActivity;
import com.google.gson.JsonObject;
import com.brabezo.www.app.withdrawal.WithdrawalActivity;

import app.home.header.UserHeadView;
import com.cc.qr.zxing.view.MipcaActivityCapture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import info.cc.view.dialog.app.MessageDialog;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AccountEndpoints;
import stubserver.Store;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;
import testsupport.StartSupport;

import java.util.concurrent.atomic.AtomicInteger;

/** The My tab of MainActivity: header, counters, hot banner, menu tiles, message icon and QR scan. */
@RunWith(RobolectricTestRunner.class)
public class MyTabJobTest {

    private StubServer server;
    /**
     * The controller is kept so that tearDown can take the activity through its lifecycle.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
    }

    @After
    public void tearDown() {
        // The controller is still null when a test failed before openMyTab ran.
        if (controller != null) {
            // The activity is destroyed before the server stops, while its requests can still
            // reach the server.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** MainActivity on its My tab, once the tab's loads have finished. */
    private MyFragment openMyTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Tab index 3 is the My tab.
        main.tabTabLayout.getTabAt(3).select();
        MyFragment my = null;
        // The loop keeps the last MyFragment it finds. If none is found, my stays null and the
        // wait below fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            my = fragment instanceof MyFragment ? (MyFragment) fragment : my;
        }
        // tab is an effectively final copy, so the lambda can capture it.
        MyFragment tab = my;
        // The test treats refresh being enabled as the sign that the tab's loads have finished.
        AppTest.waitFor("the My tab to load", () -> tab.refreshLayout.isEnableRefresh());
        return tab;
    }

    private void assertOpens(View view, Class<? extends Activity> screen) {
        // Each call removes one queued Intent, so the empty loop drains everything the tabs
        // started earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // drop what the tabs started before
        }
        OrderScreens.click(view);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A null next gives an assertion failure that names the expected screen instead of a
        // NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    private View tile(MyFragment my, int title) {
        for (int i = 0; i < my.menuItems.size(); i++) {
            if (my.menuItems.get(i).getTitle().equals(main.getString(title))) {
                // Measuring and laying out the list creates the view holders. The 20000 px AT_MOST
                // height lets every tile get laid out.
                my.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                my.recyclerView.layout(0, 0, 1080, my.recyclerView.getMeasuredHeight());
                // Adapter positions include the header rows: a tile at menu index 2 with one
                // header sits at position 3.
                return my.recyclerView.findViewHolderForAdapterPosition(i + my.menuAdapter.getHeaderLayoutCount()).itemView;
            }
        }
        throw new AssertionError("no tile " + main.getString(title));
    }

    @Test
    public void aPartnerSeesAccountCountersHotItemsAndTilesThatOpenTheirScreens() {
        AppTest.login(server, "13800000031");
        synchronized (server.store) {
            // A copy of video 1 with v_id 9031 and user_id 31 gives the logged-in partner a video
            // of their own.
            JsonObject video = server.store.find("videos", "v_id", "1").deepCopy();
            video.addProperty("v_id", 9031);
            video.addProperty("user_id", 31);
            server.store.table("videos").add(video);
        }
        MyFragment my = openMyTab();

        MyLoginView head = (MyLoginView) my.infoView.contentView;
        assertEquals("Tab Tester", head.nameTextView.getText().toString());
        assertEquals(View.VISIBLE, head.partnerLayout.getVisibility());
        assertTrue(head.withdrawableTextView.getText().toString().contains("120.5"));
        // Counter type 2 appears when logged in. The logged-out test expects type 0.
        assertEquals(2, my.numberInfoRecyclerView.items.get(0).getType());
        assertEquals(2, my.numberInfoRecyclerView.items.get(1).getType());
        assertEquals(View.VISIBLE, my.hotView.getVisibility());
        assertEquals("Join the dance vote", my.hotView.getAdapter().getItems().get(0).getTitle());
        // This user gets 8 tiles. The verifier test expects 9.
        assertEquals(8, my.menuItems.size());
        assertEquals(View.VISIBLE, my.videoRecyclerView.getVisibility());
        // The partner's own video, 9031, is the first item in the video row.
        assertEquals(9031, my.videoRecyclerView.adapter.getItem(0).getVId());

        assertOpens(my.recyclerView.findViewById(R.id.myVideoTitleLayout), VideoManagerActivity.class);
        assertOpens(head.headImageView, MyArchivesActivity.class);
        assertOpens(head.findViewById(R.id.openVipLayout), UpdateVipActivity.class);
        assertOpens(head.findViewById(R.id.myMoneyLayout), MoneyActivity.class);
        assertOpens(head.findViewById(R.id.withdrawableLayout), WithdrawalActivity.class);
        assertOpens(OrderScreens.row(my.numberInfoRecyclerView, 0), ConcernActivity.class);
        assertOpens(OrderScreens.row(my.numberInfoRecyclerView, 1), CollectionActivity.class);
        assertOpens(OrderScreens.row(my.numberInfoRecyclerView, 2), VideoDownloadListActivity.class);
        assertOpens(OrderScreens.row(my.numberInfoRecyclerView, 3), VideoWatchingHistoryActivity.class);
        assertOpens(tile(my, R.string.my_menu_ritualCoupon), CouponListActivity.class);
        assertOpens(tile(my, R.string.my_menu_archives), MyArchivesActivity.class);
        assertOpens(tile(my, R.string.my_menu_helpCenter), HelpActivity.class);
        // Logged in, feedback opens the list. Logged out, it opens the add form.
        assertOpens(tile(my, R.string.my_menu_feedBack), FeedbackListActivity.class);
        assertOpens(tile(my, R.string.my_menu_mall), MallActivity.class);
        assertOpens(tile(my, R.string.my_menu_useProtocol), ContractsActivity.class);
        assertOpens(tile(my, R.string.my_menu_privacyPolicy), PrivacyActivity.class);
        assertOpens(tile(my, R.string.my_menu_aboutUs), AboutActivity.class);
        assertOpens(my.recyclerView.findViewById(R.id.messageImageView), MessageListActivity.class);
    }

    @Test
    public void aLoggedInTabMakesOneRoundOfRequestsForOneRefreshAndShowsVipDateAndBalance() {
        synchronized (server.store) {
            // Grade and VIP end time are set before login, so the account the tab loads carries
            // them.
            JsonObject user = server.store.find("users", "user_id", "32");
            user.addProperty("grade", 2);
            user.addProperty("vip_end_time", "1893456000");
        }
        AppTest.login(server, "13800000032");
        // Each call to the UPLOAD_TOKEN endpoint is counted as one round. The wrapper still
        // answers through the original handler.
        AtomicInteger rounds = new AtomicInteger();
        StubServer.Endpoint account = server.endpoints.get(AccountEndpoints.UPLOAD_TOKEN);
        server.route(AccountEndpoints.UPLOAD_TOKEN, request -> {
            rounds.incrementAndGet();
            return account.handle(request);
        });
        MyFragment my = openMyTab();
        // Startup requests are settled first, so they are not counted in before.
        StartSupport.settle();

        int before = rounds.get();
        my.refreshLayout.autoRefresh();
        // Waiting only until the count rises could miss later duplicates, so settling and then
        // asserting exactly before + 1 proves that one refresh made one round.
        AppTest.waitFor("the refresh", () -> rounds.get() > before && !my.refreshLayout.isRefreshing());
        MyScreens.settle();
        assertEquals(before + 1, rounds.get());
        MyLoginView head = (MyLoginView) my.infoView.contentView;
        // Store.format renders the stored end time the way the VIP text is expected to show it.
        assertEquals(main.getString(R.string.vip_expire_format, Store.format("1893456000")), head.vipDescribeTextView.getText().toString());
        assertEquals(main.getString(R.string.my_money_format, "0.00"), head.moneyNumberTextView.getText().toString());
    }

    @Test
    public void loggedOutTheHeaderOffersLoginAndFeedbackOpensTheForm() {
        MyFragment my = openMyTab();

        // With no login, the header shows UserHeadView instead of MyLoginView.
        assertTrue(my.infoView.contentView instanceof UserHeadView);
        assertEquals(0, my.numberInfoRecyclerView.items.get(0).getType());
        assertEquals(8, my.menuItems.size());
        assertOpens(tile(my, R.string.my_menu_feedBack), FeedbackAddActivity.class);
    }

    @Test
    public void aVideoVerifierGetsTheVerifyTile() {
        AppTest.login(server, "13800000014");
        MyFragment my = openMyTab();

        assertEquals(9, my.menuItems.size());
        // For the verifier, the extra tile sits at menu index 3.
        assertEquals(main.getString(R.string.my_menu_video_verify), my.menuItems.get(3).getTitle());
    }

    @Test
    public void aScannedWebAddressOpensThePageAndOtherTextShowsTheServersMessage() {
        MyFragment my = openMyTab();
        assertOpens(my.recyclerView.findViewById(R.id.scanQrImageView), MipcaActivityCapture.class);

        // scanCallback is static, so the test can hand a result straight to it without a real
        // capture screen.
        MipcaActivityCapture.scanCallback.onResult("https://example.org/promo");
        // The wait dialog closes once the scan has been handled, and only then is the next Intent
        // read.
        AppTest.waitFor("the page", () -> !my.waitDialog.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/promo", page.getStringExtra("EXTRA_URL"));

        MipcaActivityCapture.scanCallback.onResult("HELLO-42");
        AppTest.waitFor("the message", () -> !my.waitDialog.isShowing());
        // Text that is not a web address ends in a MessageDialog showing the server's message.
        MessageDialog message = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("无法识别的二维码：HELLO-42", message.messageView.getText().toString());
    }
}
