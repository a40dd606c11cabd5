/*
 * Gson model of the reply fields shared by response types: action, status code, message and a
 * token under "new_token", all strings and null when absent.
 */
package com.cc.jzlibrary;

import com.google.gson.annotations.SerializedName;

/**
 * Description:应答基类
 */

public class BaseResult {

    @SerializedName("action")
    public String action;     //接口请求的action
    @SerializedName("code")
    public String code;        //状态码
    @SerializedName("msg")
    public String msg;         //提示内容
    @SerializedName("new_token")
    public String newToken;

    public String getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg){
        this.msg = msg;
    }

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    /**
     * Returns null for every input here; a subclass must override it to produce anything from the
     * JSON string.
     */
    public String handlerJson(String json) {
        return null;
    }
}
