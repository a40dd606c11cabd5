/*
 * Drives the fans-and-follows screen against a local server, with the user logged in before
 * ConcernActivity is built so its tabs load that user's lists. Each test opens one tab through
 * open, which switches the view pager and waits for that tab's list to load. It then clicks follow
 * buttons in the rows and checks two things: the button text, and the server's follow rows as read
 * by follows. Every access to server.store here is made while holding the store's lock.
 */
package com.brabezo.www.app.concern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.brabezo.app.R;
import com.brabezo.www.app.concern.fans.FansListFragment;
import com.brabezo.www.app.concern.follow.shop.ShopListFragment;
import com.brabezo.www.app.concern.follow.user.FollowUserListFragment;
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
import testsupport.OrderScreens;

/** Fans and follows (ConcernActivity, from the My tab's fans counter): follow back, unfollow users and shops. */
@RunWith(RobolectricTestRunner.class)
public class ConcernJobTest {

    private StubServer server;
    private ConcernActivity activity;
    /**
     * The tab host fragment, found by the tag ConcernActivity adds it under; its tabs list and its
     * tab index fields pick each list fragment.
     */
    private ConcernFragment tabs;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        // Login comes before the activity is built, so the first list requests are made as this
        // user.
        AppTest.login(server, "13800000031");
        activity = Robolectric.buildActivity(ConcernActivity.class).setup().get();
        tabs = (ConcernFragment) activity.getSupportFragmentManager().findFragmentByTag("ConcernFragment");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Selects the tab in the pager and casts that tab's fragment to the shared list base. It
     * returns only once the list reports its data loaded, so callers can read rows and adapter
     * items at once.
     */
    private BaseLoadListViewFragment<?> open(int index) {
        tabs.getContentViewPager().setCurrentItem(index);
        BaseLoadListViewFragment<?> list = (BaseLoadListViewFragment<?>) tabs.tabs.get(index).fragment;
        AppTest.waitFor("the list", () -> list.isDataLoaded());
        return list;
    }

    /**
     * OrderScreens.row gives the row view at that adapter position, and the follow button is
     * looked up inside it.
     */
    private Button followButton(BaseLoadListViewFragment<?> list, int row) {
        return OrderScreens.row(list.recyclerView, row).findViewById(R.id.followButton);
    }

    /**
     * True when VideoEndpoints.meta finds a row for user 31 with this type and info id; these
     * tests use type 1 for followed users and type 2 for shops.
     */
    private boolean follows(int type, int infoId) {
        synchronized (server.store) {
            return VideoEndpoints.meta(server.store, 31, type, infoId) != null;
        }
    }

    @Test
    public void fansShowWhoIsFollowedBackAndAFanCanBeFollowed() {
        FansListFragment fans = (FansListFragment) open(tabs.fansTabIndex);
        // The fans tab title carries the count in brackets, here two fans.
        assertEquals(activity.getString(R.string.concern_my_fans) + "(2)", MyScreens.tabTitle(tabs.tabs.get(tabs.fansTabIndex)));
        assertEquals("Ben Fan", fans.adapter.getItem(0).getUserArr().getNickname());
        // Row 0 is a fan not yet followed back and row 1 is one already followed, so their buttons
        // read differently.
        assertEquals(activity.getString(R.string.not_follow), followButton(fans, 0).getText().toString());
        assertEquals(activity.getString(R.string.already_follow), followButton(fans, 1).getText().toString());

        OrderScreens.click(followButton(fans, 0));

        // Waits for the server's follow row first, then checks that the button text has switched
        // to followed.
        AppTest.waitFor("the follow", () -> follows(1, 33));
        assertEquals(activity.getString(R.string.already_follow), followButton(fans, 0).getText().toString());
    }

    @Test
    public void unfollowingAUserChangesTheButtonOnceTheServerAgrees() {
        FollowUserListFragment users = (FollowUserListFragment) open(tabs.followUserTabIndex);
        assertEquals(activity.getString(R.string.concern_follow_user) + "(1)", MyScreens.tabTitle(tabs.tabs.get(tabs.followUserTabIndex)));
        assertEquals("Ada Fan", users.adapter.getItem(0).getInfoArr().getNickname());

        OrderScreens.click(followButton(users, 0));

        // isUpdateIng is set on the item while its request runs; waiting until it clears means the
        // answer has arrived, so the server and button checks after it see the final state.
        AppTest.waitFor("the unfollow", () -> !users.adapter.getItem(0).isUpdateIng());
        assertFalse(follows(1, 32));
        assertEquals(activity.getString(R.string.not_follow), followButton(users, 0).getText().toString());
    }

    @Test
    public void twoUsersUnfollowedBeforeEitherAnswerEachChangeTheirOwnRow() {
        // Adds a follow of user 33 straight into the store, so the follow-user list holds two rows
        // once reloaded.
        synchronized (server.store) {
            com.google.gson.JsonObject mark = new com.google.gson.JsonObject();
            mark.addProperty("user_id", 31);
            mark.addProperty("type", 1);
            mark.addProperty("info_id", 33);
            mark.addProperty("add_time", "1592000800");
            server.store.table("user_meta").add(mark);
        }
        FollowUserListFragment users = (FollowUserListFragment) open(tabs.followUserTabIndex);
        users.reload();
        testsupport.VipTest.waitAdvancing("both users", () -> users.adapter.getData().size() == 2);
        Button first = followButton(users, 0);
        Button second = followButton(users, 1);

        // Both clicks go out before either answer is handled, so each row's in-flight flag and
        // follow state must follow its own request.
        first.performClick();
        second.performClick();

        AppTest.waitFor("both answers", () -> !users.adapter.getItem(0).isUpdateIng() && !users.adapter.getItem(1).isUpdateIng());
        assertFalse(follows(1, 32));
        assertFalse(follows(1, 33));
        assertFalse(users.adapter.getItem(0).isFollow());
        assertFalse(users.adapter.getItem(1).isFollow());
    }

    @Test
    public void aFollowedShopOpensAndCanBeUnfollowed() {
        ShopListFragment shops = (ShopListFragment) open(tabs.shopTabIndex);
        assertEquals("Demo Shop", shops.adapter.getItem(0).getInfoArr().getName());

        // A tap on the row starts the shop screen with the shop's id as the partnerId extra.
        OrderScreens.click(MyScreens.swipeRow(shops.recyclerView, 0));
        Intent shop = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, shop.getIntExtra("partnerId", 0));

        // The swipe menu action unfollows the shop; once the server drops the row, the list is
        // empty and the tab title count reads 0.
        MyScreens.swipeMenu(shops.recyclerView, 0);
        AppTest.waitFor("the unfollow", () -> !follows(2, 1));
        assertTrue(shops.adapter.getData().isEmpty());
        assertEquals(activity.getString(R.string.concern_follow_shop) + "(0)", MyScreens.tabTitle(tabs.tabs.get(tabs.shopTabIndex)));
    }
}
