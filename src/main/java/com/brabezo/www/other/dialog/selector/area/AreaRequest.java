package com.brabezo.www.other.dialog.selector.area;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Asks for the areas under one parent: pid 0 gives the provinces, a province id its cities, a
 * city id its districts.
 */
public class AreaRequest extends BaseRequest {
    @SerializedName("pid") public int pid;

    public void setPid(int pid) {
        this.pid = pid;
    }
}
