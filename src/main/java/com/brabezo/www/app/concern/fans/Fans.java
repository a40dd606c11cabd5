package com.brabezo.www.app.concern.fans;

import c.k.a.v.c_2;

import com.cc.jzlibrary.login.Account;

/**
 * 粉丝列表-item
 */

public class Fans {
    /**
     * user_arr : 用户信息
     * is_fans : 1
     */

    @c_2("user_arr")
    public Account userArr;
    /**
     * Toggled between 1 and 2 by the follow button; a starting 0 becomes 1 on the first tap.
     */
    @c_2("is_fans")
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
