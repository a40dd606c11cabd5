/*
 * Holds the body of a login call: Gson writes each field under the snake_case key named in its
 * SerializedName, and LoginPresenter fills all six fields through the setters before sending.
 */
package com.brabezo.www.app.login;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class LoginRequest extends BaseRequest {

    @SerializedName("phone")
    public String phone;

    @SerializedName("code")
    public String code;

    /**
     * 设备标识
     * 1：安卓
     */
    @SerializedName("device_type")
    public String deviceType;

    /**
     * 设备sn码
     */
    @SerializedName("device_sn")
    public String deviceSn;

    /**
     * 设备型号
     */
    @SerializedName("device_model")
    public String deviceModel;

    /**
     * 设备系统版本
     */
    @SerializedName("device_sys_ver")
    public String deviceSysVer;


    /**
     * No setter checks its value; whatever is set, including null, is what the request carries.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceSysVer(String deviceSysVer) {
        this.deviceSysVer = deviceSysVer;
    }
}
