/*
 * Attribute list request. VideoFilterListPresenter sets type to 1, 2 or 3, sending one request per
 * attribute group.
 */
package com.brabezo.www.app.video.vip.filter;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class VideoAttrRequest extends BaseRequest {

    @SerializedName("type")
    public int type;

    public void setType(int type) {
        this.type = type;
    }
}
