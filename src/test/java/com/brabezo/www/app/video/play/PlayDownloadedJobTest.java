/*
 * Checks that a download already marked finished opens from the download list and plays from its
 * local file. The test writes the stub server's sample video bytes to app storage, then inserts a
 * queue entry that points at that file with status SUCCESS and full progress. It opens the list
 * and taps the first row. The intent started by that tap must carry the file path, the player
 * built from it must reach the playing state, and a Back key press must finish it.
 */
package com.brabezo.www.app.video.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.www.app.video.download.FileDownload;
import com.brabezo.www.app.video.download.VideoDownloadListActivity;
import com.brabezo.www.app.video.download.VideoDownloadListFragment;

import java.io.File;
import java.nio.file.Files;

import app.common.account.AccountManager;
import app.video.download.DownloadManager;
import media.player.control.PlayState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;

/** A finished download opens from the download list, plays from its local file, and Back closes the player. */
@RunWith(RobolectricTestRunner.class)
public class PlayDownloadedJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        DownloadManager.getInstance().getQueue().refresh();
        server.stop();
    }

    @Test
    public void aFinishedDownloadPlaysFromItsFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloaded.mp4");
        // The file holds the bytes the stub server keeps as sample.mp4, so the local copy matches
        // what a download would have saved.
        Files.write(file.toPath(), server.store.files.get("sample.mp4").bytes);
        FileDownload done = new FileDownload();
        done.setTitle("Saved for the plane");
        done.setStatus("SUCCESS");
        // Progress 1f means fully downloaded, matching the SUCCESS status.
        done.setProgress(1f);
        done.setFilePath(file.getPath());
        DownloadManager.getInstance().getQueue().insert(done);

        VideoDownloadListActivity list = Robolectric.buildActivity(VideoDownloadListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDownloadListActivity.class)).setup().get();
        // The list fragment is looked up by its tag, not by position.
        VideoDownloadListFragment fragment = (VideoDownloadListFragment) list.getSupportFragmentManager().findFragmentByTag("VideoDownloadListFragment");
        RecyclerView rows = fragment.getView().findViewById(com.brabezo.app.R.id.recyclerView);
        // The swipe-menu row wraps the item; a tap lands on the item itself.
        MyScreens.swipeRow(rows, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // The path reaches the player as the "filePath" extra.
        assertEquals(file.getPath(), open.getStringExtra("filePath"));

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, open).setup().get();
        // Playback is confirmed by reading the player SDK's play state until its value is
        // PLAY_ING.
        AppTest.waitFor("playback", () -> player.videoPlayController.getVideoPlaySdk().getPlayState().getValue() == PlayState.PLAY_ING);

        // Both halves of the key press are sent, because Activity handles Back on key up only
        // after a tracked key down.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(player.isFinishing());
    }
}
