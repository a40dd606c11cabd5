/*
 * Exercises the My videos screen against a stub server, with an account logged in during setUp.
 * The test queues a release whose file is absent, opens the manager from the My tab, and checks
 * the row count in the title, the upload row's progress text and one row's status. It then renames
 * one video through the row menu and the edit screen, hands the editor's result back, and deletes
 * another video after confirming. The helpers title, text and menu read the header, read a bound
 * row's text view, and drive a row's popup menu. tearDown clears queued uploads before stopping
 * the server.
 */
package com.brabezo.www.app.video.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.brief.Video;
import com.brabezo.www.app.video.modify.ModifyVideoActivity;
import com.brabezo.www.app.video.release.ReleaseVideoPresenter;

import java.io.File;
import java.util.List;

import app.common.account.AccountManager;
import app.video.upload.UploadManager;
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
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.VideoTest;

/** My videos from the My tab: uploaded rows with their status, an upload in progress, edit a title, delete. */
@RunWith(RobolectricTestRunner.class)
public class VideoManagerJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000012");
    }

    @After
    public void tearDown() {
        VideoTest.clearUploads();
        server.stop();
    }

    @Test
    public void myVideosShowTheirStateAndCanBeRenamedAndDeleted() {
        // A release whose file has not gone up yet.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pending.mp4");
        // Removing any leftover file keeps the path absent, which is the state the 0% progress
        // text below is asserted for.
        missing.delete();
        new ReleaseVideoPresenter(null).submitVideo("Still uploading", missing.getPath());
        // The queued upload becomes row 0 of the manager list, ahead of the server's videos.
        AppTest.waitFor("the queued upload", () -> UploadManager.getInstance().getQueue().loadAll().size() == 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the My tab, which holds the My videos row.
        main.tabTabLayout.getTabAt(3).select();
        AppTest.waitFor("the My tab", () -> main.findViewById(R.id.myVideoTitleLayout) != null);
        main.findViewById(R.id.myVideoTitleLayout).performClick();
        // Under Robolectric the click only records the started intent, so the manager is built by
        // hand from that intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        VideoManagerActivity activity = Robolectric.buildActivity(VideoManagerActivity.class, open).setup().get();
        VideoManagerListFragment list = activity.listFragment;
        // Six rows in all, and the header title carries the same number as "(6)".
        AppTest.waitFor("my videos", () -> list.getAdapter() != null && list.getAdapter().getData().size() == 6);
        List<Video> rows = list.getAdapter().getData();
        assertEquals(activity.getString(R.string.video_manager_title) + "(6)", title(activity));
        assertEquals("Still uploading", rows.get(0).getTitle());
        // Item type 1 marks the row as the upload in progress; its prompt is the progress format
        // filled with "0%".
        assertEquals(1, rows.get(0).getItemType());
        assertEquals(activity.getString(R.string.video_manager_upload_progress_format, "0%"), text(list, 0, R.id.promptTextView));
        assertEquals(activity.getString(R.string.video_manager_status_pending_approval), text(list, 1, R.id.statusTextView));
        assertEquals("Snow day sledding", rows.get(2).getTitle());

        // Entry 0 of row 2's menu opens the editor, and the captured intent fills it with the
        // row's current title.
        menu(list, 2, 0);
        Intent modify = shadowOf(activity).getNextStartedActivity();
        ModifyVideoActivity editor = Robolectric.buildActivity(ModifyVideoActivity.class, modify).setup().get();
        assertEquals("Snow day sledding", editor.titleEditText.getText().toString());
        editor.titleEditText.setText("Sledding!");
        editor.findViewById(R.id.releaseTextView).performClick();
        AppTest.waitFor("the rename", editor::isFinishing);
        // The server row behind "Snow day sledding" has id 17, so the rename is checked in the
        // server store, not just on screen.
        assertEquals("Sledding!", VideoEndpoints.video(server.store, 17).get("title").getAsString());
        // Robolectric does not deliver results between activities built by hand. The editor's
        // result code and intent are therefore passed to the manager, which then shows the new
        // title in row 2.
        shadowOf(activity).receiveResult(modify, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        VideoTest.waitFor("the renamed row", () -> "Sledding!".equals(text(list, 2, R.id.titleTextView)));

        // Entry 1 of row 1's menu is delete, and it asks for confirmation first.
        menu(list, 1, 1);
        MessageDialog confirm = (MessageDialog) ShadowDialog.getLatestDialog();
        confirm.positiveButton.performClick();
        AppTest.waitFor("the delete", () -> list.getAdapter().getData().size() == 5);
        // Row 1 is server video 19; after the confirmed delete the server no longer has it, and
        // the title drops to (5).
        assertNull(VideoEndpoints.video(server.store, 19));
        assertEquals(activity.getString(R.string.video_manager_title) + "(5)", title(activity));
    }

    private static String title(VideoManagerActivity activity) {
        // Reads the header, which pairs the screen title with the row count.
        return ((TextView) activity.findViewById(R.id.titleTitle)).getText().toString();
    }

    private static String text(VideoManagerListFragment list, int row, int id) {
        RecyclerView recycler = list.recyclerView;
        // RecyclerView binds only rows near the visible area, so scrolling first and waiting for a
        // view holder keeps findViewHolderForAdapterPosition from returning null.
        recycler.scrollToPosition(row);
        AppTest.waitFor("row " + row, () -> recycler.findViewHolderForAdapterPosition(row) != null);
        return ((TextView) recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the row's "more" button, then the menu entry. */
    private static void menu(VideoManagerListFragment list, int row, int entry) {
        // The title is read only for its side effect: the row is scrolled to and bound.
        text(list, row, R.id.titleTextView);
        // Idling the main looper runs any pending layout, so the row's views are ready to take the
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.menuImageView).performClick();
        // The menu shows as a PopupWindow whose content is a RecyclerView of entries, indexed by
        // the entry argument.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = (RecyclerView) popup.getContentView();
        AppTest.waitFor("the menu", () -> items.findViewHolderForAdapterPosition(entry) != null);
        View item = items.findViewHolderForAdapterPosition(entry).itemView;
        item.performClick();
    }
}
