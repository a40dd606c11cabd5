/*
 * Drives one free series episode through the VIP player under Robolectric, against a stub server
 * started in setUp and stopped in tearDown, with the account cleared before each test. After
 * playback passes one second, the single test works the control view in order: pause, a drag on
 * the progress bar, a seek, fullscreen, lock, the quality list, then next-episode and episode-grid
 * navigation. It finishes by checking the viewing history, the server's view count and the pvTotal
 * extra in the activity's result. Two helpers read the controller and the SDK's live position for
 * these checks.
 */
package com.brabezo.www.app.video.vip.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;

import app.gesture.LongVideoControlView;
import app.res.drawable.ViewIds;
import app.video.cache.VideoCache;

import app.common.account.AccountManager;
import media.player.control.PlayState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.VipTest;

/** The VIP player: the queue of gates in front of playback, then the Aliyun player stand-in playing the stand-in's file. */
@RunWith(RobolectricTestRunner.class)
public class VipVideoPlayJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        // Clearing the singleton account makes each test start logged out, whatever an earlier
        // test in the same process left behind.
        AccountManager.getInstance().account = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }


    static LongVideoControlView controls(VipVideoPlayActivity player) {
        // The cast throws ClassCastException if the player's lockController is not a
        // LongVideoControlView.
        return (LongVideoControlView) player.appVideoView.playController.lockController;
    }

    static long position(VipVideoPlayActivity player) {
        // The value is in the same unit that seekTo takes, so it is compared directly with 1000
        // and 4000 below.
        return player.appVideoView.playSdk.getCurrentPositionState().getValue();
    }

    /** A series episode plays with its controls; next episode, history, view count and pvTotal follow. */
    @Test
    public void aFreeSeriesPlaysWithItsControls() {
        VipVideoPlayActivity player = VipTest.openPlayer(35);
        // playSdk is checked for null first because position dereferences it before the player has
        // created it.
        VipTest.waitAdvancing("playback", () -> player.appVideoView.playSdk != null && position(player) > 1000);
        LongVideoControlView controls = controls(player);
        assertEquals("00:06", controls.durationView.getText().toString());
        assertEquals(View.VISIBLE, controls.findViewById(ViewIds.iv_download).getVisibility());

        controls.playStateButton.performClick();
        assertEquals(PlayState.PLAY_PAUSE, player.appVideoView.playSdk.getPlayState().getValue());
        // The position is recorded after the pause, a second passes under an always-true
        // condition, and the position must be unchanged, which shows that playback really stopped.
        long paused = position(player);
        VipTest.waitAdvancing("a second", () -> true);
        assertEquals(paused, position(player));
        controls.playStateButton.performClick();
        // Dragging the bar holds its updates from playback until the finger lifts.
        com.cc.videoplay.controller.plugins.PlayProgressView bar = controls.progressView;
        // This puts the touch on the thumb's centre: normalizedValue times trackWidth gives its
        // offset, and half the thumb width moves to its middle; for example, value 0.5, track 400
        // and thumb 20 give x = 210.
        float x = bar.normalizedValue * bar.trackWidth + bar.thumbWidth / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        org.junit.Assert.assertFalse(controls.progressUpdatable);
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        assertTrue(controls.progressUpdatable);
        // The seek comes after the finger lifts, so progress updates flow again when the wait
        // checks that the position has reached 4000.
        controls.seekTo(4000);
        VipTest.waitAdvancing("the seek", () -> position(player) >= 4000);

        controls.screenModeButton.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        controls.lockButton.performClick();
        assertTrue(controls.isLocked());
        // With the lock on, back is consumed (onKeyUp returns true), but the orientation stays
        // landscape.
        assertTrue(player.onKeyUp(KeyEvent.KEYCODE_BACK, null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        controls.lockButton.performClick();
        controls.definitionView.performClick();
        ViewGroup list = controls.qualityPopup.listLayout;
        assertEquals("高清 VIP", ((TextView) list.getChildAt(0).findViewById(ViewIds.textView)).getText().toString());
        // Picking the VIP quality row opens a dialog; the test only checks that the latest dialog
        // is showing.
        list.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        controls.findViewById(ViewIds.iv_play_next).performClick();
        // Episode 2 counts as started only when the view's video has id 36 and the SDK reports
        // PLAY_ING; getVideo can be null while the switch is under way.
        AppTest.waitFor("episode 2", () -> player.appVideoView.getVideo() != null
                && player.appVideoView.getVideo().getVId() == 36 && player.appVideoView.playSdk.getPlayState().getValue() == PlayState.PLAY_ING);
        controls(player).findViewById(ViewIds.selectIndexTextView).performClick();
        // The episode grid is taken as the last child added to the video view.
        View grid = player.appVideoView.getChildAt(player.appVideoView.getChildCount() - 1);
        RecyclerView episodes = grid.findViewById(R.id.recyclerView);
        assertEquals(3, episodes.getAdapter().getItemCount());
        ((SeriesDialogListAdapter) episodes.getAdapter()).getOnItemClickListener().onItemClick((SeriesDialogListAdapter) episodes.getAdapter(), grid, 2);
        AppTest.waitFor("episode 3", () -> player.appVideoView.getVideo() != null
                && player.appVideoView.getVideo().getVId() == 37 && player.appVideoView.playSdk.getPlayState().getValue() == PlayState.PLAY_ING);
        // Back from landscape now returns the screen to portrait.
        assertTrue(player.onKeyUp(KeyEvent.KEYCODE_BACK, null));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());

        // History of type 2 must hold at least the three episodes, newest first: 37, then 36.
        AppTest.waitFor("the history", () -> VideoCache.getInstance().loadVideosByType(2).size() >= 3
                && VideoCache.getInstance().loadVideosByType(2).get(0).getVId() == 37
                && VideoCache.getInstance().loadVideosByType(2).get(1).getVId() == 36);
        // The server row for video 37 and the view's getNewPv must both reach 3701, and that
        // number comes back as pvTotal once the activity finishes.
        AppTest.waitFor("the view counts", () -> StubServer.GSON.toJson(server.store.find("videos", "v_id", "37")).contains("\"pv_total\":3701")
                && player.appVideoView.getNewPv() == 3701);
        player.finishAfterTransition();
        assertEquals(3701, shadowOf(player).getResultIntent().getIntExtra("pvTotal", 0));
    }
}
