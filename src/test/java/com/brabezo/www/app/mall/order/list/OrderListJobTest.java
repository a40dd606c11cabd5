/*
 * Checks the my-orders screen for a logged-in user, opened at a given tab through the router. The
 * page helper waits until that tab is selected and its list holds the expected rows, at 5 rows per
 * order. The tests then read the rows and press the row button, checking the stub server's stored
 * status or the screen that the button starts. The unpaid test also checks the tab badge and that
 * scrolling loads the next page.
 */
package com.brabezo.www.app.mall.order.list;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.app.Activity;
import android.view.View;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.list.fragment.BaseOrderListFragment;
import com.brabezo.www.app.mall.order.pay.OrderPayActivity;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** My orders: the mall My links open their tab, each tab lists its status page by page, row buttons act. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
        AppTest.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list page of the selected tab once it has this many rows (5 per order). */
    private static BaseOrderListFragment page(OrderListActivity activity, int tab, int rows) {
        OrderTabFragment tabs = (OrderTabFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderTabFragment");
        // The selected tab is checked before its page is fetched, because the adapter's pages
        // exist only once the tab layout is built.
        AppTest.waitFor("tab " + tab, () -> tabs.getTabLayout() != null && tabs.getTabLayout().getSelectedTabPosition() == tab);
        BaseOrderListFragment page = (BaseOrderListFragment) tabs.getAdapter().getItem(tab);
        AppTest.waitFor(rows + " rows", () -> page.adapter != null && page.adapter.getItemCount() == rows);
        return page;
    }

    @Test
    public void thePendingReceiptLinkOpensItsTabAndConfirmingReceiptMovesTheOrder() {
        Activity host = OrderScreens.host();
        AppRouter.openPendingOrders(host); // mall My "待收货"
        OrderListActivity activity = OrderScreens.openNext(host, OrderListActivity.class);
        // Tab 2 holds one order here, so 5 rows: positions 1 to 4 give its status, goods, item
        // count and button.
        BaseOrderListFragment page = page(activity, 2, 5);
        assertEquals("待收货", text(OrderScreens.row(page.recyclerView, 1), R.id.statusTextView));
        assertEquals("Ceramic mug", text(OrderScreens.row(page.recyclerView, 2), R.id.goodsNameTextView));
        assertEquals("共2件商品", text(OrderScreens.row(page.recyclerView, 3), R.id.numberTextView));
        View button = OrderScreens.row(page.recyclerView, 4).findViewById(R.id.nextButton);
        assertEquals("确认收货", text(button));

        button.performClick();
        OrderScreens.confirm();
        AppTest.waitFor("the receipt", () -> server.store.find("orders", "order_id", "2").get("status").getAsInt() == 4);
        // Once confirmed, the order leaves this tab, and the list reloads to zero rows.
        AppTest.waitFor("the reload", () -> page.adapter.getItemCount() == 0);
    }

    @Test
    public void theUnpaidTabCountsOnItsBadgePagesAndItsButtonOpensPayment() {
        int newest = 0;
        // Twelve unpaid orders are created, and newest keeps the id of the last one.
        for (int i = 0; i < 12; i++) {
            newest = OrderScreens.unpaidOrder(server, 0);
        }
        Activity host = OrderScreens.host();
        AppRouter.openShippedOrders(host); // mall My "待付款"
        OrderListActivity activity = OrderScreens.openNext(host, OrderListActivity.class);
        // The first page shows 10 of the 12 orders, so 50 rows.
        BaseOrderListFragment page = page(activity, 1, 50);
        OrderTabFragment tabs = (OrderTabFragment) activity.getSupportFragmentManager().findFragmentByTag("OrderTabFragment");
        AppTest.waitFor("the badge", () -> "12".equals(text(tabs.getTabLayout().getTabAt(1).getCustomView(), R.id.redNumberTextView)));

        View button = OrderScreens.row(page.recyclerView, 4).findViewById(R.id.nextButton);
        assertEquals("付款", text(button));
        button.performClick();
        OrderPayActivity pay = OrderScreens.openNext(activity, OrderPayActivity.class);
        // The first row's button pays the newest order, because the list shows newest first.
        assertEquals(newest, pay.getIntent().getIntExtra("orderId", 0));

        page.recyclerView.scrollBy(0, 1000000);
        // Scrolling to the end loads the remaining 2 orders: 50 + 2 × 5 = 60 rows.
        AppTest.waitFor("the second page", () -> page.adapter.getItemCount() == 60);
    }
}
