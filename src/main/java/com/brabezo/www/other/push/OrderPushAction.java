/*
 * Handles an order push by showing a notification with no tap action. When the JSON parses to an
 * Order, it then passes the order id on the main thread to PushRegistry's index callback, if one
 * is set; handler returns false either way.
 */
package com.brabezo.www.other.push;

import androidx.annotation.WorkerThread;

import app.api.JsonHelper;
import app.push.IndexCallback;
import app.push.PushRegistry;

import app.time.TaskManager;

public class OrderPushAction extends PushAction {

    public OrderPushAction(JsonHelper jsonHelper) {
        super(jsonHelper);
    }

    @WorkerThread
    @Override
    public boolean handler(String title, String content, String data) {
        // Shown before parsing, so even an unparsable payload still notifies.
        showNotify(title, content, null);
        final Order order = jsonUtils.fromJson(data, Order.class);
        if (order != null) {
            TaskManager.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    IndexCallback callback = PushRegistry.getInstance().getIndexCallback();
                    if (callback != null) {
                        callback.onIndexChanged(order.getOrderId());
                    }
                }
            });
        }
        return false;
    }

}
