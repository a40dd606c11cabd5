/*
 * Drives the trim-and-release screen, with the picked video faked through Robolectric's media
 * shadows. open builds a host activity and follows the route it starts. It can also register a
 * readable track for the picked URI, and it completes the preview's preparation by hand with a
 * chosen length. The first test trims the start, checks the empty-title prompt and the title
 * counter, and releases, expecting a server row and a finished screen. The second opens a
 * ten-minute video without a readable track, checks the five-minute cap, and checks that the
 * failed clip sends nothing to the server. release and drag run a full release and a three-step
 * touch drag on the range bar.
 */
package com.brabezo.www.app.video.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.release.view.RangeSeekBar;
import com.google.gson.JsonObject;

import app.common.account.AccountManager;
import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.VideoTest;

/** Trim and release: the range over the picked video, a title, the clip sent to the server and queued for upload. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoJobTest {

    /**
     * The picked video's content URI; the extractor track and the preview's URI check are both
     * keyed on it.
     */
    private static final Uri PICKED = Uri.parse("content://media/external/video/media/1");

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        VideoTest.clearUploads();
        server.stop();
    }

    /** Opens the release screen as the upload menu does; the host's media framework knows the picked video (its length, one track) and prepares its preview. */
    public static ReleaseVideoActivity open(int durationMs) {
        return open(durationMs, true);
    }

    /** As open(durationMs), with or without a track the clipper can read. */
    public static ReleaseVideoActivity open(int durationMs, boolean readable) {
        // Registering a track with a 320x240 AVC format and 4096 sample bytes gives the clipper
        // something to read. Without it the clip step fails, which the second test relies on.
        if (readable) ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), PICKED, null),
                MediaFormat.createVideoFormat("video/avc", 320, 240), new byte[4096]);
        // A bare Activity acts as the launching screen, since AppRouter needs an activity to start
        // from.
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.openReleaseVideo(tab, PICKED);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        ReleaseVideoActivity activity = Robolectric.buildActivity(ReleaseVideoActivity.class, intent).setup().get();
        ShadowVideoView preview = shadowOf(activity.videoEditView.videoView);
        assertEquals(PICKED.toString(), preview.getVideoURIString());
        preview.setDuration(durationMs);
        // The shadow VideoView does not prepare by itself, so the duration is set and onPrepared
        // is called directly to let the screen build its trim range.
        preview.getOnPreparedListener().onPrepared(null);
        // A non-null thumbnail adapter shows the edit view has finished setting up after the
        // prepare callback.
        VideoTest.waitFor("the thumbnail strip", () -> activity.videoEditView.trimAdapter != null);
        return activity;
    }

    @Test
    public void theTrimmedClipIsReleasedAndQueued() {
        ReleaseVideoActivity activity = open(60000);
        RangeSeekBar bar = activity.videoEditView.rangeSeekBar;
        // A 60000 ms video fits under the cap, so the selected maximum is the full length and the
        // prompt reads 60s.
        assertEquals(60000, bar.getSelectedMaxValue());
        assertEquals("60s", ((TextView) activity.findViewById(R.id.durationPromptTextView)).getText().toString());
        // Dragging the left thumb from 0 to 10000 ms moves the start to 10000, leaving 60000 -
        // 10000 = 50000 ms, shown as 50s.
        drag(bar, 0, 10000);
        assertEquals(10000, activity.videoEditView.startPosition);
        assertEquals("50s", ((TextView) activity.findViewById(R.id.durationPromptTextView)).getText().toString());

        // A release with an empty title is refused with a toast.
        activity.findViewById(R.id.releaseTextView).performClick();
        assertEquals(activity.getString(R.string.please_out_video_title), AppTest.latestToast());
        activity.titleEditText.setText("My first clip");
        // The counter shows the title's length, and "My first clip" is 13 characters.
        assertEquals("13", activity.titleNumberTextView.getText().toString());
        // Idling the main looper lets the text change reach its listeners before the second
        // release tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.releaseTextView).performClick();

        VideoTest.waitFor("the release", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("已添加到视频上传列表", AppTest.latestToast());
        // The new server row is looked up by title; its user_id, status and file_name are then
        // checked as stored.
        JsonObject video = server.store.find("videos", "title", "My first clip");
        assertEquals(1, video.get("user_id").getAsInt());
        assertEquals(1, video.get("status").getAsInt());
        assertTrue(video.get("file_name").getAsString().endsWith(".mp4"));
    }

    @Test
    public void aLongVideoIsTrimmedToFiveMinutesAndAClipThatFailsIsNotSent() {
        // Ten minutes is 600000 ms, and passing false skips the track, so the later clip cannot be
        // read.
        ReleaseVideoActivity activity = open(10 * 60 * 1000, false);
        RangeSeekBar bar = activity.videoEditView.rangeSeekBar;
        // The range is capped at 300000 ms, which is five minutes and half of this video.
        assertEquals(300000, bar.getSelectedMaxValue());
        assertEquals("300s", ((TextView) activity.findViewById(R.id.durationPromptTextView)).getText().toString());
        // Dragging the right thumb from the cap toward 400000 ms cannot move it past 300000.
        drag(bar, 300000, 400000);
        assertEquals(300000, activity.videoEditView.endPosition);
        // The row count taken before the release lets the test show that the failed clip added
        // nothing.
        int videos = server.store.table("videos").size();

        activity.titleEditText.setText("Too long");
        activity.findViewById(R.id.releaseTextView).performClick();
        VideoTest.waitFor("the clip failure", () -> activity.getString(R.string.release_video_edit_fail_prompt).equals(AppTest.latestToast()));
        // After the failure prompt the screen stays open.
        assertTrue(!activity.isFinishing());
        assertEquals(videos, server.store.table("videos").size());
    }

    /** Releases the picked video under this title as the user does; returns the server's new row. */
    public static JsonObject release(StubServer server, String title) {
        // A 60-second readable video with no trimming, so the whole clip is released.
        ReleaseVideoActivity activity = open(60000);
        activity.titleEditText.setText(title);
        activity.findViewById(R.id.releaseTextView).performClick();
        VideoTest.waitFor("the release", activity::isFinishing);
        return server.store.find("videos", "title", title);
    }

    private static void drag(RangeSeekBar bar, long from, long to) {
        // All three events share one down time, with event times 0, 50 and 100 ms after it. y is
        // the bar's vertical middle and x comes from valueToX, so the gesture presses at from,
        // passes the midpoint and lifts at to.
        long t = android.os.SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.valueToX(from), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (bar.valueToX(from) + bar.valueToX(to)) / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.valueToX(to), y, 0));
    }
}
