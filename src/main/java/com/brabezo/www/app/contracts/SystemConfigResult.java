/*
 * Response wrapper whose JSON "item" object is parsed into a SystemConfig; getItem returns null
 * when absent.
 */
package com.brabezo.www.app.contracts;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class SystemConfigResult extends BaseResult {

    @SerializedName("item")
    private SystemConfig item;

    public SystemConfig getItem() {
        return item;
    }
}
