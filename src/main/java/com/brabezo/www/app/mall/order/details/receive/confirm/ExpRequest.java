/*
 * Request body holding a single number string, sent under the JSON key number.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class ExpRequest extends BaseRequest {

    @SerializedName("number")
    public String number;


    public void setNumber(String number) {
        this.number = number;
    }

}
