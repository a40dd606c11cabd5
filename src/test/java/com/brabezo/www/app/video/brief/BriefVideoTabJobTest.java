/*
 * Drives the main screen's second tab end to end against the test server. It waits for the
 * short-video grid's first page, scrolls to load the next page, then taps the first row and checks
 * the player intent. It then builds that player, feeds its result back into the main activity and
 * checks the row's view count, and finally adds a newer video and pulls to refresh.
 */
package com.brabezo.www.app.video.brief;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.google.gson.JsonObject;

import app.common.account.AccountManager;
import app.video.CountFormatter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.VideoTest;

/** The short-video tab: the grid pages from the stand-in, a tap opens the player. */
@RunWith(RobolectricTestRunner.class)
public class BriefVideoTabJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Clears any account an earlier test left in the shared AccountManager, so the grid loads
        // for a logged-out user.
        AccountManager.getInstance().account = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabPagesTheGridAndATapOpensThePlayer() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.tabTabLayout.getTabAt(1).select();
        BriefVideoListFragment tab = null;
        // The tab's fragment is found by type among the attached fragments; if several match, the
        // last one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BriefVideoListFragment) {
                tab = (BriefVideoListFragment) f;
            }
        }
        BriefVideoListFragment grid = tab;
        AppTest.waitFor("the first page", () -> grid.videoAdapter != null && grid.videoAdapter.getItemCount() == 10);
        assertEquals("Balloon pop slow motion", grid.videoAdapter.getItem(0).getTitle());
        // Scrolls far past the end so the grid reaches its last row and asks for the next page,
        // taking it from 10 rows to 14.
        grid.recyclerView.scrollBy(0, 100000);
        AppTest.waitFor("the second page", () -> grid.videoAdapter.getItemCount() == 14);

        grid.recyclerView.scrollToPosition(0);
        AppTest.waitFor("row 0", () -> grid.recyclerView.findViewHolderForAdapterPosition(0) != null);
        android.view.View row = grid.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Balloon pop slow motion", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(18, open.getIntExtra("vId", 0));

        // Raises video 18's count in the server data before the player opens, so the player's
        // result carries 2000 back to the grid.
        VideoEndpoints.video(server.store, 18).addProperty("pv_total", 2000);
        // The main activity is stopped while the player runs and restarted below once the result
        // has been handed over.
        controller.pause().stop();
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        VideoTest.finishEnterTransition(player);
        AppTest.waitFor("the player's result", () -> shadowOf(player).getResultIntent() != null);
        player.onBackPressed();
        // The two activities are built separately, so the player's result code and intent are
        // passed to the main activity by hand.
        shadowOf(main).receiveResult(open, shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        controller.restart().resume();
        assertEquals(2000, grid.videoAdapter.getItem(0).getPvTotal());
        // Compares with the formatter's own output for 2000, so the check follows whatever format
        // the row uses.
        VideoTest.waitFor("the row to show the new count", () -> CountFormatter.formatIntCount(2000).equals(((TextView) grid.recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playback_volume_textView)).getText().toString()));

        // Pull to refresh brings what was published meanwhile.
        JsonObject fresh = VideoEndpoints.video(server.store, 7).deepCopy();
        // deepCopy leaves video 7's record untouched; the copy gets its own id, title and
        // add_time.
        fresh.addProperty("v_id", 99);
        fresh.addProperty("title", "Fresh upload");
        fresh.addProperty("add_time", 1700000000);
        server.store.table("videos").add(fresh);
        grid.getRefreshLayout().autoRefresh();
        // A refresh replaces the grid with a fresh first page, so the count goes back to 10 with
        // the added video on top.
        VideoTest.waitFor("the refreshed grid", () -> grid.videoAdapter.getItemCount() == 10 && "Fresh upload".equals(grid.videoAdapter.getItem(0).getTitle()));
    }
}
