package com.brabezo.www.app.video.brief.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.list.OperationView;
import com.brabezo.www.app.video.brief.list.PlayListActivity;
import com.brabezo.www.app.video.brief.list.PlayListFragment;

import app.common.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;

/** A user's home from the player's avatar: profile, counters, videos, follow back to the player. */
@RunWith(RobolectricTestRunner.class)
public class UserHomeJobTest {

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
    public void theAuthorsHomeShowsTheirVideosAndAFollowReturnsToThePlayer() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlayListActivity.class).putExtra("vId", 18);
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, open).setup().get();
        PlayListFragment list = (PlayListFragment) player.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the video", () -> list.videoListView.findViewHolderForAdapterPosition(0) != null);
        OperationView operation = list.videoListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.operationView);
        operation.userHeadIconImageView.performClick();
        Intent home = shadowOf(player).getNextStartedActivity();
        assertEquals(13, home.getIntExtra("userId", 0));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        VideoListFragment videos = activity.videoListFragment;
        AppTest.waitFor("the profile", () -> "Mia Chen".equals(((TextView) activity.findViewById(R.id.titleTitle)).getText().toString()));
        AppTest.waitFor("the videos", () -> videos.getAdapter().getData().size() == 4);
        assertEquals(18, videos.getAdapter().getData().get(0).getVId());
        AppTest.waitFor("the counters", () -> videos.infoAdapter.getData().size() == 4 && videos.infoAdapter.getData().get(1).getIndex() == 4);

        TextView follow = videos.headerView.findViewById(R.id.followTextView);
        follow.performClick();
        assertEquals("已关注", follow.getText().toString());
        AppTest.waitFor("the follow", () -> VideoEndpoints.meta(server.store, 1, 1, 13) != null);

        activity.finish();
        shadowOf(player).receiveResult(home, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(1, list.adapter.getItem(0).getMetaArr1());
        assertEquals(View.GONE, operation.addFollowImageView.getVisibility());
    }
}
