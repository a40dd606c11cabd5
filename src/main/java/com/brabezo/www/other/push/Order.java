/*
 * Push payload that Gson fills from key order_id; if the key is absent the id stays 0.
 */
package com.brabezo.www.other.push;

import com.google.gson.annotations.SerializedName;

public class Order {
    @SerializedName("order_id")
    public int orderId;

    public int getOrderId() {
        return orderId;
    }
}
