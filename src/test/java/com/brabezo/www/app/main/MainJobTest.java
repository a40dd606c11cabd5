/*
 * Robolectric tests of MainActivity, opened with the same intent the launcher builds, with or
 * without a deep link. open() builds and settles each activity and records its controller in
 * OPENED, so tearDown can pause, stop and destroy every one. Deep-link tests read the next started
 * activity and its int extra. Update tests place rows in the stub server's app_versions table and
 * read the "update_app_dialog" fragment. setUp resets the AppUpdater singleton's check time and
 * dialog, so each test's first resume performs a fresh check.
 */
package com.brabezo.www.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabezo.app.R;
import com.brabezo.www.app.home.HomeFragment;
import com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity;
import com.brabezo.www.app.my.MyFragment;
import com.brabezo.www.app.video.brief.BriefVideoListFragment;
import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.brabezo.www.app.video.vip.list2.VipVideoFragment;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;
import com.brabezo.www.app.vote.VoteActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.update.AppUpdater;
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
import testsupport.StartSupport;

/** MainActivity: its four tabs, Back, deep links and the update check on resume. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    /**
     * Static, so the helper methods can add to it; tearDown clears it after closing each
     * controller.
     */
    private static final List<ActivityController<MainActivity>> OPENED = new ArrayList<>();

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // A check time of 0 is treated as long ago, so the first resume in each test checks the
        // server.
        AppUpdater.getInstance().lastCheckTime = 0;
        // Drops any dialog left on the singleton by an earlier test.
        AppUpdater.getInstance().dialog = null;
    }

    @After
    public void tearDown() {
        // Closed, so their tabs leave the EventBus before the next test logs anyone in.
        for (ActivityController<MainActivity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        server.stop();
    }

    /** Opens MainActivity with the intent LauncherActivity builds. */
    private static ActivityController<MainActivity> open(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // A null link gives a plain start with no deep link.
        intent.setData(link == null ? null : Uri.parse(link));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        OPENED.add(controller);
        // Lets the tabs' loads and the update check finish before the test looks at the screen.
        StartSupport.settle();
        return controller;
    }

    /**
     * Opens a fresh MainActivity for the link and expects it to start the given screen with the
     * given int extra; the default of -1 tells a missing extra apart from id 0, and the link
     * serves as the failure message.
     */
    private static void assertOpens(String link, Class<?> screen, String extra, int id) {
        Intent next = shadowOf(open(link).get()).getNextStartedActivity();
        assertEquals(link, screen.getName(), next.getComponent().getClassName());
        assertEquals(link, id, next.getIntExtra(extra, -1));
    }

    @Test
    public void fourTabsStayAliveAndBackMovesTheTaskBack() {
        MainActivity main = open(null).get();

        List<String> names = new ArrayList<>();
        for (int i = 0; i < main.tabTabLayout.getTabCount(); i++) {
            // Each tab's label sits in its custom view, not in the tab's own text.
            TextView name = main.tabTabLayout.getTabAt(i).getCustomView().findViewById(R.id.nameTextView);
            names.add(name.getText().toString());
        }
        assertEquals(Arrays.asList(main.getString(R.string.tab_home), main.getString(R.string.tab_short_video),
                main.getString(R.string.tab_vip_video), main.getString(R.string.tab_my)), names);
        // Moves to the last tab, index 3.
        main.tabTabLayout.getTabAt(3).select();
        StartSupport.settle();
        assertEquals(3, main.containerViewPager.getCurrentItem());
        List<Class<?>> alive = new ArrayList<>();
        // Only fragments that still hold a view are counted; all four must remain, in this order,
        // after moving to the last tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null) {
                alive.add(fragment.getClass());
            }
        }
        assertEquals(Arrays.asList(HomeFragment.class, BriefVideoListFragment.class, VipVideoFragment.class, MyFragment.class), alive);

        // A full Back press, down then up, should move the task back rather than finish the
        // activity.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }

    @Test
    public void deepLinksOpenGoodsTheVoteAndTheRightPlayer() {
        // module picks the screen and id becomes the extra: goods→goodsId, vote→voteId, and video
        // with type=1 goes to PlayListActivity with vId.
        assertOpens("brabezo://open?module=goods&id=3", GoodsDetailsActivity.class, "goodsId", 3);
        assertOpens("brabezo://open?module=vote&id=2", VoteActivity.class, "voteId", 2);
        assertOpens("brabezo://open?module=video&type=1&id=1", PlayListActivity.class, "vId", 1);

        // A link that reaches the running screen (singleTask) arrives through onNewIntent.
        ActivityController<MainActivity> running = open(null);
        // On the already-running screen, a video link with type=2 opens VipVideoPlayActivity
        // instead.
        running.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("brabezo://open?module=video&type=2&id=4")));
        Intent next = shadowOf(running.get()).getNextStartedActivity();
        assertEquals(VipVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("vId", -1));
    }

    @Test
    public void malformedLinksOpenNothingOrFallBackToIdZero() {
        // An unknown module opens nothing, and so does a missing module.
        assertNull(shadowOf(open("brabezo://open?module=shop&id=1").get()).getNextStartedActivity());
        assertNull(shadowOf(open("brabezo://open?id=1").get()).getNextStartedActivity());
        // An id that is not a number, such as "x1", still opens the screen, with id 0.
        assertOpens("brabezo://open?module=vote&id=x1", VoteActivity.class, "voteId", 0);
    }

    private JsonObject addVersion(String ver) {
        JsonObject row = new JsonObject();
        row.addProperty("app_id", "1");
        row.addProperty("ver", ver);
        row.addProperty("url", "/files/app-release.apk");
        row.addProperty("content", "Faster start.");
        // The store is locked while a row is added, since the stub server's threads read it as
        // well.
        synchronized (server.store) {
            server.store.table("app_versions").add(row);
        }
        return row;
    }

    private static List<String> updateDialogTexts(MainActivity main) {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("update_app_dialog");
        // Returns null when no dialog fragment with this tag exists, otherwise every text found in
        // its window.
        return dialog == null ? null : StartSupport.texts(dialog.getDialog().getWindow().getDecorView());
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialogAndItsFileGoesToTheInstaller() {
        addVersion("1.1.0");
        MainActivity main = open(null).get();

        List<String> texts = updateDialogTexts(main);

        assertNotNull(texts);
        // The first text ends with the new version number.
        assertTrue(texts.toString(), texts.get(0).endsWith("1.1.0"));
        assertTrue(texts.contains("Faster start."));
        ArrayList<View> update = new ArrayList<>();
        ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("update_app_dialog"))
                .getDialog().getWindow().getDecorView().findViewsWithText(update, "立即更新", View.FIND_VIEWS_WITH_TEXT);
        // The update button is found by its visible text.
        update.get(0).performClick();
        // The installer is started from the application context, so the application's shadow is
        // checked rather than the activity's.
        AppTest.waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The started intent must carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
    }

    @Test
    public void noDialogWithoutANewerVersionAndNoSecondCheckWithinTenMinutes() {
        // 0.9.0 is older than the running version, so no dialog appears.
        addVersion("0.9.0");
        ActivityController<MainActivity> main = open(null);
        assertNull(updateDialogTexts(main.get()));

        addVersion("1.1.0");
        // A resume right after the first check is within the ten-minute window, so the newer 1.1.0
        // goes unseen.
        main.pause().resume();
        StartSupport.settle();
        assertNull(updateDialogTexts(main.get()));

        // Moving the last check back by 10 × 60 × 1000 = 600000 ms puts it outside the window, so
        // the next resume checks again and finds 1.1.0.
        AppUpdater.getInstance().lastCheckTime -= 10 * 60 * 1000;
        main.pause().resume();
        StartSupport.settle();
        assertNotNull(updateDialogTexts(main.get()));
    }
}
