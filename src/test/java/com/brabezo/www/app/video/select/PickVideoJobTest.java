/*
 * Drives the video-pick flow under Robolectric against a local stub server. Each test seeds a fake
 * media store, then opens SelectorVideoActivity in one of two ways: from the main screen's upload
 * menu, or through VideoTest.pickVideo from a bare activity. Grid and menu rows are clicked by
 * adapter position once their view holders are bound. Started activities are read back from the
 * shadow intent queue, and each getNextStartedActivity call consumes one intent in launch order.
 * setUp starts a fresh server, clears the shared AccountManager account and logs in, so every test
 * begins from the same session; tearDown stops the server.
 */
package com.brabezo.www.app.video.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.release.ReleaseVideoActivity;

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
import testsupport.VideoTest;

/** The tab's upload menu, "upload video": the device's videos, a pick opens the release screen with its Uri. */
@RunWith(RobolectricTestRunner.class)
public class PickVideoJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // The account singleton outlives a single test, so it is nulled before logging in;
        // otherwise a session left by an earlier test class would leak in.
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The device's media store holds one video. */
    private static void deviceHoldsOneVideo() {
        // The fake provider is installed before the row is added. The assertions expect this
        // single row to be served with id 1, the id appended to the content Uri the pick must
        // deliver.
        VideoTest.MediaStoreProvider.install();
        ContentValues video = new ContentValues();
        video.put(MediaStore.Video.Media.DATA, "/sdcard/DCIM/clip.mp4");
        // MediaStore sizes are in bytes: 2048 * 1024 = 2,097,152, which is 2 MiB.
        video.put(MediaStore.Video.Media.SIZE, 2048 * 1024);
        video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip.mp4");
        VideoTest.MediaStoreProvider.videos.add(video);
    }

    @Test
    public void aPickedDeviceVideoOpensTheReleaseScreen() {
        deviceHoldsOneVideo();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 1 carries the upload menu button. The button only exists once that tab's view
        // is attached, hence the wait before clicking it.
        main.tabTabLayout.getTabAt(1).select();
        AppTest.waitFor("the tab", () -> main.findViewById(R.id.menuImageView) != null);
        main.findViewById(R.id.menuImageView).performClick();
        // The menu is a PopupWindow rather than a dialog, so it is read from the application
        // shadow's latest popup. Its content view is the RecyclerView of menu rows, and row 1 is
        // the upload-video entry.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) menu.getContentView();
        // RecyclerView binds rows only after a layout pass, so the click waits until position 1
        // has a view holder instead of assuming it.
        AppTest.waitFor("the menu rows", () -> rows.findViewHolderForAdapterPosition(1) != null);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent select = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectorVideoActivity.class.getName(), select.getComponent().getClassName());

        // The selector is built from the captured intent, so it runs with exactly the extras the
        // main screen sent.
        SelectorVideoActivity selector = Robolectric.buildActivity(SelectorVideoActivity.class, select).setup().get();
        // The device scan fills the adapter asynchronously; with one seeded video the count must
        // reach exactly 1.
        AppTest.waitFor("the device videos", () -> selector.adapter.getItemCount() == 1);
        RecyclerView grid = selector.findViewById(R.id.recyclerView);
        AppTest.waitFor("the grid", () -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The assertions expect three things: the release screen starts with the picked video's
        // content Uri in the videoFilePath extra, and the selector finishes itself after the pick.
        Intent release = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        // For id 1 the expected value is EXTERNAL_CONTENT_URI with "/1" appended, the same form
        // ContentUris.withAppendedId produces.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), (Uri) release.getParcelableExtra("videoFilePath"));
        assertEquals(true, selector.isFinishing());
    }

    @Test
    public void aPickInTheSelectorRecreatedDuringItsScanReachesTheCaller() {
        deviceHoldsOneVideo();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Slot 0 of the returned array receives the picked Uri. The empty-device test shows it
        // stays null when nothing is picked.
        Uri[] picked = VideoTest.pickVideo(from, false);
        org.robolectric.android.controller.ActivityController<SelectorVideoActivity> selector =
                Robolectric.buildActivity(SelectorVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        // recreate destroys and rebuilds the activity while the scan started by setup may still be
        // running. The pick made in the rebuilt instance must still reach the caller's array.
        selector.recreate(); // a rotation while the first scan runs
        AppTest.waitFor("the device videos", () -> selector.get().adapter.getItemCount() == 1);
        RecyclerView grid = selector.get().findViewById(R.id.recyclerView);
        AppTest.waitFor("the grid", () -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The pick reaches the array directly through the same controller, so no result has to be
        // fed back by hand.
        assertEquals(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), picked[0]);
    }

    @Test
    public void aDeviceWithoutVideosSaysSoAndBackingOutDeliversNothing() {
        // The provider is installed with no rows, so the scan comes back empty.
        VideoTest.MediaStoreProvider.install();
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Uri[] picked = VideoTest.pickVideo(from, false);
        org.robolectric.android.controller.ActivityController<SelectorVideoActivity> selector =
                Robolectric.buildActivity(SelectorVideoActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // The wait matches the exact toast text the selector shows for an empty scan. A change to
        // that string in the app breaks this wait.
        AppTest.waitFor("the empty scan", () -> "没有从当前设备中扫描到视频文件！".equals(AppTest.latestToast()));
        assertEquals(0, selector.get().adapter.getItemCount());
        selector.get().onBackPressed();
        // Driving the rest of the lifecycle to destroy lets the test check that the picker's
        // static listener is cleared once the selector is gone. It also checks that backing out
        // delivered nothing.
        selector.pause().stop().destroy();
        assertEquals(null, media.picker.VideoPicker.listener);
        assertEquals(null, picked[0]);
    }
}
