/*
 * Runs the short-video player screen against the test server as a logged-in user. Each test opens
 * PlayListActivity with a vId extra and waits for that video's row to be bound. It then acts on
 * the row's playback controls and its operation menu. It checks the player's state holders, the
 * adapter's items and the records in the server store. openPlayer holds the shared opening steps,
 * swipeUp feeds a drag gesture to the list, and findControls digs the control view out of a row.
 */
package com.brabezo.www.app.video.brief.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.VideoShareDialog;
import com.brabezo.www.app.video.brief.home.HomeActivity;
import com.brabezo.www.app.video.brief.home.VideoListFragment;

import app.common.account.AccountManager;
import media.player.control.PlayState;
import app.video.VideoPlayNavigator;
import app.video.cache.VideoCache;
import media.player.control.brief.BriefControlView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.VideoTest;

/** The short-video player: pages, play state button, view count, history, like and follow, the author's home. */
@RunWith(RobolectricTestRunner.class)
public class PlayListJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theOpenedVideoPlaysFirstThenTheOthersFollow() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The launch intent is built by the app's navigator, so its extras are the ones the app
        // really sends; the plain host activity only records the started intent.
        new VideoPlayNavigator().startVideoPlay(home, 1, 18);
        Intent open = shadowOf(home).getNextStartedActivity();
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        PlayListFragment fragment = (PlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the first page", () -> fragment.adapter.getItemCount() == 10);
        // The opened video is placed first even though the page holds ten.
        assertEquals(18, fragment.adapter.getItem(0).getVId());
        AppTest.waitFor("playback", () -> fragment.player.getPlayState().getValue() == PlayState.PLAY_ING);
        // Waiting on pv_total checks that the player reported the view to the server.
        AppTest.waitFor("the view count", () -> VideoEndpoints.video(server.store, 18).get("pv_total").getAsInt() == 178);
        // Playback also writes the video into the local history cache under type 1.
        AppTest.waitFor("the history entry", () -> VideoCache.getInstance().loadVideosByType(1).stream().anyMatch(v -> v.getVId() == 18));

        View row = fragment.videoListView.findViewHolderForAdapterPosition(0).itemView;
        BriefControlView controls = findControls(row);
        // A tap while playing pauses and keeps the controls shown; a second tap resumes playback.
        controls.playStateButton.performClick();
        assertEquals(PlayState.PLAY_PAUSE, fragment.player.getPlayState().getValue());
        assertTrue(controls.isControlsShown());
        controls.playStateButton.performClick();
        AppTest.waitFor("resumed", () -> fragment.player.getPlayState().getValue() == PlayState.PLAY_ING);

        OperationView operation = row.findViewById(R.id.operationView);
        operation.menuRecyclerView.likedLayout.performClick();
        // Lets the like's main-thread work run before the follow is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        operation.addFollowImageView.performClick();
        AppTest.waitFor("the like", () -> VideoEndpoints.video(server.store, 18).get("give_total").getAsInt() == 12);
        AppTest.waitFor("the follow", () -> VideoEndpoints.meta(server.store, 1, 1, 13) != null);
        // Once the follow is recorded, the add-follow image is hidden and the row item's
        // getMetaArr5 reads 1.
        assertEquals(View.GONE, operation.addFollowImageView.getVisibility());
        assertEquals(1, fragment.adapter.getItem(0).getMetaArr5());

        // A drag of two thirds of the list height moves to the next video. The play flag moves
        // from item 0 to item 1, and the current video becomes 17.
        swipeUp(fragment.videoListView);
        VideoTest.waitFor("the next video playing", () -> fragment.adapter.getItem(1).isPlay() && !fragment.adapter.getItem(0).isPlay());
        assertEquals(17, PlayListFragment$CurrentChangeListener.getCurrentVideo(fragment.currentChangeListener).getVId());
        AppTest.waitFor("its view count", () -> VideoEndpoints.video(server.store, 17).get("pv_total").getAsInt() == 171);

        // Scrolling to the tenth row, the last one of the first page, loads the next page, taking
        // 10 rows to 14.
        fragment.videoListView.scrollToPosition(9);
        AppTest.waitFor("the next page", () -> fragment.adapter.getItemCount() == 14);
    }

    @Test
    public void theShareButtonOpensTheSheetForThisVideo() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("vId", 18);
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        PlayListFragment fragment = (PlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the video", () -> fragment.videoListView.findViewHolderForAdapterPosition(0) != null);
        OperationView operation = fragment.videoListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operationView);
        operation.menuRecyclerView.shareLayout.performClick();
        VideoShareDialog sheet = (VideoShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The share URL is built from the server's base URL and the video id.
        assertEquals(server.getBaseUrl() + "/share/video/18", sheet.getVideo().getShareUrl());
        // Lets the sheet finish its pending setup before a share target is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.wxFriendLayout).performClick();
        AppTest.waitFor("the sheet to close", () -> !sheet.isShowing());
        // With the messaging app missing from the device, tapping that target closes the sheet and
        // shows a toast saying the app is not installed.
        assertEquals("当前设备上未安装微信，请自行安装后再使用该功能！", AppTest.latestToast());
    }

    /**
     * Opens the player on the given video with a bare intent and returns its fragment once the
     * first row is bound. Callers that need playback still wait for it themselves.
     */
    private static PlayListFragment openPlayer(int vId) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("vId", vId);
        PlayListActivity activity = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        PlayListFragment fragment = (PlayListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the video", () -> fragment.videoListView.findViewHolderForAdapterPosition(0) != null);
        return fragment;
    }

    @Test
    public void aFinishedVideoStartsOverAndAFailedOneIsRetried() {
        PlayListFragment fragment = openPlayer(18);
        // each bind of a row resets the player and its state holders; the playing row is bound last
        AppTest.waitFor("playback", () -> fragment.player.getRenderingStartState().getValue());
        java.util.List<PlayState> states = new java.util.ArrayList<>();
        // Records every state the player passes through from here on, so a short-lived complete
        // state is not missed.
        fragment.player.getPlayState().addObserver((value, state) -> states.add(state));
        // the 15 s sample plays to its end on the main looper's clock
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        // The sample reached its end at least once and then started again from the beginning. The
        // last state is playing, and the position is below the sample's 15000 ms length.
        assertTrue(states.contains(PlayState.PLAY_COMPLETE));
        VideoTest.waitFor("the replay", () -> states.get(states.size() - 1) == PlayState.PLAY_ING);
        assertTrue(fragment.player.getCurrentPositionState().getValue() < 15000);

        // A video whose file never reached the server has nothing to play.
        VideoEndpoints.video(server.store, 17).addProperty("vod_status", 0);
        PlayListFragment failing = openPlayer(17);
        AppTest.waitFor("the play error", () -> failing.player.getPlayState().getValue() == PlayState.PLAY_ERROR);
        // The failure is reported as a toast with the play_error text.
        assertEquals(failing.getString(R.string.play_error), AppTest.latestToast());
        // Clears the toast so the wait below can only be met by the retry's own toast.
        ShadowToast.reset();
        // Tapping the play state button on a failed video retries it; the retry fails again and
        // the state stays at error.
        findControls(failing.videoListView.findViewHolderForAdapterPosition(0).itemView).playStateButton.performClick();
        AppTest.waitFor("the retry to fail again", () -> ShadowToast.getLatestToast() != null);
        assertEquals(PlayState.PLAY_ERROR, failing.player.getPlayState().getValue());
    }

    @Test
    public void theNextRowComingIntoViewLeavesThePlayingVideoAndItsBarAlone() {
        PlayListFragment fragment = openPlayer(18);
        AppTest.waitFor("playback", () -> fragment.player.getRenderingStartState().getValue());
        AppTest.waitFor("the page", () -> fragment.adapter.getItemCount() > 1);
        // the start of a drag to the next video binds its row
        fragment.videoListView.scrollBy(0, 10);
        AppTest.waitFor("the next row", () -> fragment.videoListView.findViewHolderForAdapterPosition(1) != null);
        // One second of main-looper time gives the playing row's progress time to advance.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertEquals(PlayState.PLAY_ING, fragment.player.getPlayState().getValue());
        View playing = fragment.videoListView.findViewHolderForAdapterPosition(0).itemView;
        View next = fragment.videoListView.findViewHolderForAdapterPosition(1).itemView;
        // Binding the next row leaves the current video playing with its bar above zero, while the
        // new row's bar stays at 0.
        assertTrue(((PlayProgressView) playing.findViewById(R.id.playProgressView)).progress > 0);
        assertEquals(0, ((PlayProgressView) next.findViewById(R.id.playProgressView)).progress);
    }

    /** A user's home from the player's avatar: profile, counters, videos, follow back to the player. */
    @Test
    public void theAuthorsHomeShowsTheirVideosAndAFollowReturnsToThePlayer() {
        PlayListFragment list = openPlayer(18);
        Activity player = list.getActivity();
        // the playing row is bound last
        AppTest.waitFor("playback", () -> list.player.getRenderingStartState().getValue());
        OperationView operation = list.videoListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operationView);
        // The avatar in the operation menu opens the author's home with userId 13.
        operation.userHeadIconImageView.performClick();
        Intent home = shadowOf(player).getNextStartedActivity();
        assertEquals(13, home.getIntExtra("userId", 0));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        VideoListFragment videos = activity.videoListFragment;
        AppTest.waitFor("the profile", () -> "Mia Chen".equals(((TextView) activity.findViewById(R.id.titleTitle)).getText().toString()));
        AppTest.waitFor("the videos", () -> videos.getAdapter().getData().size() == 4);
        assertEquals(18, videos.getAdapter().getData().get(0).getVId());
        // The counters list has four entries, and the second one must read 4.
        AppTest.waitFor("the counters", () -> videos.infoAdapter.getData().size() == 4 && videos.infoAdapter.getData().get(1).getIndex() == 4);

        TextView follow = videos.headerView.findViewById(R.id.followTextView);
        follow.performClick();
        // The button shows the followed label at once, before the server holds the follow record.
        assertEquals("已关注", follow.getText().toString());
        AppTest.waitFor("the follow", () -> VideoEndpoints.meta(server.store, 1, 1, 13) != null);

        activity.finish();
        // Hands the home screen's result to the player by hand. The row's getMetaArr1 then becomes
        // 1, and the follow image stays hidden.
        shadowOf(player).receiveResult(home, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(1, list.adapter.getItem(0).getMetaArr1());
        assertEquals(View.GONE, operation.addFollowImageView.getVisibility());
    }

    @Test
    public void theOwnerSeesNoFollowButton() {
        // Logs in with a different account before opening video 18; that row shows no follow
        // image.
        AppTest.login(server, "13800000013");
        PlayListFragment fragment = openPlayer(18);
        OperationView operation = fragment.videoListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operationView);
        assertEquals(View.GONE, operation.addFollowImageView.getVisibility());
    }

    /**
     * Sends a down event, ten moves 100 ms apart each rising a fifteenth of the height, and an up
     * event at 1100 ms. For a 1500 px list that is a down at y 1490, moves to 1390 through 490,
     * and an up at 490: a drag of 1000 px.
     */
    private static void swipeUp(View list) {
        long t = android.os.SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        int bottom = list.getHeight() - 10;
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, bottom, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, x, bottom - i * list.getHeight() / 15, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1100, android.view.MotionEvent.ACTION_UP, x, bottom - 10 * list.getHeight() / 15, 0));
    }

    /**
     * Depth-first search that returns the view itself, or else the first BriefControlView among
     * its descendants in child order, or null when there is none.
     */
    private static BriefControlView findControls(View view) {
        if (view instanceof BriefControlView) {
            return (BriefControlView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                BriefControlView found = findControls(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
