/*
 * Update check request: the constructor fills both fields, which Gson sends as version and app_id.
 */
package com.cc.jzlibrary.update.app;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * 应用升级检查: 当前版本名和应用id
 */
public class UpdateRequest extends BaseRequest {

    @SerializedName("version")
    public String version;

    @SerializedName("app_id")
    public String appId;

    public UpdateRequest(String version, String appId) {
        this.version = version;
        this.appId = appId;
    }
}
