/*
 * Holds one followed user as parsed from JSON, with the account read from the info_arr key by
 * Gson. isFollow starts true and is flipped by the list's follow button. isUpdateIng is set while
 * a toggle request waits for its reply and cleared by either outcome.
 */
package com.brabezo.www.app.concern.follow.user;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.login.Account;

public class FollowUser {
    public FollowUser() {
    }

    @SerializedName("info_arr")
    public Account infoArr;

    public boolean isFollow = true;

    public boolean isUpdateIng = false;

    public Account getInfoArr() {
        return infoArr;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isUpdateIng() {
        return isUpdateIng;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setInfoArr(Account infoArr) {
        this.infoArr = infoArr;
    }

    public void setUpdateIng(boolean updateIng) {
        isUpdateIng = updateIng;
    }
}
