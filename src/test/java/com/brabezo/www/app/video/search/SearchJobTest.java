/*
 * Follows a search from the short-video tab through to its results, under Robolectric with a stub
 * server. The test opens search from tab 1 of the main screen, waits for the popular keywords and
 * recommended videos, then enters a keyword and checks it reaches the stored history. It hands the
 * search screen's result back to the main screen and opens the result screen from the intent that
 * follows. The short-video result list is then checked for that keyword, and again after a new
 * keyword is entered on the result screen. setUp clears the stored history, so earlier runs leave
 * nothing in it.
 */
package com.brabezo.www.app.video.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.search.input.SearchActivity;
import com.brabezo.www.app.video.search.result.BriefVideoListFragment;
import com.brabezo.www.app.video.search.result.ResultActivity;

import org.apmem.tools.layouts.FlowLayout;

import app.common.account.AccountManager;
import app.prefs.DataCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.VideoTest;

/** Search from the short-video tab: keywords, recommendations, history, then the result tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AccountManager.getInstance().account = null;
        DataCache.getInstance().putPersistent("search_history", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aTypedKeywordIsRememberedAndShowsItsResultsWhichFollowANewKeyword() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Tab 1 holds the short videos, and its search field opens the search screen.
        main.tabTabLayout.getTabAt(1).select();
        AppTest.waitFor("the tab", () -> main.findViewById(R.id.searchTextView) != null);
        main.findViewById(R.id.searchTextView).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();

        SearchActivity input = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        FlowLayout popular = input.findViewById(R.id.searchPopularLayout);
        RecyclerView recommended = input.findViewById(R.id.searchRecommendVideoRecyclerView);
        // The stub server's popular list gives eleven keyword chips, the first being "cat".
        AppTest.waitFor("the popular keywords", () -> popular.getChildCount() == 11);
        assertEquals("cat", ((TextView) popular.getChildAt(0).findViewById(R.id.txtTextView)).getText().toString());
        AppTest.waitFor("the recommended videos", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() == 3);

        EditText box = input.findViewById(R.id.searchEditText);
        box.setText("pasta");
        AppTest.pressEnter(box);
        // The keyword must be saved under "search_history" before the result is handed back.
        AppTest.waitFor("the history", () -> String.valueOf(DataCache.getInstance().get("search_history", null)).contains("pasta"));
        // Robolectric does not pass results between hand-built activities. The search screen's
        // result is therefore delivered to the main screen, which then starts the result screen.
        shadowOf(main).receiveResult(search, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals("pasta", results.getStringExtra("keyword"));

        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, results).setup().get();
        BriefVideoListFragment brief = null;
        // The short-video list is found among the result fragment's children by its class; shorts
        // is its effectively final copy for the lambdas.
        for (Fragment f : activity.fragment.getChildFragmentManager().getFragments()) {
            if (f instanceof BriefVideoListFragment) {
                brief = (BriefVideoListFragment) f;
            }
        }
        BriefVideoListFragment shorts = brief;
        // For "pasta" the stub data yields one short video.
        AppTest.waitFor("the short results", () -> shorts.videoAdapter.getData().size() == 1);
        assertEquals("Ten second pasta", shorts.videoAdapter.getItem(0).getTitle());

        // A new keyword entered on the result screen reloads the same fragment's list, which then
        // holds only "Cat meets cucumber".
        activity.searchEditText.setText("cat");
        AppTest.pressEnter(activity.searchEditText);
        VideoTest.waitFor("the new results", () -> shorts.videoAdapter.getData().size() == 1
                && "Cat meets cucumber".equals(shorts.videoAdapter.getItem(0).getTitle()));
    }
}
