/*
 * Follows a VIP video download from the player to local playback. It picks a definition from the
 * sheet behind the player's download button, waits for the queue to fetch the file and checks its
 * bytes against the server copy. It then opens the file from the download list, asks for the same
 * definition again, and finally deletes the row. DownloadManager is a shared singleton, so setup
 * clears its running download and every stored row before each test. rows() reads the queue's
 * stored records and is also used by the rules tests.
 */
package com.brabezo.www.app.video.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.play.PlayVideoActivity;
import com.brabezo.www.app.video.vip.play.DownloadTrackListDialog;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.common.account.AccountManager;
import app.gesture.LongVideoControlView;
import app.res.drawable.ViewIds;
import app.video.download.DownloadManager;
import info.cc.view.dialog.app.MessageDialog;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.VipTest;

/** Download a VIP video: pick a definition under the player, the queue fetches it, the list plays it. */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloadJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        // Clears the singleton's running task and stored rows, which would otherwise carry over
        // from earlier tests in the same process.
        DownloadManager.getInstance().currentDownload = null;
        DownloadManager.getInstance().getQueue().getDao().deleteAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static List<FileDownload> rows() {
        return DownloadManager.getInstance().getQueue().loadAll();
    }

    @Test
    public void aPickedDefinitionIsDownloadedListedAndPlayed() throws Exception {
        AppTest.login(server, "13800000001");
        VipVideoPlayActivity player = VipTest.openPlayer(31);
        // The download button lives on the long-video control view, so the wait is for that
        // controller to be installed.
        VipTest.waitAdvancing("playback", () -> player.appVideoView.playController != null
                && player.appVideoView.playController.lockController instanceof LongVideoControlView);
        player.appVideoView.playController.lockController.findViewById(ViewIds.iv_download).performClick();
        AppTest.waitFor("the definitions", () -> ShadowDialog.getLatestDialog() instanceof DownloadTrackListDialog
                && ((DownloadTrackListDialog) ShadowDialog.getLatestDialog()).adapter.getData().size() == 3);
        DownloadTrackListDialog tracks = (DownloadTrackListDialog) ShadowDialog.getLatestDialog();
        // Calls the item click listener directly at position 0, the first definition, which is
        // stored as FD.
        tracks.adapter.getOnItemClickListener().onItemClick(tracks.adapter, tracks.getWindow().getDecorView(), 0);
        AppTest.waitFor("the toast", () -> "已加入下载列表".equals(AppTest.latestToast()));

        VipTest.waitAdvancing("the download", () -> rows().size() == 1 && "SUCCESS".equals(rows().get(0).getStatus()));
        FileDownload done = rows().get(0);
        assertEquals("FD", done.getDefinition());
        // The saved file must match the server's FD file for video 31 byte for byte.
        assertArrayEquals(server.store.files.get("video_31_FD.mp4").bytes, Files.readAllBytes(new File(done.getFilePath()).toPath()));

        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class).setup().get();
        VideoDownloadListFragment fragment = (VideoDownloadListFragment) list.getSupportFragmentManager().getFragments().get(0);
        AppTest.waitFor("the row", () -> fragment.adapter.getData().size() == 1);
        View row = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Summer Garden", ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
        // Tapping the swiped row's content opens PlayVideoActivity with the local file path.
        MyScreens.swipeRow(fragment.recyclerView, 0).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(done.getFilePath(), play.getStringExtra("filePath"));

        player.appVideoView.playController.lockController.findViewById(ViewIds.iv_download).performClick();
        // Ruling out the earlier sheet makes sure the wait ends on the newly opened one.
        AppTest.waitFor("the definitions again", () -> ShadowDialog.getLatestDialog() != tracks && ShadowDialog.getLatestDialog() instanceof DownloadTrackListDialog
                && ((DownloadTrackListDialog) ShadowDialog.getLatestDialog()).adapter.getData().size() == 3);
        DownloadTrackListDialog again = (DownloadTrackListDialog) ShadowDialog.getLatestDialog();
        again.adapter.getOnItemClickListener().onItemClick(again.adapter, again.getWindow().getDecorView(), 0);
        // Picking a definition that is already downloaded shows a message dialog instead of
        // queueing it again. Its positive button opens the download list, and the queue still
        // holds one row.
        AppTest.waitFor("the offer to look", () -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertEquals(VideoDownloadListActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, rows().size());

        // The delete action asks for confirmation first; after it, both the stored row and the
        // listed row are gone.
        MyScreens.swipeMenu(fragment.recyclerView, 0); // the swipe menu's "删除"
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        AppTest.waitFor("the deleted row", () -> rows().isEmpty() && fragment.adapter.getData().isEmpty());
    }
}
