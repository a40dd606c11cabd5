/*
 * Checks the mall's My tab for a logged-in user who has two unpaid orders. The test checks the
 * account name, waits for the unpaid badge on the first order tab, then checks that each order tab
 * and menu row starts the expected screen. Login and the orders are created before the mall opens,
 * because the tab reads them when it loads.
 */
package com.brabezo.www.app.mall.my;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.content.Intent;

import com.brabezo.app.R;
import com.brabezo.www.app.coupon.CouponListActivity;
import com.brabezo.www.app.mall.MallActivity;
import com.brabezo.www.app.mall.comment.my.MyCommentActivity;
import com.brabezo.www.app.mall.order.list.OrderListActivity;
import com.brabezo.www.app.mall.receive.list.ReceiveAddressListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MallScreens;
import testsupport.OrderScreens;
import testsupport.VideoTest;

/** The mall "My" tab: account header, unpaid badge, order tabs and menu links. */
@RunWith(RobolectricTestRunner.class)
public class MallMyJobTest {

    /**
     * Unlike the other suites, setUp here does not log in; the single test does it itself before
     * seeding orders.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theHeaderShowsTheAccountAndTheUnpaidCountAndTheLinksOpenTheirScreens() {
        AppTest.login(server, "13800000001");
        // The two unpaid orders created here are what the badge on tab row 0 must count.
        OrderScreens.unpaidOrder(server, 0);
        OrderScreens.unpaidOrder(server, 0);
        MallActivity mall = MallScreens.openMall();
        // Tab position 3 is the My tab.
        mall.tabTabLayout.getTabAt(3).select();
        MyFragment my = MallScreens.fragment(mall, MyFragment.class);
        assertEquals("Demo User", text(my.headView.nameTextView));
        // the first count can come back before the tabs are built (it is then dropped, as the
        // fragment says); pulling to refresh asks again
        VideoTest.waitFor("the tabs", () -> my.tabAdapter != null && my.refreshLayout.isEnableRefresh());
        // autoRefresh is only called once the refresh layout is enabled and the tab adapter
        // exists, so the refreshed count has somewhere to land.
        my.refreshLayout.autoRefresh();
        VideoTest.waitFor("the unpaid badge", () -> my.tabAdapter != null
                && "2".equals(text(OrderScreens.row(my.headView.tabListView, 0), R.id.redPointTextView)));

        // Tab rows 0, 1, 2 and 3 carry tabIndex 1, 2, 3 and 0 to the order list. The default of -1
        // would show a missing extra.
        Intent unpaid = MallScreens.opens(mall, OrderScreens.row(my.headView.tabListView, 0), OrderListActivity.class);
        assertEquals(1, unpaid.getIntExtra("tabIndex", -1));
        assertEquals(2, MallScreens.opens(mall, OrderScreens.row(my.headView.tabListView, 1), OrderListActivity.class).getIntExtra("tabIndex", -1));
        assertEquals(3, MallScreens.opens(mall, OrderScreens.row(my.headView.tabListView, 2), OrderListActivity.class).getIntExtra("tabIndex", -1));
        assertEquals(0, MallScreens.opens(mall, OrderScreens.row(my.headView.tabListView, 3), OrderListActivity.class).getIntExtra("tabIndex", -1));
        // Menu rows 1 to 3 are checked only for the screen they start; row 0 is not exercised.
        MallScreens.opens(mall, OrderScreens.row(my.recyclerView, 1), CouponListActivity.class);
        MallScreens.opens(mall, OrderScreens.row(my.recyclerView, 2), MyCommentActivity.class);
        MallScreens.opens(mall, OrderScreens.row(my.recyclerView, 3), ReceiveAddressListActivity.class);
    }
}
