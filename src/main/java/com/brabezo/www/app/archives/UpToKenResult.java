/*
 * Response of the upload-token request, which the presenter reads for the refreshed account
 * carried under the JSON key "item".
 */
package com.brabezo.www.app.archives;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;

/*
 * 获取upToken用户信息
 * */
public class UpToKenResult extends BaseResult {
    @SerializedName("item")
    public Account item;

    public Account getItem() {
        return item;
    }
}
