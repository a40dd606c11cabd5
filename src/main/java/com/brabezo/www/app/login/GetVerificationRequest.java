package com.brabezo.www.app.login;

import base.json.core.annotation.JsonField;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request body whose phone number is serialized under the JSON key "phone".
 */
public class GetVerificationRequest extends BaseRequest {
    @JsonField("phone") public String phone;


    public void setPhone(String phone) {
        this.phone = phone;
    }
}
