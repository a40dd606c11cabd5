/*
 * Tests the wallet screen against a stub server. setUp sets user 31's balance in the store, logs
 * in, opens MoneyActivity and waits until its records fragment has loaded data and shown a
 * balance. One test checks the balance text, the two records and the recharge button. The other
 * checks that only a RESULT_OK activity result reloads the balance.
 */
package com.brabezo.www.app.money;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.brabezo.app.R;
import com.brabezo.www.app.recharge.RechargeActivity;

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

/** Wallet (MoneyActivity, from the My tab's wallet): balance, records and the way to recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobTest {

    private StubServer server;
    private MoneyActivity money;
    private MoneyDetailedListFragment records;

    @Before
    public void setUp() throws Exception {
        server = MyScreens.startServer();
        synchronized (server.store) {
            // The balance is set before login and before the screen opens, so the first load shows
            // 35.00.
            server.store.find("users", "user_id", "31").addProperty("wallet_total", "35.00");
        }
        AppTest.login(server, "13800000031");
        money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        // The fragment is looked up by the tag the app uses, which is its class's toString.
        records = (MoneyDetailedListFragment) money.getSupportFragmentManager().findFragmentByTag(MoneyDetailedListFragment.class.toString());
        // Both conditions are needed because the records and the balance text may arrive
        // separately.
        AppTest.waitFor("the records", () -> records.isDataLoaded() && records.pointView.getText().length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theBalanceAndRecordsShowAndRechargeOpensItsScreen() {
        assertEquals(money.getString(R.string.money_format, "35.00"), records.pointView.getText().toString());
        assertEquals(2, records.adapter.getData().size());
        // Row 1 holds the newest record (-15) and row 2 the older one (+50).
        TextView newest = OrderScreens.row(records.recyclerView, 1).findViewById(R.id.pointTextView);
        assertEquals("-15", newest.getText().toString());
        assertEquals("+50", OrderScreens.text(OrderScreens.row(records.recyclerView, 2), R.id.pointTextView));

        // The recharge button is not a field of the fragment, so it is found from the root view.
        OrderScreens.click(records.pointView.getRootView().findViewById(R.id.rechargeButton));
        OrderScreens.openNext(money, RechargeActivity.class);
    }

    @Test
    public void aSuccessfulRechargeResultReloadsTheBalance() {
        synchronized (server.store) {
            // The store is changed before either result is sent, so any reload would show 41.00.
            server.store.find("users", "user_id", "31").addProperty("wallet_total", "41.00");
        }
        // A cancelled result with request code 18 must not reload, so after settling the text
        // still shows 35.00.
        records.onActivityResult(18, Activity.RESULT_CANCELED, null);
        MyScreens.settle();
        assertEquals(money.getString(R.string.money_format, "35.00"), records.pointView.getText().toString());

        // The same request code with RESULT_OK triggers the reload that picks up 41.00.
        records.onActivityResult(18, Activity.RESULT_OK, null);
        AppTest.waitFor("the new balance", () -> records.pointView.getText().toString().equals(money.getString(R.string.money_format, "41.00")));
    }
}
