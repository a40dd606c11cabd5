/*
 * Tests recording a video from the upload menu on the main screen's tab. setUp logs in, installs a
 * media store provider and grants camera, storage and audio permissions. openRecorder walks from
 * MainActivity through the menu popup and VideoMakeCallActivity to RecordVideoActivity, building
 * each screen from the intent the one before started. Results travel back only where the test
 * passes them with receiveResult: preview to recorder, recorder to maker, and to a maker recreated
 * while recording. A take under three seconds must be refused with a dialog.
 */
package com.zalvatra.recordlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.release.ReleaseVideoActivity;
import com.telrovik.video.callinginterface.VideoMakeCallActivity;

import java.io.File;
import java.nio.file.Files;

import app.camera.ViewIds;
import app.common.account.AccountManager;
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
import testsupport.VideoTest;

/** The tab's upload menu, "record video": camera preview, record, preview, the file goes to the release screen. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
        VideoTest.MediaStoreProvider.install();
        // Permissions are granted up front so the screens go straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the recorder from the tab's menu; returns [main, maker, recorder] controllers' activities. */
    private Activity[] openRecorder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 holds the menu image, and the wait covers its view being added.
        main.tabTabLayout.getTabAt(1).select();
        AppTest.waitFor("the tab", () -> main.findViewById(R.id.menuImageView) != null);
        main.findViewById(R.id.menuImageView).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = (RecyclerView) menu.getContentView();
        AppTest.waitFor("the menu rows", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 of the popup is the record entry; clicking it makes main start the maker.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent make = shadowOf(main).getNextStartedActivity();
        VideoMakeCallActivity maker = Robolectric.buildActivity(VideoMakeCallActivity.class, make).setup().get();
        // The maker starts the recorder while it is being set up, so its next started intent is
        // the recorder's.
        Intent record = shadowOf(maker).getNextStartedActivity();
        assertEquals(RecordVideoActivity.class.getName(), record.getComponent().getClassName());
        RecordVideoActivity recorder = Robolectric.buildActivity(RecordVideoActivity.class, record).setup().get();
        AppTest.waitFor("the camera preview", () -> recorder.cameraView != null);
        // Callers rely on this order: index 0 is main, 1 the maker and 2 the recorder.
        return new Activity[]{main, maker, recorder};
    }

    @Test
    public void aRecordingIsPreviewedAndItsFileOpensTheReleaseScreen() throws Exception {
        Activity[] screens = openRecorder();
        RecordVideoActivity recorder = (RecordVideoActivity) screens[2];
        recorder.recordButton.performClick();
        // This sleeps just over three seconds of real time, past the minimum that the short-take
        // test runs into.
        Thread.sleep(3100);
        recorder.recordButton.performClick();
        // The host's recorder has written the take.
        Files.write(new File(recorder.outFilePath).toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        Intent preview = shadowOf(recorder).getNextStartedActivity();
        assertEquals(recorder.outFilePath, preview.getStringExtra("filePath"));

        PreviewVideoActivity previewer = Robolectric.buildActivity(PreviewVideoActivity.class, preview).setup().get();
        previewer.findViewById(ViewIds.imgFinish).performClick();
        // The previewer's result is handed to the recorder, which must then finish.
        shadowOf(recorder).receiveResult(preview, shadowOf(previewer).getResultCode(), shadowOf(previewer).getResultIntent());
        assertTrue(recorder.isFinishing());
        // The maker started the recorder for a result, so its recorded request is matched to the
        // recorder's result.
        Intent record = shadowOf(screens[1]).getNextStartedActivityForResult().intent;
        shadowOf(screens[1]).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());

        AppTest.waitFor("the recording in the media store", () -> screens[1].isFinishing());
        // The take's path must appear as _data in the first media store row.
        assertEquals(recorder.outFilePath, VideoTest.MediaStoreProvider.videos.get(0).getAsString("_data"));
        Intent release = shadowOf(screens[0]).getNextStartedActivity();
        assertEquals(ReleaseVideoActivity.class.getName(), release.getComponent().getClassName());
        // The release screen receives the video as a Uri extra.
        assertNotNull((Uri) release.getParcelableExtra("videoFilePath"));
    }

    @Test
    public void aTakeReturnedToTheMakerRecreatedMeanwhileStillReachesTheCaller() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // With true, pickVideo returns an array that is filled once a take comes back; the wait
        // below polls its first slot.
        Uri[] taken = VideoTest.pickVideo(from, true);
        org.robolectric.android.controller.ActivityController<VideoMakeCallActivity> maker =
                Robolectric.buildActivity(VideoMakeCallActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        // The recorder intent is taken before the recreate so its result can be delivered to the
        // new maker instance.
        Intent record = shadowOf(maker.get()).getNextStartedActivity();

        maker.recreate(); // a rotation while the recorder is open
        // The file is written at the recreated maker's outputPath, which must survive the recreate
        // for the take to reach the caller.
        Files.write(new File(maker.get().outputPath).toPath(), new byte[]{0, 0, 0, 8, 'f', 'r', 'e', 'e'});
        // A null data intent with RESULT_OK is delivered; the maker finds the take through its own
        // output path.
        shadowOf(maker.get()).receiveResult(record, Activity.RESULT_OK, null);
        AppTest.waitFor("the take", () -> taken[0] != null);
    }

    @Test
    public void aTakeShorterThanThreeSecondsIsRefusedAndThePreviewRestarts() {
        RecordVideoActivity recorder = (RecordVideoActivity) openRecorder()[2];
        recorder.recordButton.performClick();
        // Two clicks with no time between them give a take of almost no length.
        recorder.recordButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(VideoTest.findText(dialog.getWindow().getDecorView(), "录制时间小于3秒，请重新录制"));
        // No preview starts and the recorder stays open, so the user can record again.
        assertEquals(null, shadowOf(recorder).getNextStartedActivity());
        assertTrue(!recorder.isFinishing());
    }
}
