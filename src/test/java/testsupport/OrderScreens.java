package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.google.gson.JsonObject;

import app.navigation.AppRouter;
import info.cc.view.dialog.app.AppDialog;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import stubserver.OrderEndpoints;
import stubserver.StubServer;

/** Screen helpers for the mall order tests: follow started activities, tap list rows, read texts. */
public final class OrderScreens {

    private OrderScreens() {
    }

    /** Clicks and lets the main looper run what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A plain activity to start routes from. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits for the next activity the given one starts, checks its class and opens it with that intent. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        AppTest.waitFor(type.getSimpleName() + " to be started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Order details opened by its route (as the order list does), once the order is shown. */
    public static BaseOrderDetailsActivity openDetails(int orderId) {
        Activity host = host();
        AppRouter.openOrderDetails(host, orderId);
        BaseOrderDetailsActivity details = openNext(host, BaseOrderDetailsActivity.class);
        AppTest.waitFor("the order", () -> details.order != null);
        return details;
    }

    /** The laid-out row view at this adapter position. */
    public static View row(RecyclerView list, int position) {
        AppTest.waitFor("row " + position, () -> {
            if (list.findViewHolderForAdapterPosition(position) == null && list.getHeight() > 0) {
                list.scrollToPosition(position);
            } else if (list.findViewHolderForAdapterPosition(position) == null) {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, list.getMeasuredHeight());
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the positive button of the latest confirm dialog. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AppDialog) dialog).positiveButton.performClick();
    }

    /** A copy of the demo user's order 1, unpaid and placed the given seconds ago; returns its id. */
    public static int unpaidOrder(StubServer server, long secondsAgo) {
        synchronized (server.store) {
            JsonObject order = server.store.find("orders", "order_id", "1").deepCopy();
            int id = server.store.nextId("orders", "order_id");
            long placed = System.currentTimeMillis() / 1000 - secondsAgo;
            order.addProperty("order_id", id);
            order.addProperty("ocode", "2099" + id);
            order.addProperty("add_time", placed);
            order.addProperty("expires_time", placed + OrderEndpoints.PAY_WINDOW);
            order.remove("pay_time");
            OrderEndpoints.setStatus(order, 1);
            order.getAsJsonArray("order_goods_arr").get(0).getAsJsonObject()
                    .addProperty("order_goods_id", OrderEndpoints.nextOrderGoodsId(server.store));
            server.store.table("orders").add(order);
            return id;
        }
    }
}
