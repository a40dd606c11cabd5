/*
 * Opens the tracking timeline of order 2 from its details screen and checks the tracking number,
 * the company, and the three entries, newest first. It then presses copy and reads the clipboard
 * and the toast. The tracking row must be visible before it is clicked, because the details load
 * it asynchronously.
 */
package com.brabezo.www.app.mall.order.log;

import static org.junit.Assert.assertEquals;
import static testsupport.OrderScreens.text;

import android.content.ClipboardManager;
import android.content.Context;

import com.brabezo.app.R;
import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.AppTest;
import testsupport.OrderScreens;

/** Order tracking from the details' tracking row: number, company, timeline, copy. */
@RunWith(RobolectricTestRunner.class)
public class OrderExpLogJobTest {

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

    @Test
    public void theTrackingRowOpensTheTimelineAndTheNumberCanBeCopied() {
        BaseOrderDetailsActivity details = OrderScreens.openDetails(2);
        // The row is clicked only once it is shown, since its data arrives after the rest of the
        // details.
        AppTest.waitFor("the tracking row", () -> details.headViewObject.logLayout.isShown());
        details.headViewObject.logLayout.performClick();

        OrderExpLogActivity log = OrderScreens.openNext(details, OrderExpLogActivity.class);
        // Three entries run from Out for delivery at row 0 to Picked up at row 2.
        AppTest.waitFor("the timeline", () -> log.logAdapter.getItemCount() == 3);
        assertEquals("快递单号：SF1000000001", text(log.logCodeTextView));
        assertEquals("快递公司：SF Express", text(log.logTypeTextView));
        assertEquals("Out for delivery", text(OrderScreens.row(log.recyclerView, 0), R.id.logTextView));
        assertEquals("Picked up", text(OrderScreens.row(log.recyclerView, 2), R.id.logTextView));

        log.findViewById(R.id.copyTextView).performClick();
        ClipboardManager clipboard = (ClipboardManager) log.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the bare number, without the label shown on screen.
        assertEquals("SF1000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", AppTest.latestToast());
    }
}
