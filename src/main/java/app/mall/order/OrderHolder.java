/*
 * Lazily created holder that lets separate callers share one Order. getInstance builds the holder
 * on its first call and returns that same object afterward, and getOrder returns null until
 * setOrder stores an order.
 */
package app.mall.order;

import com.brabezo.www.app.mall.order.list.Order;

public class OrderHolder {
    public static OrderHolder instance;
    public Order order;

    public static OrderHolder getInstance() {
        if (instance == null) {
            instance = new OrderHolder();
        }

        return instance;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
