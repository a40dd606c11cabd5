/*
 * Opens the coupon list screen through AppRouter as the app would, in normal or select mode, and
 * checks its three tabs and the select-mode result. open starts the route from a host activity and
 * builds the CouponListActivity it started. It then switches the tab pager and waits, first for
 * the wanted list fragment to exist among the tab host's children, then for that list's data. The
 * tests read adapter items, row texts, the details dialog and, in select mode, the activity
 * result.
 */
package com.brabezo.www.app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brabezo.app.R;
import com.brabezo.www.app.coupon.fragment.AlreadyUsedListFragment;
import com.brabezo.www.app.coupon.fragment.BaseCouponListFragment;
import com.brabezo.www.app.coupon.fragment.InvalidListFragment;
import com.brabezo.www.app.coupon.fragment.UnusedListFragment;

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

/** Coupons (CouponListActivity): unused, used and expired tabs, details, and the select mode of the order screen. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobTest {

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

    /** The coupon screen as its route opens it, showing the tab of the given list type, once loaded. */
    private <T extends BaseCouponListFragment> T open(boolean select, int ticketId, int tab, Class<T> type) {
        // OrderScreens.host gives an activity to start the route from, and openNext builds the
        // activity that route started.
        Activity host = OrderScreens.host();
        AppRouter.openCouponList(host, select, ticketId);
        CouponListActivity activity = OrderScreens.openNext(host, CouponListActivity.class);
        CouponListFragment tabs = (CouponListFragment) activity.getSupportFragmentManager().findFragmentByTag("CouponListFragment");
        tabs.getContentViewPager().setCurrentItem(tab);
        // The list is found by class among the child fragments, since it exists only after the
        // pager creates that tab; the wait covers that delay.
        AppTest.waitFor("the tab", () -> tabs.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        T list = type.cast(tabs.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
        AppTest.waitFor("the coupons", list::isDataLoaded);
        return list;
    }

    @Test
    public void eachTabListsItsCouponsAndATapShowsTheDetails() {
        // Tab 0 holds one unused coupon, shown on its row as 10.0.
        UnusedListFragment unused = open(false, 0, 0, UnusedListFragment.class);
        assertEquals(1, unused.getAdapter().getData().size());
        assertEquals("10.0", OrderScreens.text(OrderScreens.row(unused.recyclerView, 0), R.id.moneyTextView));

        // Outside select mode a row tap shows CouponDetailsDialog, which is read back as the
        // latest dialog.
        OrderScreens.click(OrderScreens.row(unused.recyclerView, 0));
        CouponDetailsDialog details = (CouponDetailsDialog) ShadowDialog.getLatestDialog();
        assertTrue(details.isShowing());
        assertEquals("未使用", details.statusTextView.getText().toString());

        // Each open call builds a new screen; tab 1 lists used coupons and tab 2 expired ones.
        assertEquals(5.0f, open(false, 0, 1, AlreadyUsedListFragment.class).getAdapter().getItem(0).getPrice(), 0);
        InvalidListFragment invalid = open(false, 0, 2, InvalidListFragment.class);
        assertEquals("已失效", invalid.getAdapter().getItem(0).getStatusStr());
        assertEquals(20.0f, invalid.getAdapter().getItem(0).getPrice(), 0);
    }

    @Test
    public void inSelectModeATapReturnsTheCouponAndTappingTheChosenOneClearsIt() {
        // Select mode with no chosen ticket (id 0): a tap sets RESULT_OK with the tapped coupon,
        // ticket 1, as the coupon extra and finishes the activity.
        UnusedListFragment unused = open(true, 0, 0, UnusedListFragment.class);
        OrderScreens.click(OrderScreens.row(unused.recyclerView, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(unused.getActivity()).getResultCode());
        assertEquals(1, ((Coupon) shadowOf(unused.getActivity()).getResultIntent().getSerializableExtra("coupon")).getTicketId());
        assertTrue(unused.getActivity().isFinishing());

        // Opened again with ticket 1 already chosen, a tap on that same coupon returns RESULT_OK
        // with no coupon extra, which clears the choice.
        UnusedListFragment again = open(true, 1, 0, UnusedListFragment.class);
        OrderScreens.click(OrderScreens.row(again.recyclerView, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(again.getActivity()).getResultCode());
        assertNull(shadowOf(again.getActivity()).getResultIntent().getSerializableExtra("coupon"));
    }
}
