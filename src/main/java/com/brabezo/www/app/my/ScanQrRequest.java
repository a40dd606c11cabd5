/*
 * Request body for a scan, carrying the scanned text, serialized by Gson under the key content.
 */
package com.brabezo.www.app.my;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

//我的－扫一扫
public class ScanQrRequest extends BaseRequest {
    @SerializedName("content")
    public String content;

    public void setContent(String content) {
        this.content = content;
    }
}
