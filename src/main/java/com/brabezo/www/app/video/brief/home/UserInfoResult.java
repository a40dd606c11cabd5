package com.brabezo.www.app.video.brief.home;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;

public class UserInfoResult extends BaseResult {
    @c_2("item")
    public UserInfo item;

    /**
     * May be null. Both callers skip the view update in that case.
     */
    public UserInfo getItem() {
        return item;
    }
}
