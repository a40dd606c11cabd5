/*
 * Holds the order ID that the order-submit response carries under order_id.
 */
package com.brabezo.www.app.mall.order.post;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("order_id")
    public int orderId;

    public int getOrderId() {
        return orderId;
    }
}
