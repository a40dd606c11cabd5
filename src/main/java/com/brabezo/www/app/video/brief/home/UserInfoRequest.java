/*
 * Request body for the user info endpoint, with the id serialized as the integer "user_id".
 */
package com.brabezo.www.app.video.brief.home;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseRequest;

public class UserInfoRequest extends BaseRequest {
    /**
     * 用户ID
     */
    @SerializedName("user_id")
    public int userId;

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
