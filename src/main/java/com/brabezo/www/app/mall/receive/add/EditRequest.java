package com.brabezo.www.app.mall.receive.add;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Request for adding, editing or deleting a receive address; the keys are those of ReceiveAddress.
 * Add sends addr_id 0, delete sends only addr_id.
 */
public class EditRequest extends BaseRequest {
    @SerializedName("addr_id")
    public int addrId;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("area_id")
    public int areaId;
    @SerializedName("address")
    public String address;
    /**
     * 1 for the default address, 2 otherwise.
     */
    @SerializedName("is_default")
    public int isDefault;

    public void setAddrId(int addrId) {
        this.addrId = addrId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
