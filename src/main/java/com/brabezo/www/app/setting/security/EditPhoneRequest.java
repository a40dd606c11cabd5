package com.brabezo.www.app.setting.security;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Binds a new phone number to the account, proven by the SMS code sent to that number.
 */
public class EditPhoneRequest extends BaseRequest {
    @SerializedName("phone") public String phone;
    @SerializedName("code") public String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
