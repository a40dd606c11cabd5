/*
 * Gson maps the response's item key onto account, and LoginPresenter treats a null account as a
 * failed login.
 */
package com.brabezo.www.app.login;

import com.google.gson.annotations.SerializedName;

import com.cc.jzlibrary.BaseResult;
import com.cc.jzlibrary.login.Account;

public class LoginResult extends BaseResult {
    @SerializedName("item")
    public Account account;
    public Account getAccount() {
        return account;
    }
}
