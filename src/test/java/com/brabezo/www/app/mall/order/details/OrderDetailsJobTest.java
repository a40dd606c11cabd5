/*
 * Covers order details for a logged-in user: opening them from a row of the all-orders list, and
 * the status-dependent operations on the stub server's orders. The tests cancel an unpaid order,
 * confirm receipt of order 2, and check that a cancel refused by the server leaves the screen
 * open. Results are checked both on the screen and through the status stored for the order.
 */
package com.brabezo.www.app.mall.order.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.app.Activity;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.operation.Pay;
import com.brabezo.www.app.mall.order.list.OrderListActivity;
import com.brabezo.www.app.mall.order.list.OrderTabFragment;
import com.brabezo.www.app.mall.order.list.fragment.BaseOrderListFragment;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Order details from the list, and its operations by status: cancel an unpaid order, confirm receipt. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsJobTest {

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

    /**
     * Reads the status the stub server holds for the order, so assertions see what the app's
     * request changed rather than what the screen shows.
     */
    private int status(int orderId) {
        return server.store.find("orders", "order_id", String.valueOf(orderId)).get("status").getAsInt();
    }

    @Test
    public void aListRowOpensTheDetailsWithAddressGoodsTotalsInfoAndNewestTracking() {
        Activity host = OrderScreens.host();
        AppRouter.openAllOrders(host);
        OrderListActivity list = OrderScreens.openNext(host, OrderListActivity.class);
        OrderTabFragment tabs = (OrderTabFragment) list.getSupportFragmentManager().findFragmentByTag("OrderTabFragment");
        AppTest.waitFor("the tabs", () -> tabs.getAdapter() != null);
        BaseOrderListFragment all = (BaseOrderListFragment) tabs.getAdapter().getItem(0);
        // Waiting for a fixed item count makes sure every order row is built before a row is
        // clicked by position.
        AppTest.waitFor("three orders", () -> all.adapter != null && all.adapter.getItemCount() == 16);
        OrderScreens.row(all.recyclerView, 7).performClick(); // order 2 (newest first, 5 rows + 1 per goods)

        BaseOrderDetailsActivity details = OrderScreens.openNext(list, BaseOrderDetailsActivity.class);
        assertEquals(2, details.getIntent().getIntExtra("orderId", 0));
        // The tracking line is loaded separately from the rest of the details, so the test waits
        // for it before reading the other fields.
        AppTest.waitFor("the tracking line", () -> "Out for delivery".equals(text(details.headViewObject.logTextView)));
        assertEquals("待收货", text(details.headViewObject.statusTextView));
        assertEquals("Demo User", text(details.headViewObject.receiveNameTextView));
        assertEquals("广东省 广州市 天河区 1 Tianhe Road", text(details.headViewObject.receiveAddressTextView));
        assertEquals("Demo Shop", text(details.headViewObject.shopNameTextView));
        assertEquals("Ceramic mug", text(OrderScreens.row(details.recyclerView, 1), R.id.goodsNameTextView));
        assertEquals("退换", text(OrderScreens.row(details.recyclerView, 1), R.id.retreatTextView));
        assertEquals("Leave at the door", text(details.footViewObject.remarksTextView));
        assertEquals("¥51.0", text(details.footViewObject.priceTextView));
        // Only the start of the info text is compared, up to the creation-time label, so the time
        // value itself is not fixed.
        assertTrue(text(details.footViewObject.infoTextView).startsWith("订单编号：202401020000000002\n支付方式：微信支付\n交易号：T0002\n创建时间："));
    }

    @Test
    public void cancellingAnUnpaidOrderClosesTheDetails() {
        int id = OrderScreens.unpaidOrder(server, 0);
        BaseOrderDetailsActivity details = OrderScreens.openDetails(id);
        // An unpaid order gets the Pay operation, which holds the cancel button used next.
        assertTrue(details.operation instanceof Pay);

        details.operationLayout.findViewById(R.id.cancelOrderButton).performClick();
        AppTest.waitFor("the details to close", details::isFinishing);
        // The details screen finishes with RESULT_OK, and the server has moved the order to status
        // 6.
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals(6, status(id));
    }

    @Test
    public void confirmingReceiptMovesTheOrderToEvaluation() {
        BaseOrderDetailsActivity details = OrderScreens.openDetails(2);
        details.operationLayout.findViewById(R.id.nextButton).performClick();
        // Confirming receipt first asks for confirmation, which OrderScreens.confirm accepts.
        OrderScreens.confirm();
        AppTest.waitFor("the details to close", details::isFinishing);
        assertEquals(4, status(2));
    }

    @Test
    public void aRefusedCancelKeepsTheDetailsOpen() {
        int id = OrderScreens.unpaidOrder(server, 0);
        BaseOrderDetailsActivity details = OrderScreens.openDetails(id);
        // The store is changed after the screen loaded, so the screen still offers cancel while
        // the server now refuses it.
        server.store.find("orders", "order_id", String.valueOf(id)).addProperty("status", 2); // paid meanwhile

        details.operationLayout.findViewById(R.id.cancelOrderButton).performClick();
        AppTest.waitFor("the refusal", () -> "只有待付款的订单才能取消".equals(AppTest.latestToast()));
        // After the refusal the wait dialog is gone and the screen stays open, so the user can
        // still act on the order.
        assertTrue(!details.isFinishing() && !((Pay) details.operation).waitDialog.isShowing());
    }
}
