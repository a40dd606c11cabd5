/*
 * Checks the VIP tab of MainActivity. VipVideoFragment builds one tab and one pager page per
 * top-level category from the stub server, rebuilds them on refresh, and routes search through
 * SearchActivity's result into ResultActivity. The second test drives one category page,
 * VideoListFragment: its header holds a pager and a new-video ticker, and each row below it holds
 * a sub-category with a switch, a "more" link and covers. openTab is package-visible, so other
 * tests in this package can reuse it.
 */
package com.brabezo.www.app.video.vip.list2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brabezo.app.R;
import com.brabezo.www.app.main.MainActivity;
import com.brabezo.www.app.video.search.input.SearchActivity;
import com.brabezo.www.app.video.search.result.ResultActivity;
import com.brabezo.www.app.video.vip.filter.VideoFilterActivity;
import com.brabezo.www.app.video.vip.play.VipVideoPlayActivity;

import app.vip.list.CategoryVideos;

import app.common.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;

/** The VIP tab: one tab and one category page per top category from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipVideoTabJobTest {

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

    /**
     * Selects tab index 2 and returns the first attached VipVideoFragment. It fails the test with
     * an AssertionError if selecting the tab attached none.
     */
    static VipVideoFragment openTab(MainActivity main) {
        main.tabTabLayout.getTabAt(2).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VipVideoFragment) {
                return (VipVideoFragment) f;
            }
        }
        throw new AssertionError("no VIP tab");
    }

    @Test
    public void theTabShowsOneTabPerCategoryRefreshesAndSearches() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VipVideoFragment tab = openTab(main);
        // The stub data starts with two enabled categories. tabTabLayout stays null until the
        // fragment's view is created, hence the null check.
        AppTest.waitFor("the category tabs", () -> tab.tabTabLayout != null && tab.tabTabLayout.getTabCount() == 2);
        assertEquals(2, tab.contentViewPager.getAdapter().getCount());
        assertEquals("Series", ((TextView) tab.tabTabLayout.getTabAt(1).getCustomView().findViewById(R.id.titleTextView)).getText().toString());

        // Enabling category 3 in the store and then refreshing must add a third tab. This shows
        // the tabs are rebuilt from a fresh request.
        server.store.find("video_categories", "category_id", "3").addProperty("status", 1);
        tab.refreshLayout.autoRefresh();
        AppTest.waitFor("the refreshed tabs", () -> tab.tabTabLayout.getTabCount() == 3);

        tab.searchTextView.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen's result is fed back by hand. The tab must then start ResultActivity
        // with the Keyword extra copied to keyword, and with defaultTabIndex 1.
        shadowOf(main).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("Keyword", "River"));
        Intent results = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("River", results.getStringExtra("keyword"));
        assertEquals(1, results.getIntExtra("defaultTabIndex", 0));
    }

    @Test
    public void theCategoryPageShowsTheHeaderAndOneRowPerSubCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VipVideoFragment tab = openTab(main);
        AppTest.waitFor("the first page", () -> tab.adapter != null && tab.adapter.getCurrentFragment() != null);
        VideoListFragment page = tab.adapter.getCurrentFragment();
        // The page's adapter holds three CategoryVideos rows, and its header pager also holds
        // three items.
        AppTest.waitFor("the rows", () -> page.getAdapter() != null && page.getAdapter().getData().size() == 3);
        assertEquals(3, page.pageView.getAdapter().getItems().size());
        assertEquals("Long Road", page.newVideoTextView.getDataList().get(0).getTitle());
        CategoryVideos drama = page.getAdapter().getData().get(0);
        assertEquals("Drama", drama.getCategory().getName());
        assertEquals(4, drama.getVideos().size());

        // Drama is index 0 of getData but shows at adapter position 1, so one position comes
        // before the data rows.
        View row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Drama", ((TextView) row.findViewById(R.id.categoryNameTextView)).getText().toString());
        // The switch replaces the row's four videos with the next batch, of which the stub data
        // leaves one. The test watches the same CategoryVideos object, so the switch must change
        // it in place.
        row.findViewById(R.id.switchLayout).performClick();
        AppTest.waitFor("the next four", () -> drama.getVideos().size() == 1);
        assertEquals("Mountain Story", drama.getVideos().get(0).getTitle());

        // The row is re-read after the switch, so the clicks below hit the row as it is now bound.
        row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.moreLayout).performClick();
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The "more" link passes the parent category as categoryPid 1 and the row's sub-category
        // as categoryId 11.
        assertEquals(1, filter.getIntExtra("categoryPid", 0));
        assertEquals(11, filter.getIntExtra("categoryId", 0));

        row.findViewById(R.id.coverLayout0).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(VipVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The first cover of the row opens the player for video 4.
        assertEquals(4, play.getIntExtra("vId", 0));
    }
}
