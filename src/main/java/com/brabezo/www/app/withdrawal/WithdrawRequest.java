package com.brabezo.www.app.withdrawal;

import c.k.a.v.c_2;

import com.cc.jzlibrary.BaseRequest;

/**
 * Holds one withdrawal submission. The setters only assign, so no value is checked here.
 */
public class WithdrawRequest extends BaseRequest {
    public float money;
    @c_2("withdraw_type")
    public int withdrawType;
    @c_2("withdraw_account")
    public String withdrawAccount;
    @c_2("withdraw_name")
    public String withdrawName;

    public void setMoney(float money) {
        this.money = money;
    }

    public void setWithdrawAccount(String withdrawAccount) {
        this.withdrawAccount = withdrawAccount;
    }

    public void setWithdrawName(String withdrawName) {
        this.withdrawName = withdrawName;
    }

    public void setWithdrawType(int withdrawType) {
        this.withdrawType = withdrawType;
    }

}
