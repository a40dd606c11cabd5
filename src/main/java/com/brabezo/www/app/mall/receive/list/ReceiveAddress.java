/*
 * Holds one delivery address as returned by the server, with Gson mapping the snake_case JSON keys
 * onto the fields. It is Serializable so it can travel as an intent extra between the list and
 * edit screens.
 */
package com.brabezo.www.app.mall.receive.list;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiveAddress implements Serializable {
    @SerializedName("addr_id")
    public int addrId;
    /**
     * Display text shown in the list rows; areaStr is the region name shown on the edit screen.
     */
    @SerializedName("addr_str")
    public String addrStr;
    @SerializedName("address")
    public String address;
    @SerializedName("area_id")
    public int areaId;
    @SerializedName("area_str")
    public String areaStr;
    /**
     * 1 marks the default address; the edit screen sends 2 for not default.
     */
    @SerializedName("is_default")
    public int isDefault;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;

    public int getAddrId() {
        return addrId;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaStr() {
        return areaStr;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
