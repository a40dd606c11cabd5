/*
 * Carries the msg text of a verification-code response, which Gson reads from the msg key.
 */
package com.brabezo.www.app.login;

import com.google.gson.annotations.SerializedName;

/**
 * 验证码相关信息
 */
public class VerificationInfo {

    @SerializedName("msg")
    public String msg;     // 验证码发送信息

    public String getMsg() {
        return msg;
    }
}
