/*
 * Gson model for one fans-list row: the user's account plus an is_fans flag that the list toggles
 * on click.
 */
package com.brabezo.www.app.concern.fans;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.login.Account;

/**
 * 粉丝列表-item
 */

public class Fans {
    /**
     * user_arr : 用户信息
     * is_fans : 1
     */

    @SerializedName("user_arr")
    public Account userArr;
    /**
     * Stays 0 when the response omits is_fans. The click handler treats any value other than 1 as
     * "switch to 1".
     */
    @SerializedName("is_fans")
    public int isFans=0;

    public int getIsFans() {
        return isFans;
    }

    public void setIsFans(int isFans) {
        this.isFans = isFans;
    }

    public Account getUserArr() {
        return userArr;
    }
}
