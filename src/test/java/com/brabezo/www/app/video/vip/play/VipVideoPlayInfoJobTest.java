/*
 * Checks VipVideoPlayInfoFragment, the panel reached through player.infoFragment. The panel shows
 * the title, actors, goods, partner and episodes of the playing video, and it takes collect and
 * comment actions that write to the stub server. Adapter clicks are fired by calling each
 * adapter's item click listener directly rather than clicking a view. Waits check for null first,
 * because the panel's views are not there as soon as the player opens. One test plays an episode
 * picked from the series list, and another follows the partner link into HomeActivity.
 */
package com.brabezo.www.app.video.vip.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.video.brief.Comment;
import com.brabezo.www.app.video.vip.home.HomeActivity;

import app.common.account.AccountManager;
import app.vip.dialog.ActorDialog;
import info.cc.view.dialog.TextInputDialog;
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
import testsupport.VipTest;

/** The panel under the VIP player: title, actors, goods, collect, comments, episodes. */
@RunWith(RobolectricTestRunner.class)
public class VipVideoPlayInfoJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
    }

    @After
    public void tearDown() {
        server.stop();
    }


    @Test
    public void thePanelShowsTheVideoAndTakesACollectAndAComment() {
        // Collecting and commenting are done as a logged-in account; the other two tests run as a
        // guest.
        AppTest.login(server, "13800000001");
        VipVideoPlayActivity player = VipTest.openPlayer(31);
        VipVideoPlayInfoFragment info = player.infoFragment;
        AppTest.waitFor("the panel", () -> info.titleTextView != null && "Summer Garden".equals(info.titleTextView.getText().toString()));
        assertEquals("Anna Chen", info.actorListView.getActor(0).getName());
        assertEquals("Cotton T-shirt", info.goodsListView.getGoods(0).getTitle());

        // The listener is invoked directly for actor 0. The actor card is a PopupWindow, so it is
        // read from the application shadow.
        info.actorListView.adapter.getOnItemClickListener().onItemClick(info.actorListView.adapter, info.actorListView, 0);
        ActorDialog actor = (ActorDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The introduction is loaded into a WebView as data. The wait ends once
        // loadDataWithBaseURL has been called, and the data is then checked for a phrase from the
        // stub text.
        AppTest.waitFor("the actor's introduction", () -> shadowOf(actor.webView.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(actor.webView.webView).getLastLoadDataWithBaseURL().data.contains("started on the stage"));
        actor.dismiss();

        info.collectTextView.performClick();
        AppTest.waitFor("the collect mark", () -> info.collectTextView.getText().toString().startsWith("已收藏"));
        // Collecting must both relabel the button and create a meta row in the store, looked up
        // with 1, 3 and video id 31.
        assertTrue(VideoEndpoints.meta(server.store, 1, 3, 31) != null);

        player.findViewById(R.id.commentAddImageView).performClick();
        TextInputDialog input = (TextInputDialog) ShadowDialog.getLatestDialog();
        input.inputEditText.setText("Lovely film");
        // The confirm button's id comes from the dialog library's resources, not from the app's R.
        input.findViewById(app.res.drawable.ViewIds.confirm_button).performClick();
        // The new comment must become the single row of the panel's comment list. The input dialog
        // must be closed after the post.
        VipTest.waitAdvancing("the comment in the list", () -> info.getAdapter().getData().size() == 1);
        Comment comment = info.getAdapter().getData().get(0);
        assertEquals("Lovely film", comment.getContent());
        assertTrue(!input.isShowing());
    }

    @Test
    public void anEpisodePickedInThePanelPlays() {
        VipVideoPlayActivity player = VipTest.openPlayer(35);
        VipVideoPlayInfoFragment info = player.infoFragment;
        AppTest.waitFor("the episodes", () -> info.seriesListView != null && info.seriesListView.getSeriesListAdapter().getData().size() == 3);
        // Position 2 is the third of the three episodes. It must switch the player to video 37,
        // and the wait lasts until its position has moved past 0, so playback has really started.
        info.seriesListView.getSeriesListAdapter().getOnItemClickListener().onItemClick(info.seriesListView.getSeriesListAdapter(), info.seriesListView, 2);
        VipTest.waitAdvancing("episode 3", () -> player.appVideoView.getVideo() != null && player.appVideoView.getVideo().getVId() == 37
                && player.appVideoView.playSdk.getCurrentPositionState().getValue() > 0);
        // The picked episode must be marked as selected in the series list.
        assertTrue(info.seriesListView.getSeriesListAdapter().getItem(2).getIsSelector());
    }

    /** Job 9: the partner named under the player opens the partner's VIP home. */
    @Test
    public void thePartnerRowOpensThePartnersVipHome() {
        VipVideoPlayActivity player = VipTest.openPlayer(31);
        VipVideoPlayInfoFragment info = player.infoFragment;
        AppTest.waitFor("the partner", () -> info.partnerTextView != null && "Demo Shop".equals(info.partnerTextView.getText().toString()));
        // The partner name is a link; clicking it must start HomeActivity with partnerId 1.
        info.partnerTextView.performClick();
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("partnerId", 0));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        AppTest.waitFor("the title", () -> "Demo Shop".equals(((TextView) home.findViewById(R.id.titleTitle)).getText().toString()));
        // The partner's home must list one video, with the same title as the video the player
        // opened.
        AppTest.waitFor("the partner's videos", () -> home.fragment.getAdapter() != null && home.fragment.getAdapter().getData().size() == 1);
        assertEquals("Summer Garden", home.fragment.getAdapter().getData().get(0).getTitle());
    }
}
