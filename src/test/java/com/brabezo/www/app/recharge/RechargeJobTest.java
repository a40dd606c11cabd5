/*
 * Tests RechargeActivity against a stub server with user 31 logged in. setUp waits until the three
 * amounts have loaded. An amount is then tapped and a pay method chosen. The tests check the order
 * written to recharge_orders, the toast shown without an amount, and the WeChat answer. In each
 * case the screen stays open and the balance is unchanged.
 */
package com.brabezo.www.app.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brabezo.app.R;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.MyScreens;
import testsupport.OrderScreens;

/** Recharge (RechargeActivity): amounts from walletConfigUrl, an order from walletRechargeUrl, then the pay stand-ins (unpaid here). */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobTest {

    private StubServer server;
    private RechargeActivity recharge;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        AppTest.login(server, "13800000031");
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The screen is usable only after the three amount rows have loaded.
        AppTest.waitFor("the amounts", () -> recharge.rechargeRecyclerView.adapter6.getData().size() == 3);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The orders are read under the store's lock, since the server writes them from its own
     * thread.
     */
    private List<JsonObject> orders() {
        synchronized (server.store) {
            return server.store.table("recharge_orders");
        }
    }

    /** Taps the pay method: 0 WeChat, 1 Alipay. */
    private void pay(int method) {
        // The method is also the row index in the pay selector list.
        OrderScreens.click(OrderScreens.row(recharge.paySelectorRecyclerView, method));
    }

    @Test
    public void anAlipayRechargeCreatesAnOrderAndStaysOpenWhenNotPaid() {
        // The amount at row 2 is sent as wallet_config_id "2".
        OrderScreens.click(OrderScreens.row(recharge.rechargeRecyclerView, 2));
        // Alipay, row 1, is stored as pay_type "1".
        pay(1);

        AppTest.waitFor("the order", () -> orders().size() == 1 && !recharge.waitDialog.isShowing());
        assertEquals("2", orders().get(0).get("wallet_config_id").getAsString());
        assertEquals("1", orders().get(0).get("pay_type").getAsString());
        MyScreens.settle();
        assertFalse(recharge.isFinishing());
        // No payment completes, so the result is not RESULT_OK and the wallet stays at 0.00.
        assertTrue(shadowOf(recharge).getResultCode() != Activity.RESULT_OK);
        synchronized (server.store) {
            assertEquals("0.00", server.store.find("users", "user_id", "31").get("wallet_total").getAsString());
        }
    }

    @Test
    public void aPayMethodNeedsAnAmountFirst() {
        // Choosing a method with no amount selected only shows a toast and creates no order.
        pay(1);

        assertEquals(recharge.getString(R.string.selector_recharge_money), AppTest.latestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void weChatPayTellsThatWeChatIsMissing() {
        OrderScreens.click(OrderScreens.row(recharge.rechargeRecyclerView, 1));
        pay(0);

        AppTest.waitFor("the WeChat answer", () -> "当前设备上未安装微信，请自行安装后再使用该功能！".equals(AppTest.latestToast()));
        // WeChat, row 0, is stored as pay_type "2". The order exists before the missing-WeChat
        // toast appears.
        assertEquals("2", orders().get(0).get("pay_type").getAsString());
        assertFalse(recharge.isFinishing());
    }
}
