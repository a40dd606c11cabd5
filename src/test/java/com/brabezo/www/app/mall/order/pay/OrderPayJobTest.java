/*
 * Drives the order payment screen against a stub server that is started and logged in before each
 * test and stopped after it. openPay routes a host activity to the pay page and waits for the
 * order code to appear. status reads an order's status straight from the server store, so each
 * test checks what was saved as well as what the screen shows. The tests cover a payment that
 * comes back unpaid, a payment method that reports it is not installed, the confirm page across a
 * rotation, and an order old enough to close the page.
 */
package com.brabezo.www.app.mall.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.OrderScreens.text;

import android.app.Activity;

import com.brabezo.app.R;

import app.navigation.AppRouter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Paying an order: the stand-ins answer unpaid (Alipay cancelled, WeChat not installed). */
@RunWith(RobolectricTestRunner.class)
public class OrderPayJobTest {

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
     * The order code label is filled only once the order has arrived, so this waits on it before
     * any price or timer check. The expected text is the label prefix, then 2099, then the id; id
     * 7 gives 订单号：20997.
     */
    private OrderPayActivity openPay(int orderId) {
        Activity host = OrderScreens.host();
        AppRouter.openOrderPay(host, orderId);
        OrderPayActivity pay = OrderScreens.openNext(host, OrderPayActivity.class);
        AppTest.waitFor("the order", () -> text(pay.orderCodeTextView).equals("订单号：2099" + orderId));
        return pay;
    }

    /**
     * Reads the status from the server store rather than from the screen. Every test here expects
     * 1 for an order that stays unpaid.
     */
    private int status(int orderId) {
        return server.store.find("orders", "order_id", String.valueOf(orderId)).get("status").getAsInt();
    }

    @Test
    public void alipayAnswersNotPaidTheWaitClosesAndTheOrderStaysUnpaid() {
        int id = OrderScreens.unpaidOrder(server, 0);
        OrderPayActivity pay = openPay(id);
        assertEquals("¥59.0", text(pay.priceTextView));
        // The countdown is matched by a pattern that accepts 29 or 30 minutes, so a tick between
        // booking and reading does not fail it. The label text itself is the failure message.
        assertTrue(text(pay.timeTextView), text(pay.timeTextView).matches("00:(29|30):\\d\\d"));

        // Pressing pay before any method row is picked must only toast the choose-a-payment-method
        // prompt.
        OrderScreens.click(pay.findViewById(R.id.payButton));
        assertEquals("请选择支付方式", AppTest.latestToast());

        // Row 0 answers not paid. The wait dialog shows at once and must close when the answer
        // arrives, leaving the page open with no next activity and the status still 1.
        OrderScreens.row(pay.payListView, 0).performClick();
        pay.findViewById(R.id.payButton).performClick();
        assertTrue(pay.waitDialog.isShowing());
        AppTest.waitFor("the unpaid answer", () -> !pay.waitDialog.isShowing());
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, status(id));
    }

    @Test
    public void thePaymentWaitPageKeepsItsOrderThroughARotationAndDropsItOnClose() {
        int id = OrderScreens.unpaidOrder(server, 0);
        OrderPayActivity pay = openPay(id);
        // As a successful payment opens it, with the pay page's order held.
        AppRouter.openConfirmPay(pay);
        // The confirm page is built from the intent the pay page just started, so it receives the
        // same extras the app passes.
        org.robolectric.android.controller.ActivityController<ConfirmPayActivity> confirm =
                org.robolectric.Robolectric.buildActivity(ConfirmPayActivity.class, shadowOf(pay).getNextStartedActivity()).setup();

        // recreate simulates a rotation, and the order code must still show on the new instance.
        confirm.recreate();
        assertFalse(confirm.get().isFinishing());
        assertEquals("订单号：2099" + id, text(confirm.get().orderCodeTextView));

        // The close click is followed by the lifecycle down to destroy, after which the shared
        // OrderHolder must hold no order.
        confirm.get().findViewById(R.id.closeImageView).performClick();
        confirm.pause().stop().destroy();
        assertNull(app.mall.order.OrderHolder.getInstance().getOrder());
    }

    @Test
    public void weChatNotInstalledShowsItsMessage() {
        int id = OrderScreens.unpaidOrder(server, 0);
        OrderPayActivity pay = openPay(id);
        // Row 1 answers with the not-installed message. The test waits for that toast, then
        // expects no wait dialog and an unchanged status.
        OrderScreens.row(pay.payListView, 1).performClick();
        pay.findViewById(R.id.payButton).performClick();
        AppTest.waitFor("the WeChat answer", () -> "当前设备上未安装微信，请自行安装后再使用该功能！".equals(AppTest.latestToast()));
        assertFalse(pay.waitDialog.isShowing());
        assertEquals(1, status(id));
    }

    @Test
    public void anExpiredOrderClosesThePage() {
        // 1801 is passed where the other tests pass 0. With that value the page finishes itself
        // and toasts that the order has expired.
        int id = OrderScreens.unpaidOrder(server, 1801);
        Activity host = OrderScreens.host();
        AppRouter.openOrderPay(host, id);
        OrderPayActivity pay = OrderScreens.openNext(host, OrderPayActivity.class);
        AppTest.waitFor("the expiry", () -> pay.isFinishing());
        assertEquals("订单已过期", AppTest.latestToast());
    }
}
