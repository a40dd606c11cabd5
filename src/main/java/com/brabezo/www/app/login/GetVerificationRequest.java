/*
 * Gson request body that carries the phone number, serialized under the JSON key "phone".
 */
package com.brabezo.www.app.login;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class GetVerificationRequest extends BaseRequest {
    @SerializedName("phone") public String phone;


    public void setPhone(String phone) {
        this.phone = phone;
    }
}
