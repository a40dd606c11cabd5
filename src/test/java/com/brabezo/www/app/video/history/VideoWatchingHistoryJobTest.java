/*
 * Drives the watching-history screen end to end under Robolectric, against a stub server started
 * fresh for each test. The first test seeds the local video cache directly, logs in and opens the
 * history screen. It then finds the screen's two list fragments, checks how the cached entries
 * split between them, taps a VIP row and clears everything. The second test builds a database file
 * by hand at an older schema version and checks that opening it through the app's upgrade helper
 * keeps the stored video. setUp drops the signed-in account and deletes every cached video, so
 * each test starts from an empty history.
 */
package com.brabezo.www.app.video.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import app.common.account.AccountManager;
import app.video.cache.VideoCache;
import info.cc.view.dialog.app.MessageDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;

/** The watching history (the My tab's "my_look"): short and VIP tabs from the local cache, clear all. */
@RunWith(RobolectricTestRunner.class)
public class VideoWatchingHistoryJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // With no account left over, the login inside the test is the only one in effect.
        AccountManager.getInstance().account = null;
        VideoCache.getInstance().getVideos().getDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records a watched video the way the players do. */
    private static void watched(int vId, int type, String title) {
        // Only vId, type and title are set; the counts asserted below show type 1 landing on the
        // short tab and type 2 on the VIP tab.
        Video video = new Video();
        video.vId = vId;
        video.type = type;
        video.title = title;
        VideoCache.getInstance().addVideo(video);
    }

    @Test
    public void theHistoryShowsBothTabsOpensAVideoAndClears() {
        watched(1, 1, "Morning run by the river");
        watched(31, 2, "Summer Garden");
        watched(35, 2, "Harbour Nights");
        // Waiting for three rows confirms the three addVideo calls have reached the cache before
        // the screen loads from it.
        AppTest.waitFor("the cache", () -> VideoCache.getInstance().loadAllVideos().size() == 3);
        // As the My tab's "my_look" row opens it after login (NumberInfoRecyclerView).
        AppTest.login(server, "13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), VideoWatchingHistoryActivity.class);
        VideoWatchingHistoryActivity history = Robolectric.buildActivity(VideoWatchingHistoryActivity.class, open).setup().get();
        BriefVideoListFragment brief = null;
        VipVideoListFragment vip = null;
        // The tab fragments are children of the first fragment in the activity's manager, and each
        // is picked out by its class, not by its position.
        for (Fragment f : history.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof BriefVideoListFragment) {
                brief = (BriefVideoListFragment) f;
            } else if (f instanceof VipVideoListFragment) {
                vip = (VipVideoListFragment) f;
            }
        }
        // These copies are never reassigned, because the lambdas below may only capture
        // effectively final locals, while brief and vip change inside the loop.
        BriefVideoListFragment shortTab = brief;
        VipVideoListFragment vipTab = vip;
        // Of the three cached entries, vId 1 (type 1) gives the short tab one row, and vIds 31 and
        // 35 (type 2) give the VIP tab two.
        AppTest.waitFor("the tabs", () -> shortTab.getAdapter() != null && shortTab.getAdapter().getData().size() == 1
                && vipTab.getAdapter() != null && vipTab.getAdapter().getData().size() == 2);
        // Harbour Nights was recorded last yet is expected first, so the VIP tab lists the newest
        // entry at the top.
        assertEquals("Harbour Nights", vipTab.getAdapter().getData().get(0).getTitle());
        vipTab.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(history).getNextStartedActivity();
        assertEquals(VipVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The started intent carries the tapped row's vId, 35, as the "vId" extra.
        assertEquals(35, play.getIntExtra("vId", 0));

        // The clear tap raises a MessageDialog, and the clear is confirmed through that dialog's
        // positive button.
        history.findViewById(com.brabezo.app.R.id.clearTextView).performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        testsupport.VipTest.waitAdvancing("the cleared tabs", () -> shortTab.getAdapter().getData().isEmpty() && vipTab.getAdapter().getData().isEmpty());
        // Clearing empties the cache itself, as well as both lists.
        assertEquals(0, VideoCache.getInstance().loadAllVideos().size());
    }

    @Test
    public void anOlderDatabaseKeepsItsHistoryWhenTheAppUpdates() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Mode 0 opens a private database file under its own name, so the upgrade runs on a file
        // built just for this test.
        android.database.sqlite.SQLiteDatabase old = application.openOrCreateDatabase("older.db", 0, null);
        // The tables are created without IF NOT EXISTS, since the file is new.
        app.db.DaoMaster.createAllTables(new org.greenrobot.greendao.database.StandardDatabase(old), false);
        Video video = new Video();
        video.vId = 7;
        video.title = "Watched before the update";
        new app.db.DaoMaster(old).newSession().getVideoDao().insert(video);
        // A nonzero version keeps SQLiteOpenHelper from treating the file as new; whatever the
        // helper does for version 18, the row must come through it.
        old.setVersion(18);
        // Closing releases the file before the helper opens it again.
        old.close();

        org.greenrobot.greendao.database.Database upgraded = new app.db.AppDbUpgradeHelper(application, "older.db").getWritableDb();
        java.util.List<Video> kept = new app.db.DaoMaster(upgraded).newSession().getVideoDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("Watched before the update", kept.get(0).getTitle());
    }
}
