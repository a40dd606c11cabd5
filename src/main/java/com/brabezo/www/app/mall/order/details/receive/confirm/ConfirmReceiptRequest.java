/*
 * Request body holding a single order id under the JSON key order_id; OrderReceiveConfirmPresenter
 * fills it before posting it to the receipt URL.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class ConfirmReceiptRequest extends BaseRequest {

    @SerializedName("order_id")
    public int orderId;


    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

}
