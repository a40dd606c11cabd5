package com.brabezo.www.app.archives;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;

/*
 * 获取upToken用户信息
 * */
public class UpToKenResult extends BaseResult {
    @c_2("item")
    public Account item;

    /**
     * May be null; the presenter checks it before calling onLogin.
     */
    public Account getItem() {
        return item;
    }
}
