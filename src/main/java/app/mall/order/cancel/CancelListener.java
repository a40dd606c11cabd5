/*
 * Callbacks for cancel completion, for a cancelled order that may be null, and for a timeout given
 * in milliseconds.
 */
package app.mall.order.cancel;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.order.list.Order;

public interface CancelListener {

    void onCancelComplete();

    void onOrderCancelled(@Nullable Order order);

    void onTimeout(long millis);
}
