/*
 * Request body that adds an is_default value to the base request fields.
 */
package com.brabezo.www.app.mall.receive.list;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class ReceiveAddressListRequest extends BaseRequest {

    @SerializedName("is_default")
    public int isDefault;

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
