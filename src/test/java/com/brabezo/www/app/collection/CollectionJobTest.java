/*
 * Logs in user 31, builds CollectionActivity and drives the three tabs of its CollectionFragment
 * against the stub server's seeded collections. open selects a tab by index and waits until that
 * tab's list has loaded; marked asks the server store whether user 31 still has a mark of a given
 * type for an info id. The tests uncollect by swiping a row's menu, then check the list, the count
 * in the tab title and the server mark.
 */
package com.brabezo.www.app.collection;

import static org.junit.Assert.assertEquals;

import com.brabezo.www.app.collection.goods.GoodsListFragment;
import com.brabezo.www.app.collection.video.BaseVideoListFragment;
import com.brabezo.www.other.fragment.load.BaseLoadListViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import stubserver.VideoEndpoints;
import testsupport.AppTest;
import testsupport.MyScreens;

/** Collections (CollectionActivity, from the My tab's counter): short videos, videos and goods, with uncollect. */
@RunWith(RobolectricTestRunner.class)
public class CollectionJobTest {

    private StubServer server;
    private CollectionFragment tabs;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // The content fragment is found by its tag.
        tabs = (CollectionFragment) activity.getSupportFragmentManager().findFragmentByTag("CollectionFragment");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Selects the tab and waits for its list. */
    private BaseLoadListViewFragment<?> open(int index) {
        tabs.getContentViewPager().setCurrentItem(index);
        // Each tab entry holds its fragment, and every one of them is cast to
        // BaseLoadListViewFragment.
        BaseLoadListViewFragment<?> list = (BaseLoadListViewFragment<?>) tabs.tabs.get(index).fragment;
        AppTest.waitFor("the list", () -> list.isDataLoaded());
        return list;
    }

    private boolean marked(int type, int infoId) {
        synchronized (server.store) {
            // Non-null means user 31 still has a mark of this type for that info id.
            return VideoEndpoints.meta(server.store, 31, type, infoId) != null;
        }
    }

    @Test
    public void eachTabListsItsCollectionsWithTheCountInItsTitle() {
        BaseVideoListFragment brief = (BaseVideoListFragment) open(tabs.briefIndex);
        BaseVideoListFragment videos = (BaseVideoListFragment) open(tabs.videoIndex);
        GoodsListFragment goods = (GoodsListFragment) open(tabs.goodsIndex);

        // Each title shows its count in parentheses, with one seeded item per tab.
        assertEquals("短视频(1)", MyScreens.tabTitle(tabs.tabs.get(tabs.briefIndex)));
        assertEquals("视频(1)", MyScreens.tabTitle(tabs.tabs.get(tabs.videoIndex)));
        assertEquals("商品(1)", MyScreens.tabTitle(tabs.tabs.get(tabs.goodsIndex)));
        assertEquals("Morning run by the river", brief.adapter.getItem(0).getInfoArr().getTitle());
        assertEquals("Mountain Story", videos.adapter.getItem(0).getInfoArr().getTitle());
        assertEquals("Cotton T-shirt", goods.adapter.getItem(0).getInfoArr().getTitle());
    }

    @Test
    public void uncollectingAVideoRemovesItOnceTheServerAgrees() {
        BaseVideoListFragment brief = (BaseVideoListFragment) open(tabs.briefIndex);
        MyScreens.swipeMenu(brief.recyclerView, 0);

        // The row leaving the list is what the test waits for; the tab title must then show 0.
        AppTest.waitFor("the row to go", () -> brief.adapter.getData().isEmpty());
        assertEquals("短视频(0)", MyScreens.tabTitle(tabs.tabs.get(tabs.briefIndex)));
        // The short video's server mark, type 3 for info 1, must be gone.
        assertEquals(false, marked(3, 1));
        // Swipe menus must still be enabled after the removal.
        assertEquals(true, brief.recyclerView.isSwipeItemMenuEnabled());
    }

    @Test
    public void uncollectingGoodsSendsTheGoodsMark() {
        GoodsListFragment goods = (GoodsListFragment) open(tabs.goodsIndex);
        MyScreens.swipeMenu(goods.recyclerView, 0);

        AppTest.waitFor("the row to go", () -> goods.adapter.getData().isEmpty());
        // For goods, the server mark of type 4 is polled on its own after the row has gone.
        AppTest.waitFor("the server", () -> !marked(4, 1));
        assertEquals("商品(0)", MyScreens.tabTitle(tabs.tabs.get(tabs.goodsIndex)));
    }
}
