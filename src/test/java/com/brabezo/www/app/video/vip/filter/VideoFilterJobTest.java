/*
 * Opens VideoFilterActivity directly with a parent and a child category id, then checks that the
 * option rows in the list header drive the paged video list. VideoFilterListFragment holds the
 * option adapters and the video adapter. The test reads their data, clicks header rows, and waits
 * for the list to be replaced after each choice. No one logs in, so every request is made as a
 * guest.
 */
package com.brabezo.www.app.video.vip.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.app.R;

import java.util.ArrayList;
import java.util.List;

import app.common.account.AccountManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.VipTest;

/** The filter screen opened from a category row's "more": title, option rows, the filtered list. */
@RunWith(RobolectricTestRunner.class)
public class VideoFilterJobTest {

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
     * Copies the video adapter's titles in order, so a whole page can be compared with an expected
     * list.
     */
    private static List<String> titles(VideoFilterListFragment list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.videoAdapter.getData().size(); i++) {
            titles.add(list.videoAdapter.getData().get(i).getTitle());
        }
        return titles;
    }

    /**
     * The option rows sit in the video adapter's header. Each row is measured and laid out by
     * hand, at 2000 by 100 pixels, before the click, so the clicked position has a bound view
     * holder; otherwise findViewHolderForAdapterPosition returns null.
     */
    private static void click(VideoFilterListFragment list, int rowId, int position) {
        RecyclerView row = list.videoAdapter.getHeaderLayout().findViewById(rowId);
        row.measure(0, 0);
        row.layout(0, 0, 2000, 100);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theOptionsFilterThePagedList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFilterActivity.class);
        // The parent and child ids are the same pair the VIP tab passes for the first
        // sub-category's "more" link.
        intent.putExtra("categoryPid", 1);
        intent.putExtra("categoryId", 11);
        VideoFilterActivity activity = Robolectric.buildActivity(VideoFilterActivity.class, intent).setup().get();
        VideoFilterListFragment list = (VideoFilterListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentLayout);
        AppTest.waitFor("the title", () -> "Movies".equals(((TextView) activity.findViewById(R.id.titleTitle)).getText().toString()));
        // The expected counts are four category options and three attr3 options. The child
        // category is expected to show as selected at position 1, after the position-0 entry that
        // the later click uses to widen the list.
        AppTest.waitFor("the options", () -> list.categoryAdapter.getData().size() == 4 && list.attr3Adapter.getData().size() == 3);
        assertTrue(list.categoryAdapter.getData().get(1).isSelector());
        AppTest.waitFor("the drama list", () -> list.videoAdapter.getData().size() == 5);
        assertEquals("Long Road", titles(list).get(0));

        // Choices are cumulative. Attr1 position 2 cuts the five drama titles to two, category
        // position 0 then widens the list to four, and default type position 2 leaves one.
        click(list, R.id.attr1RecyclerView, 2);
        VipTest.waitAdvancing("drama from overseas", () -> titles(list).equals(java.util.Arrays.asList("Long Road", "Locked Room")));
        click(list, R.id.categoryRecyclerView, 0);
        VipTest.waitAdvancing("all movies from overseas", () -> list.videoAdapter.getData().size() == 4);
        click(list, R.id.defaultTypeRecyclerView, 2);
        VipTest.waitAdvancing("the recommended ones", () -> titles(list).equals(java.util.Arrays.asList("City Lights")));
    }
}
