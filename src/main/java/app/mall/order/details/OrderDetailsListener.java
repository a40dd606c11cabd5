/*
 * Callbacks for a changed Exp value and for a changed order; either argument may be null.
 */
package app.mall.order.details;

import androidx.annotation.Nullable;

import com.brabezo.www.app.mall.order.details.receive.confirm.Exp;
import com.brabezo.www.app.mall.order.list.Order;

public interface OrderDetailsListener {

    void onExpChanged(@Nullable Exp exp);

    void onOrderChanged(@Nullable Order order);
}
