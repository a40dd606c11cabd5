/*
 * Walks an auditor account through video audit end to end. The path runs from the My tab's menu
 * into VerifyActivity, whose two fragments list pending and failed videos, then into
 * AuditedActivity for one pending video, where a cover is chosen and the video passed. The verdict
 * is confirmed by reading the stub server's store directly. AuditedActivity's result is then
 * handed back to VerifyActivity by hand, because Robolectric does not deliver results between
 * activities built separately.
 */
package com.brabezo.www.app.video.verify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.my.MyFragment;

import app.common.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.VideoTest;

/** Video audit for an account with audit rights: the two lists, one video passed with a chosen cover. */
@RunWith(RobolectricTestRunner.class)
public class VideoAuditJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        // The test expects this account to see the video-audit entry in its My menu.
        AppTest.login(server, "13800000014");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anAuditorPassesAVideoWithTheCoverPicked() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 hosts MyFragment, found by scanning the attached fragments. If none is attached,
        // my stays null and the next line throws.
        main.tabTabLayout.getTabAt(3).select();
        MyFragment my = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        RecyclerView menu = my.recyclerView;
        String entry = main.getString(R.string.my_menu_video_verify);
        // The audit entry may sit below the visible rows. Each poll scrolls down by one list
        // height, and once the row is bound it clicks it and returns true to end the wait.
        VideoTest.waitFor("the audit entry", () -> {
            menu.scrollBy(0, menu.getHeight());
            if (VideoTest.findText(menu, entry) == null) {
                return false;
            }
            VideoTest.clickRowWithText(menu, entry);
            return true;
        });
        Intent open = shadowOf(main).getNextStartedActivity();

        VerifyActivity activity = Robolectric.buildActivity(VerifyActivity.class, open).setup().get();
        // Both list fragments live inside VerifyActivity; MallScreens.fragment looks each one up
        // by class.
        ToBeAuditedFragment pending = MallScreens.fragment(activity, ToBeAuditedFragment.class);
        AuditFailedFragment failed = MallScreens.fragment(activity, AuditFailedFragment.class);
        // The adapters are created after loading, hence the null checks. The stub data is expected
        // to hold two pending videos with id 20 first, and one failed video with id 21.
        AppTest.waitFor("the videos to audit", () -> pending.getAdapter() != null && pending.getAdapter().getData().size() == 2);
        assertEquals(20, pending.getAdapter().getData().get(0).getVId());
        AppTest.waitFor("the failed videos", () -> failed.getAdapter() != null && failed.getAdapter().getData().size() == 1);
        assertEquals(21, failed.getAdapter().getData().get(0).getVId());

        RecyclerView rows = pending.recyclerView;
        AppTest.waitFor("row 0", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent audit = shadowOf(activity).getNextStartedActivity();
        AuditedActivity audited = Robolectric.buildActivity(AuditedActivity.class, audit).setup().get();
        // Three candidate covers are expected. Position 1 is picked so that the stored cover can
        // be told apart from the first one.
        AppTest.waitFor("the covers", () -> audited.coverAdapter.getData().size() == 3);
        AppTest.waitFor("cover 1", () -> audited.recyclerView.findViewHolderForAdapterPosition(1) != null);
        audited.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        audited.findViewById(R.id.adoptTextView).performClick();
        // Passing the video ends the screen, so isFinishing marks that the verdict request has
        // completed.
        AppTest.waitFor("the verdict", audited::isFinishing);
        // After the pass, the store's row for video 20 must carry status 2 and the pic of the
        // cover picked at position 1.
        assertEquals(2, VideoEndpoints.video(server.store, 20).get("status").getAsInt());
        assertEquals(audited.coverAdapter.getData().get(1).getPic(), VideoEndpoints.video(server.store, 20).get("pic").getAsString());

        // The finished activity's result code and intent are fed to VerifyActivity as if returned,
        // which must make the pending list drop the audited video, going from two rows to one.
        shadowOf(activity).receiveResult(audit, shadowOf(audited).getResultCode(), shadowOf(audited).getResultIntent());
        AppTest.waitFor("the list without it", () -> pending.getAdapter().getData().size() == 1);
    }
}
