/*
 * Gson model pairing an integer status with an ExpContent body; ExpResult exposes one of these
 * under its item key.
 */
package com.brabezo.www.app.mall.order.details.receive.confirm;

import com.google.gson.annotations.SerializedName;

public class Exp {

    @SerializedName("content")
    public ExpContent content;

    @SerializedName("status")
    public int status;


    public ExpContent getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

}
