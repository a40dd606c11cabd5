/*
 * Covers the vote screen, opened through AppRouter.openVote for vote 1 with a logged-in user. Its
 * TabFragment holds the entry list, ranking and rules tabs as child fragments. Small helpers wait
 * for each fragment or list to be ready before returning it, so the tests read views only once
 * they are attached. Vote totals are read from the server's store under its lock. The tests check
 * ordering and a counted vote, the server's once-a-day refusal, search by name or id, ranking
 * bars, the rules text and the share data.
 */
package com.brabezo.www.app.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.vote.v2.RuleFragment;
import com.brabezo.www.app.vote.v2.TabFragment;
import com.brabezo.www.app.vote.v2.VoteListFragment;
import com.brabezo.www.app.vote.v2.ranking.RankingListFragment;
import com.brabezo.www.app.vote.v2.ranking.ProgressLinearLayout;
import com.brabezo.app.wxapi.share.AppShareDialog;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

import static org.robolectric.Shadows.shadowOf;

/** Votes (VoteActivity by AppRouter.openVote): entries with voting and search, ranking, rules and sharing. */
@RunWith(RobolectricTestRunner.class)
public class VoteJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static TabFragment tabs(VoteActivity vote) {
        // A vote reloads the content with a new TabFragment, so callers call tabs again instead of
        // keeping an old reference.
        AppTest.waitFor("the vote", () -> vote.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout) instanceof TabFragment);
        return (TabFragment) vote.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
    }

    private static <T> T tab(VoteActivity vote, int index, Class<T> type) {
        TabFragment tabs = tabs(vote);
        tabs.getContentViewPager().setCurrentItem(index);
        // The pager can hold several child fragments at once, so the check filters by class and
        // requires a view instead of taking the current page.
        AppTest.waitFor("the tab", () -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // The stream cannot be empty here because the wait just above required a matching
        // fragment.
        return type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static VoteActivity open() {
        Activity host = OrderScreens.host();
        AppRouter.openVote(host, 1);
        // openVote only starts the intent from host; openNext builds the VoteActivity that was
        // started.
        return OrderScreens.openNext(host, VoteActivity.class);
    }

    private static VoteListFragment entries(VoteActivity vote) {
        VoteListFragment list = tab(vote, 0, VoteListFragment.class);
        // More than one item means the header plus at least one entry.
        AppTest.waitFor("the entries", () -> list.recyclerView.getAdapter().getItemCount() > 1);
        return list;
    }

    private static View entry(VoteListFragment list, int index) {
        // Adds one to skip the header at adapter position 0, so entry 0 is the first real entry.
        return OrderScreens.row(list.recyclerView, index + 1);
    }

    private int votes(int entry) {
        synchronized (server.store) {
            return server.store.find("vote_configs", "vote_config_id", String.valueOf(entry)).get("vote_total").getAsInt();
        }
    }

    @Test
    public void entriesAreRankedByVotesAndAVoteIsCountedAndShown() {
        VoteActivity vote = open();
        VoteListFragment list = entries(vote);
        // 121 is the total browsing volume shown for vote 1, and 3 is the number of entries taking
        // part.
        assertEquals(vote.getString(R.string.vote_total_browsing_volume, "121"),
                ((TextView) tabs(vote).totalBrowsingVolumeLayout.findViewById(R.id.titleTextView)).getText().toString());
        assertEquals(vote.getString(R.string.vote_partake, "3"), ((TextView) list.host.getView().findViewById(R.id.titleTextView)).getText().toString());
        // Street jazz crew above Ballet duo shows the list is ordered by votes, highest first.
        assertEquals("Street jazz crew", OrderScreens.text(entry(list, 0), R.id.contentTextView));
        assertEquals("Ballet duo", OrderScreens.text(entry(list, 1), R.id.contentTextView));

        // The current TabFragment is kept so the reload can be detected by a reference change
        // after the vote.
        TabFragment before = tabs(vote);
        OrderScreens.click(entry(list, 1).findViewById(R.id.voteButton));

        AppTest.waitFor("the vote", () -> vote.getString(R.string.vote_success).equals(AppTest.latestToast()));
        // The second entry is vote_config 13, whose total rises to 6 after one vote.
        assertEquals(6, votes(13));
        AppTest.waitFor("the reload", () -> tabs(vote) != before);
        VoteListFragment reloaded = entries(vote);
        assertEquals("6", OrderScreens.text(entry(reloaded, 1), R.id.votesTextView));
        assertEquals(vote.getString(R.string.vote_have_voted), OrderScreens.text(entry(reloaded, 1), R.id.voteButton));
        // Once the user has voted, the other entry's vote button is hidden and the voted entry's
        // button shows the have-voted text.
        assertEquals(View.GONE, entry(reloaded, 0).findViewById(R.id.voteButton).getVisibility());
    }

    @Test
    public void aSecondVoteTheSameDayIsRefusedByTheServer() {
        // The stale screen loaded its list before the first vote, so its buttons still allow
        // voting and only the server can refuse the second vote.
        VoteActivity stale = open();
        VoteListFragment staleList = entries(stale);
        VoteListFragment list = entries(open());
        OrderScreens.click(entry(list, 1).findViewById(R.id.voteButton));
        AppTest.waitFor("the first vote", () -> votes(13) == 6);

        OrderScreens.click(entry(staleList, 0).findViewById(R.id.voteButton));

        AppTest.waitFor("the refusal", () -> "您今天已经投过票了".equals(AppTest.latestToast()));
        // The refused vote must leave entry 12's total at 7.
        assertEquals(7, votes(12));
    }

    @Test
    public void searchFindsEntriesByNameOrId() {
        VoteListFragment list = entries(open());
        list.headView.searchEditText.setText("Ballet");
        AppTest.pressEnter(list.headView.searchEditText);
        // Two items means the header plus one matching entry.
        AppTest.waitFor("the search", () -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("Ballet duo", OrderScreens.text(entry(list, 0), R.id.contentTextView));

        list.headView.searchEditText.setText("11");
        AppTest.pressEnter(list.headView.searchEditText);
        // A numeric query matches entry ids; the first row must show id 11.
        AppTest.waitFor("the search by id", () -> "11".equals(OrderScreens.text(entry(list, 0), R.id.idTextView)));
    }

    @Test
    public void theRankingScalesBarsToTheLeaderAndTheRulesShowTheVotesText() {
        VoteActivity vote = open();
        RankingListFragment ranking = tab(vote, 1, RankingListFragment.class);
        AppTest.waitFor("the ranking", () -> ranking.recyclerView.getAdapter() != null && ranking.recyclerView.getAdapter().getItemCount() == 3);
        // The leader's bar is 0.9 and the others scale by their votes over the leader's, so 3
        // votes against 7 gives 0.9 × 3 / 7 ≈ 0.386.
        assertEquals(0.9f, ((ProgressLinearLayout) OrderScreens.row(ranking.recyclerView, 0).findViewById(R.id.currentProgressLayout)).progress, 0.001f);
        assertEquals(0.9f * 3 / 7, ((ProgressLinearLayout) OrderScreens.row(ranking.recyclerView, 2).findViewById(R.id.currentProgressLayout)).progress, 0.001f);

        RuleFragment rules = tab(vote, 2, RuleFragment.class);
        assertEquals("Best dance video", rules.titleTextView.getText().toString());
        AppTest.waitFor("the rules", () -> shadowOf(rules.appWebView.webView).getLastLoadDataWithBaseURL() != null
                && shadowOf(rules.appWebView.webView).getLastLoadDataWithBaseURL().data.contains("One vote per user per day."));
    }

    @Test
    public void shareOffersTheVotesLinkAndPicture() {
        synchronized (server.store) {
            // The share link and picture are written to the vote row before the screen opens, so
            // they are present when it loads.
            server.store.find("votes", "vote_id", "1").addProperty("share_url", "https://example.org/vote/1");
            server.store.find("votes", "vote_id", "1").addProperty("pic", server.getBaseUrl() + "/files/cover.png");
        }
        VoteActivity vote = open();
        // tabs is called here only to wait until the vote has loaded, so the share click has data
        // to offer.
        tabs(vote);

        OrderScreens.click(vote.findViewById(R.id.sharedLayout));

        AppShareDialog share = (AppShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals("https://example.org/vote/1", share.shareTargetUrl);
        assertEquals(server.getBaseUrl() + "/files/cover.png", share.shareImageUrl);
        assertEquals("Best dance video", share.shareTitle);
    }
}
