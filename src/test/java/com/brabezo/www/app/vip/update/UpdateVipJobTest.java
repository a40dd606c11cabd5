/*
 * Exercises the VIP upgrade screen against a stub server, with a user logged in by phone number.
 * setUp clears the push account callback, builds the activity and waits until two plans are
 * loaded. Each test then reads the vip_upgrades table through orders while holding the store's
 * lock. The tests cover an unpaid order, paying before a plan is chosen, and an account push after
 * the user's grade is raised, which must close the screen with RESULT_OK.
 */
package com.brabezo.www.app.vip.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brabezo.app.R;
import com.google.gson.JsonObject;

import java.util.List;

import app.push.PushRegistry;
import cn.jpush.android.api.JPushInterface;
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

/** VIP upgrade (UpdateVipActivity): plans, instructions, an unpaid order, and the wait for the account push with grade 2. */
@RunWith(RobolectricTestRunner.class)
public class UpdateVipJobTest {

    private StubServer server;
    private UpdateVipActivity vip;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        // Any account callback left from an earlier test is cleared before the screen is built.
        PushRegistry.getInstance().setAccountCallback(null);
        AppTest.login(server, "13800000031");
        vip = Robolectric.buildActivity(UpdateVipActivity.class).setup().get();
        AppTest.waitFor("the plans", () -> vip.vipConfigRecyclerView.adapter != null && vip.vipConfigRecyclerView.adapter.getData().size() == 2);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private List<JsonObject> orders() {
        // The store is shared with the running server, so reads and writes to it are made while
        // holding its monitor.
        synchronized (server.store) {
            return server.store.table("vip_upgrades");
        }
    }

    /** Picks the plan and pays with Alipay, which answers not paid here. */
    private void buyWithAlipay(int plan) {
        // The plan row is clicked first and then payment row 1; clicking the payment row is what
        // places the order.
        OrderScreens.click(OrderScreens.row(vip.vipConfigRecyclerView, plan));
        OrderScreens.click(OrderScreens.row(vip.paySelectorRecyclerView, 1));
        // The wait ends only when exactly one order exists and the wait dialog has closed, so
        // callers can read that order row right away.
        AppTest.waitFor("the order", () -> orders().size() == 1 && !vip.waitDialog.isShowing());
        MyScreens.settle();
    }

    @Test
    public void anUnpaidUpgradeLeavesTheScreenOpenAndTheUserNotVip() {
        AppTest.waitFor("the instructions", () -> shadowOf(vip.instructionsWebView.webView).getLastLoadDataWithBaseURL() != null
                && shadowOf(vip.instructionsWebView.webView).getLastLoadDataWithBaseURL().data.contains("VIP members can watch every VIP video."));

        buyWithAlipay(1);

        // Plan row 1 is stored as vip_config_id 2 at price 198, and status 1 is the state an order
        // is left in when it is not paid.
        assertEquals("2", orders().get(0).get("vip_config_id").getAsString());
        assertEquals("198", orders().get(0).get("pay_price").getAsString());
        assertEquals(1, orders().get(0).get("status").getAsInt());
        assertFalse(vip.isFinishing());
        synchronized (server.store) {
            // Without payment the user's grade on the server stays 0.
            assertEquals(0, server.store.find("users", "user_id", "31").get("grade").getAsInt());
        }
    }

    @Test
    public void aPlanMustBeChosenBeforePaying() {
        // With no plan row chosen, a click on payment must show the selector_vip_config toast and
        // create no order.
        OrderScreens.click(OrderScreens.row(vip.paySelectorRecyclerView, 1));

        assertEquals(vip.getString(R.string.selector_vip_config), AppTest.latestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void theAccountPushWithGradeTwoClosesTheScreenWithSuccess() {
        buyWithAlipay(0);
        // The grade is raised on the server before the push, so the account the screen reloads on
        // update_user already carries grade 2.
        synchronized (server.store) {
            server.store.find("users", "user_id", "31").addProperty("grade", 2);
        }

        JPushInterface.deliverNotification(vip.getApplication(), "VIP", "Welcome", "{\"type\":\"update_user\"}");

        AppTest.waitFor("the screen to close", vip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(vip).getResultCode());
        assertEquals("开通VIP成功", AppTest.latestToast());
    }
}
