/*
 * Runs MainActivity's Home tab against a local server and checks its sections: the hot banner, the
 * newest short videos, the recommended VIP videos and the votes. openMain builds MainActivity with
 * an explicit intent and settles it. home takes the first fragment of the activity's manager as
 * the Home tab, and titles reads Video titles from a list's adapter. tearDown takes the stored
 * controller through pause, stop and destroy before stopping the server, so each test has to call
 * openMain first.
 */
package com.brabezo.www.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.brief.Video;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.HomeEndpoints;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.StartSupport;

/** The Home tab: its sections filled from the stand-in, and a tap on a hot item. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private StubServer server;
    /**
     * Kept so tearDown can shut down the activity that openMain built.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        server.stop();
    }

    private MainActivity openMain() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        StartSupport.settle();
        return main.get();
    }

    private static HomeFragment home(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Each adapter item is cast to Video, so this fits only lists whose adapters hold videos.
        for (Object video : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((Video) video).getTitle());
        }
        return titles;
    }

    @Test
    public void theHomeTabShowsHotItemsNewestRecommendedAndVotes() {
        synchronized (server.store) {
            // With only these rows left, the two lists below show exactly the expected titles in
            // order.
            server.store.table("videos").removeIf(video -> video.get("v_id").getAsInt() > 6); // the Home tab's own seed rows
        }
        HomeFragment home = home(openMain());

        assertTrue(StartSupport.texts(home.hotView).contains("Spring sale: cotton T-shirts"));
        // Newest short videos: type 1, published (status 2), newest first; recommended: the VIP videos marked so.
        assertEquals(Arrays.asList("Street food tour", "Morning run by the river"), titles(home.newestBriefVideoListView));
        assertEquals(Arrays.asList("City Lights", "Mountain Story"), titles(home.recommendVipVideoListView));
        assertTrue(home.getView().findViewById(R.id.voteLayout).isShown());
        // The vote list shows one entry per row of the votes table.
        assertEquals(server.store.table("votes").size(), home.voteListView.getAdapter().getItemCount());
        assertTrue(home.refreshLayout.isEnableRefresh());
    }

    @Test
    public void aFailedRequestHidesOnlyItsOwnSection() {
        // Only the vote list route fails; the other requests still answer normally.
        server.route(HomeEndpoints.VOTE_LISTS, request -> StubServer.fail("Votes are down"));

        HomeFragment home = home(openMain());

        // The vote section is gone, while the newest, recommended and hot sections still show.
        assertEquals(View.GONE, home.getView().findViewById(R.id.voteLayout).getVisibility());
        assertTrue(home.getView().findViewById(R.id.newestLayout).isShown());
        assertTrue(home.getView().findViewById(R.id.recommendLayout).isShown());
        assertTrue(home.hotView.isShown());
    }

    @Test
    public void tappingAHotItemOpensItsGoodsVideoOrVote() {
        MainActivity activity = openMain();
        HomeFragment home = home(activity);
        // Auto play is stopped so the pager stays on the page the loop selects.
        home.hotView.stopAutoPlay();

        // The banner shows one hot item a page.
        ViewPager pager = (ViewPager) home.hotView.getChildAt(0);
        TreeSet<String> opened = new TreeSet<>();
        // Each of three pages gets one click, and each click must start an activity. The target
        // class and id extra go into a sorted set, so the check does not depend on page order.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            StartSupport.settle();
            // The ViewPager keeps neighbouring pages as children too, so only the child that is on
            // screen is clicked.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (StartSupport.onScreen(pager.getChildAt(i))) {
                    pager.getChildAt(i).performClick();
                }
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The id extra is vId, goodsId or voteId depending on the target, tried in that order.
            Object id = next.getExtras().get(next.hasExtra("vId") ? "vId" : next.hasExtra("goodsId") ? "goodsId" : "voteId");
            opened.add(next.getComponent().getClassName() + " " + id);
        }

        assertEquals(new TreeSet<>(Arrays.asList(
                "com.brabezo.www.app.mall.goods.details.GoodsDetailsActivity 1",
                "com.brabezo.www.app.video.vip.play.VipVideoPlayActivity 4",
                "com.brabezo.www.app.vote.VoteActivity 1")), opened);
    }
}
