package com.brabezo.www.app.mall.receive.list;

import c.k.a.v.c_2;

import java.io.Serializable;

/**
 * Serializable so it can travel in Intent extras, both to the edit screen and back as a selection
 * result.
 */
public class ReceiveAddress implements Serializable {
    @c_2("addr_id")
    public int addrId;
    @c_2("addr_str")
    public String addrStr;
    @c_2("address")
    public String address;
    @c_2("area_id")
    public int areaId;
    @c_2("area_str")
    public String areaStr;
    /**
     * 1 marks the default address; the edit screen saves 2 for non-default.
     */
    @c_2("is_default")
    public int isDefault;
    @c_2("name")
    public String name;
    @c_2("phone")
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
