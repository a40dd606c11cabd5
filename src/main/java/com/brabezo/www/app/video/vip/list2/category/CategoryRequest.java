package com.brabezo.www.app.video.vip.list2.category;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

/**
 * Asks for the video categories with the given status under the given parent; pid 0 gives the
 * top-level categories.
 */
public class CategoryRequest extends BaseRequest {

    @SerializedName("status")
    public int status;

    @SerializedName("pid")
    public int pid;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
