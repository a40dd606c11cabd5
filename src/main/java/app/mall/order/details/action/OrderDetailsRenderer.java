/*
 * Contract for rendering an Order into an order details activity, with a separate clear step.
 */
package app.mall.order.details.action;

import com.brabezo.www.app.mall.order.details.BaseOrderDetailsActivity;
import com.brabezo.www.app.mall.order.list.Order;

public interface OrderDetailsRenderer {

    void clear();

    void render(BaseOrderDetailsActivity orderDetailsActivity, Order order);
}
