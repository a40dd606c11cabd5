/*
 * Checks the stored search history through SearchPresenter on a real SearchActivity: its order,
 * length, duplicates and clearing. The test adds fourteen keywords, shows the history and compares
 * the chips in order. It then taps the clear button and checks that both the chips and the stored
 * value are gone. setUp empties the stored history first.
 */
package com.brabezo.www.app.video.search.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.brabezo.app.R;

import org.apmem.tools.layouts.FlowLayout;

import app.common.account.AccountManager;
import app.prefs.DataCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;

/** The local search history: newest first, at most twelve, a keyword once, and the clear button. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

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
    public void theHistoryKeepsTheNewestTwelveOnceEachAndClears() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        // The presenter is built on this activity, so showSearchHistory fills that activity's
        // layout.
        SearchPresenter presenter = new SearchPresenter(activity);
        for (int i = 1; i <= 13; i++) {
            // Adds k1 through k13, each one newer than the last.
            presenter.addSearchHistory("k" + i);
        }
        // Searching an old keyword again brings it to the front; the list is trimmed before that.
        presenter.addSearchHistory("k5");
        presenter.showSearchHistory();
        FlowLayout history = activity.findViewById(R.id.searchHistoryLayout);
        // Fourteen adds hold thirteen distinct keywords, yet the chips show eleven: k5 first, then
        // the rest newest first, with k2 and k1 gone.
        AppTest.waitFor("the history", () -> history.getChildCount() == 11);
        String[] expected = {"k5", "k13", "k12", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) history.getChildAt(i).findViewById(R.id.txtTextView)).getText().toString());
        }

        activity.findViewById(R.id.clearSearchHistoryImageView).performClick();
        AppTest.waitFor("the cleared history", () -> history.getChildCount() == 0);
        // Clearing removes the stored entry, not just the chips.
        assertNull(DataCache.getInstance().get("search_history", null));
    }
}
