/*
 * Response wrapper whose "item" holds the UserInfo. getItem returns null when the response has no
 * item.
 */
package com.brabezo.www.app.video.brief.home;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;

public class UserInfoResult extends BaseResult {
    @SerializedName("item")
    public UserInfo item;

    public UserInfo getItem() {
        return item;
    }
}
